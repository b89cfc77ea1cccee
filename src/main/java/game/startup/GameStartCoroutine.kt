/*
 * Prepares the game screen by running a one-time storage migration and then several loading tasks
 * in parallel on the IO dispatcher. The outer invoke shows a progress dialog, switches to IO for
 * CreateGameCoroutine, then hands the resulting game and index to gameFacade and notifies the
 * activity. CreateGameCoroutine copies directory pairs only when the stored file-system version is
 * below 1, then runs the game, weight, engine-list and Zobrist loaders plus three no-op tasks
 * concurrently and waits for all of them. Only the game loader's result is returned; the other
 * loaders work through side effects on files, engine state and gameFacade.
 */
package game.startup

import app.io.FileUtils
import app.main.EngineDialogHelper
import app.main.EventTracker
import app.main.KataWeightFiles
import game.startup.MigrateErrorHandler
import app.main.StorageDirs
import app.util2.CacheStore
import app.util2.GameStateBuilder
import app.util3.Prefs
import cn.garlavik.aq.R
import cn.garlavik.aq.module.game.GameActivity
import cn.garlavik.aq.module.game.TmpGame
import kotlin.io.copyRecursively
import sgf.SgfFiles
import sgf.SgfGame
import sgf.SgfNode2
import ui.permission.PermissionUtilsKt
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/*
 * GameActivity 启动对局时的初始化流程：
 * 在 IO 线程迁移旧目录，并行加载对局、内置权重、引擎列表和 Zobrist 哈希表，
 * 全部完成后把对局载入 gameFacade。
 */

/**
 * 游戏启动初始化协程类
 */

object GameStartCoroutine {

    // ===== 主初始化流程 =====
    // 显示进度对话框，在 IO 线程等待 CreateGameCoroutine 完成后载入对局。
    suspend operator fun invoke(activity: GameActivity) {
        // 显示进度对话框
        activity.showProgressDialogWithResId(R.string.message_game_loading)

        // 在 IO 线程创建对局并完成其余初始化
        val model = withContext(Dispatchers.IO) {
            // Everything inside, including the concurrent loaders, runs on Dispatchers.IO; control
            // then returns to the caller's context, so loadGame and onGameLoaded run there.
            CreateGameCoroutine(activity)
        }
        // first is the parsed game tree; second is the index taken from the cache, or 0 for an
        // intent file or a new empty game.
        activity.gameFacade.loadGame(model.first, model.second)
        activity.onGameLoaded()
    }

    object CreateGameCoroutine {
        /**
         * coroutineScope ties the async children to this call: if any loader throws, its siblings
         * are cancelled and the exception propagates out of invoke, so no game is loaded.
         */
        suspend operator fun invoke(activity: GameActivity): Pair<SgfGame, Int> = coroutineScope {
            val startTime = System.currentTimeMillis()
            val fileSystemVersion = Prefs.getInt("KEY_FILE_SYSTEM_VERSION", 0)
            // The version defaults to 0 when absent, so a fresh install also runs the copy pass
            // once.
            if (fileSystemVersion < 1) {
                // The flag is written before copying, so the pass is not repeated on the next
                // launch even if a copy below fails and is only reported.
                Prefs.putInt(1, "KEY_FILE_SYSTEM_VERSION")
                try {
                    // copyRecursively keeps its default overwrite = false, so an already existing
                    // target file becomes an error passed to onError; anything thrown out of a
                    // copy ends in the catch and skips the remaining pairs.
                    File(StorageDirs.directoryFor(5)).copyRecursively(
                        File(StorageDirs.directoryFor(6)),
                        onError = MigrateErrorHandler
                    )
                    File(StorageDirs.directoryFor(7)).copyRecursively(
                        File(StorageDirs.directoryFor(8)),
                        onError = MigrateErrorHandler
                    )
                    File(StorageDirs.directoryFor(9)).copyRecursively(
                        File(StorageDirs.directoryFor(10)),
                        onError = MigrateErrorHandler
                    )
                    File(StorageDirs.directoryFor(11)).copyRecursively(
                        File(StorageDirs.directoryFor(12)),
                        onError = MigrateErrorHandler
                    )
                    File(StorageDirs.directoryFor(-6)).copyRecursively(
                        File(StorageDirs.directoryFor(-7)),
                        onError = MigrateErrorHandler
                    )
                    File(StorageDirs.directoryFor(-8)).copyRecursively(
                        File(StorageDirs.directoryFor(-9)),
                        onError = MigrateErrorHandler
                    )
                    File(StorageDirs.directoryFor(-10)).copyRecursively(
                        File(StorageDirs.directoryFor(-11)),
                        onError = MigrateErrorHandler
                    )
                } catch (t: Throwable) {
                    // The failure is reported as a tracking event with the exception text and the
                    // stage "migrate", and startup continues with loading.
                    EventTracker().apply {
                        eventName = "2010"
                        addParam("exception", t.toString())
                        addParam("position", "migrate")
                    }.report()
                }
            }
            "文件夹迁移用时:" + (System.currentTimeMillis() - startTime)

            // Kept in its own variable so its value can be read after every task has finished.
            val loadGameDeferred = async {
                LoadGameCoroutine(activity)
            }
            // awaitAll suspends until every task completes and fails as soon as any one fails.
            listOf(
                loadGameDeferred,
                async {
                    LoadWeightsCoroutine(activity)
                }, // 权重文件复制
                async { LoadEngineListCoroutine() }, // 加载引擎列表: addDefaultEngine
                async {
                    LoadZobristCoroutine(
                        activity
                    )
                }, // 加载 Zobrist 哈希表
                async { IdleCoroutineE() }, // 空闲
                async { IdleCoroutineF() }, // 空闲
                async { IdleCoroutineG() }, // 空闲
            ).awaitAll()
            "初始化总用时:" + (System.currentTimeMillis() - startTime)

            // Already complete at this point, so await returns the loaded pair without suspending.
            loadGameDeferred.await()
        }

