/*
 * Static entry point for Java callers that forwards to FileSaver.saveBitmapAsJpeg unchanged.
 */
package imaging

import android.graphics.Bitmap
import app.io.FileSaver
import java.io.File

/** 分享用图片写成 JPEG 文件 */
object BitmapFiles {
    @JvmStatic
    fun save(file: File, bitmap: Bitmap) = FileSaver.saveBitmapAsJpeg(file, bitmap)
}
