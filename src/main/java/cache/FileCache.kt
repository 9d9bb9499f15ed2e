/*
 * Declares the file operations a cache needs: open for read, write or append, move, delete,
 * exists, length and directory preparation.
 */
package cache

import stream.FileSink
import stream.FileSource
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

interface FileCache {

    @Throws(FileNotFoundException::class)
    fun openRead(file: File): FileSource

    @Throws(FileNotFoundException::class)
    fun openWrite(file: File): FileSink

    @Throws(FileNotFoundException::class)
    fun openAppend(file: File): FileSink

    fun move(from: File, to: File)

    @Throws(IOException::class)
    fun delete(file: File)

    fun exists(file: File): Boolean

    fun length(file: File): Long

    fun prepareDir(file: File)

    companion object {

        // One DefaultFileCache, created with the companion object and shared by every caller of
        // DEFAULT.
        val DEFAULT: FileCache = DefaultFileCache()
    }
}
