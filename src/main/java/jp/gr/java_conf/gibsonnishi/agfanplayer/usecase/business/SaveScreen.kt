/*
 * Saves images into the shared Pictures collection under FanPlayer subfolders, either by copying a
 * cached file or by compressing a Bitmap. On Android Q and later, each path inserts a MediaStore
 * row with a relative path and IS_PENDING set to 1, writes the bytes through the content resolver,
 * then clears IS_PENDING, or deletes the row if writing failed. On older releases, a directory
 * under the external storage root is created first and the MediaStore row records the absolute
 * file path. Failures are logged and reported as a false result.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * スクリーンショットとTwitter拡大画像を保存するUseCase
 */
@Singleton
class SaveScreen(private val context: Context) {

    /**
     * One formatter is shared by every save, so file names only change once per second.
     */
    private val fileNameDate = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())

    /**
     * Moves the work to the IO dispatcher so the file copy never runs on the caller's thread, then
     * picks the scoped MediaStore route on API 29+ and the path-based route below it.
     */
    suspend fun saveTwitterImage(cacheFile: File): Boolean = withContext(Dispatchers.IO) {
        val path = Environment.DIRECTORY_PICTURES + "/FanPlayer/Twitter/"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            save(cacheFile, path)
        } else {
            legacySave(cacheFile, path)
        }
    }

    /**
     * Returns false when the cache file is missing, directory creation throws SecurityException,
     * the insert yields no URI, or the copy throws.
     */
    internal fun legacySave(cacheFile: File, directory: String): Boolean {
        if (!cacheFile.exists()) {
            return false
        }
        // This path is used only to create the folder and to fill the DATA column; the bytes
        // themselves are written through the URI returned by the insert.
        val file = File(
                File(Environment.getExternalStorageDirectory(), directory),
                "IMG_" + fileNameDate.format(System.currentTimeMillis()) + ".jpg")

        // ディレクトリがない場合は作成する
        try {
            // Comparing with false also skips mkdirs when parentFile is null.
            if (file.parentFile?.exists() == false) {
                file.parentFile?.mkdirs()
            }
        } catch (ex: SecurityException) {
            Logger.e(ex)
            return false
        }

        // update media store
        val contentResolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
            put(MediaStore.MediaColumns.TITLE, file.name)
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }
        // A null URI ends the save before any stream is opened.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return false

        return try {
            context.contentResolver.openOutputStream(uri)?.use { out ->
                FileInputStream(cacheFile).use { input ->
                    input.copyTo(out)
                }
            }
            true
        } catch (e: Exception) {
            Logger.e(e)
            // 書き込みに失敗したレコードは削除する
            Logger.d(context.contentResolver.delete(uri, null, null).toString())
            false
        }
    }

    internal fun save(cacheFile: File, directory: String): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + fileNameDate.format(System.currentTimeMillis()) + ".jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
            put(MediaStore.Images.Media.RELATIVE_PATH, directory)
            // Keeps the new item hidden from other apps until the bytes are written and the flag
            // is cleared below.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val contentResolver = context.contentResolver
        val uri = contentResolver.insert(
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                values)
                ?: return false
        val written = writeImage(contentResolver, uri, cacheFile)
        // Only a successful write publishes the item by resetting IS_PENDING to 0; otherwise the
        // pending row is deleted.
        if (written) {
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            contentResolver.update(uri, values, null, null)
        } else {
            // 書き込みに失敗したレコードは削除する
            Logger.d(contentResolver.delete(uri, null, null).toString())
        }
        return written
    }

    /**
     * Returns false both when no stream can be opened and when the copy throws; use closes both
     * streams either way.
     */
    private fun writeImage(contentResolver: ContentResolver, uri: Uri, cacheFile: File): Boolean {
        return try {
            val stream = contentResolver.openOutputStream(uri) ?: return false
            stream.use { out ->
                FileInputStream(cacheFile).use { input ->
                    input.copyTo(out)
                }
            }
            true
        } catch (e: Exception) {
            Logger.e(e)
            false
        }
    }

    /**
     * Unlike saveTwitterImage this is not a suspend function, so the caller picks the thread; it
     * writes JPEG at quality 100 on API 29+ and PNG elsewhere.
     */
    fun saveBitmap(saveImage: Bitmap): Boolean {
        // module(Environment.DIRECTORY_PICTURES) -> /storage/emulated/0/Pictures/
        val relativeDirectory = Environment.DIRECTORY_PICTURES + "/FanPlayer/Screenshots/"
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + fileNameDate.format(System.currentTimeMillis()) + ".jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, relativeDirectory)
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                val contentResolver = context.contentResolver
                val pendingUri = contentResolver.insert(
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                        values)
                        ?: return false
                try {
                    // Opens the pending item for writing through a file descriptor, and the output
                    // stream wraps that descriptor.
                    contentResolver.openFileDescriptor(pendingUri, "w", null)?.use { pfd ->
                        FileOutputStream(pfd.fileDescriptor).use { out ->
                            saveImage.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        }
                    }
                } catch (e: Exception) {
                    // 書き込みに失敗したレコードは削除する
                    Logger.d(contentResolver.delete(pendingUri, null, null).toString())
                    // Rethrows after deleting the row so the outer catch logs the error and
                    // returns false, skipping the IS_PENDING update.
                    throw e
                }
                // Reached only when writing did not throw; the same ContentValues is reused with
                // just the pending flag.
                values.clear()
                values.put(MediaStore.Video.Media.IS_PENDING, 0)
                contentResolver.update(pendingUri, values, null, null)
                true
            } catch (e: Exception) {
                Logger.e(e)
                false
            }
        } else {
            // module(Environment.DIRECTORY_PICTURES) -> /storage/emulated/0/Pictures/FanPlayer/Screenshots/
            val path = File(Environment.getExternalStorageDirectory(), relativeDirectory)

            // ディレクトリがない場合は作成する
            try {
                if (!path.exists()) {
                    path.mkdirs()
                }
            } catch (ex: SecurityException) {
                Logger.e(ex)
                return false
            }
            // Legacy screenshots are named from the timestamp alone with a .png extension, without
            // the IMG_ prefix used elsewhere.
            val file = File(path, fileNameDate.format(System.currentTimeMillis()) + ".png")

            try {
                FileOutputStream(file).use { fos: OutputStream ->
                    saveImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    // Flushes before use closes the stream, and an IOException from either step
                    // aborts before any MediaStore row exists.
                    fos.flush()
                }
            } catch (e: IOException) {
                Logger.e(e)
                return false
            }

            // update media store
            val contentResolver = context.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.TITLE, file.name)
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
            }
            // The inserted URI is not checked, so the method reports true once the file itself has
            // been written.
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            true
        }
    }
}
