/*
 * Maps a media type code to a standard directory name under the app's internal files directory.
 */
package storage

import android.content.Context
import android.os.Environment
import java.io.File

object StorageDirs {
    /** The app's own directory for files of [type] (2 video, 3 audio, else images). */
    fun getDirPath(type: Int, context: Context): String {
        val name = when (type) {
            2 -> Environment.DIRECTORY_MOVIES
            3 -> Environment.DIRECTORY_MUSIC
            else -> Environment.DIRECTORY_PICTURES
        }
        // Only the path is built here; the directory itself is not created.
        return File(context.filesDir, name).absolutePath
    }
}
