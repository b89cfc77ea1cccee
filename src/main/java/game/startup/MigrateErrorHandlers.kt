package game.startup

import java.io.File
import java.io.IOException

/** 迁移旧目录时的出错处理（copyRecursively 的 onError）：即 MigrateErrorHandler.INSTANCE */
@Suppress("UNCHECKED_CAST")
internal val MigrateErrorHandler: (File, IOException) -> OnErrorAction =
    app.main.MigrateErrorHandler.INSTANCE as (File, IOException) -> OnErrorAction