        object LoadGameCoroutine {
            suspend operator fun invoke(activity: GameActivity): Pair<SgfGame, Int> {
                val startTime = System.currentTimeMillis()
                // 优先级：
                // 1. Intent 传入的 SGF 文件
                // 2. CACHE_GAME 缓存的对局
                // 3. 空对局
                val sgfName: String?
                val uri = activity.intent?.data
                // Without an intent or a data URI there is nothing to import, and the cache or
                // empty-game branch decides.
                if (activity.intent == null || uri == null) {
                    sgfName = null
                } else {
                    // The URI content is copied into the app cache so the parser can open it by
                    // file name.
                    sgfName = CacheStore.copyUriToCache(activity, uri)
                }
                val result: Pair<SgfGame, Int> = run {
                    // Each source falls through to the next when it is missing or does not parse;
                    // for example, an intent file that parses to null still lets a cached game
                    // load.
                    if (FileUtils.fileExists(sgfName)) { // Intent 传入的 SGF 文件
                        val nullable = activity.segmentOfMenuBar.parseSgfFile(sgfName)
                        if (nullable != null) {
                            return@run Pair(nullable, 0)
                        }
                    }
                    if (CacheStore.fileExists(
                            activity.filesDir.absolutePath,
                            "CACHE_GAME"
                        )
                    ) { // 缓存的对局
                        val cache =
                            CacheStore.readSerializable(activity.filesDir.absolutePath, "CACHE_GAME")
                        // The as? cast yields null for a cached object of another type, which
                        // skips to the empty game.
                        val tmpGame = cache as? TmpGame
                        if (tmpGame != null) {
                            val nullable2 = SgfFiles.parse(tmpGame.sgf)
                            if (nullable2 != null) {
                                // The cached index goes out as the second value instead of 0.
                                return@run Pair(nullable2, tmpGame.index)
                            }
                        }
                    }
                    // 默认空对局
                    val gameTree = SgfGame().apply {
                        // The empty game gets a 19x19 board, komi 7.5, handicap 0, Chinese rules
                        // and player names from string resources.
                        setBlackName(activity.getString(R.string.label_black))
                        setWhiteName(activity.getString(R.string.label_white))
                        setBoardSize(19)
                        setKomi(7.5f)
                        setProperty("HA", "0")
                        setRules("chinese")
                        rootNode = SgfNode2()
                    }
                    Pair(gameTree, 0)
                }
                "初始化对局用时:" + (System.currentTimeMillis() - startTime)
                return result
            }
        }

        object LoadWeightsCoroutine {
            suspend operator fun invoke(activity: GameActivity) {
                val startTime = System.currentTimeMillis()
                // Keys are target file paths; values are the raw resource ids that copyRawResource
                // reads.
                for (mutableEntry in KataWeightFiles.weightResIds.entries) {
                    val file = File(mutableEntry.key)
                    // A path missing from weightSizes expects 0 bytes, so only an empty existing
                    // file is skipped for it, and any nonempty file at that path triggers a copy.
                    val expectSize = KataWeightFiles.weightSizes.get(mutableEntry.key) ?: 0L
                    // A file counts as installed only if it is a regular file whose length matches
                    // exactly, so a truncated earlier copy is copied again.
                    if (file.exists() && file.isFile && file.length() == expectSize) {
                        continue // 已存在且大小正确，跳过
                    }
                    // 缺失或大小不符时从资源复制
                    FileUtils.copyRawResource(
                        activity,
                        mutableEntry.value,
                        file.absolutePath
                    )
                }
                "初始化内置权重用时:" + (System.currentTimeMillis() - startTime)
            }
        }

        object LoadEngineListCoroutine {
            suspend operator fun invoke() {
                val startTime = System.currentTimeMillis()
                // Takes no activity and runs concurrently with the other loaders.
                EngineDialogHelper.readSavedEngines()
                "加载引擎列表用时:" + (System.currentTimeMillis() - startTime)
            }
        }

        object LoadZobristCoroutine {
            suspend operator fun invoke(activity: GameActivity) {
                val startTime = System.currentTimeMillis()
                // Runs alongside LoadGameCoroutine, but its table reaches gameFacade before
                // loadGame, since the outer invoke loads the game only after awaitAll.
                val zobristTable = GameStateBuilder.getConfig(activity)
                activity.gameFacade.fillStonesArray(zobristTable)
                "加载Zobrist哈希表用时:" + (System.currentTimeMillis() - startTime)
            }
        }

        /**
         * Returns at once, like IdleCoroutineF and IdleCoroutineG, so it adds no time to the wait.
         */
        object IdleCoroutineE {
            suspend operator fun invoke() {
                // 无操作
            }
        }

        object IdleCoroutineF {
            suspend operator fun invoke() {
                // 无操作
            }
        }

        object IdleCoroutineG {
            suspend operator fun invoke() {
                // 无操作
            }
        }
    }
}
