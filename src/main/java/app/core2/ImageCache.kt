package app.core2

import android.content.Context
import java.io.File

class ImageCache(context: Context) {

    /**
     * Created on construction, with any missing parents, so callers can write into imagesDir
     * without checking first.
     */
    val imagesDir: File = File("${context.filesDir}${File.separator}images").apply {
        File(this.absolutePath).mkdirs()
    }

    companion object {
        // Recursively deletes all files under the given path.
        // Directories themselves are kept.
        fun deleteRecursively(directory: File) {

            // if it's a file, just delete it.
            if (!directory.isDirectory) {
                directory.delete()
                return
            }

            // if it's a directory, delete its contents
            if (directory.listFiles() == null) return
            // Recursion deletes nested files but leaves every subdirectory in place, emptied.
            for (file in directory.listFiles()!!) {
                deleteRecursively(file)
            }

        }

    }

}
