package com.common.frame.utils

import android.content.Context
import java.io.File

object FileUtil {
    /** Makes the folder (and its parents) unless it is there; false when path is a file or fails. */
    @JvmStatic
    fun createOrExistsDir(path: String): Boolean {
        val dir = File(path)
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }

    /** Deletes everything inside the folder, sub-folders included; the folder itself stays. */
    @JvmStatic
    fun delAllFile(path: String) {
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Deletes one file; true when it is gone afterwards. */
    @JvmStatic
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return !file.exists() || (file.isFile && file.delete())
    }

    /** The suffix with its dot, "/a/song.mp3" gives ".mp3"; "" when the name has none. */
    @JvmStatic
    fun getFileSuffix(path: String): String {
        val name = File(path).name
        val dot = name.lastIndexOf('.')
        return if (dot > 0) name.substring(dot) else ""
    }

    /**
     * A name not yet taken in folder dir: fileName itself when free, else "name(1).ext",
     * "name(2).ext"... so an existing file is never overwritten.
     */
    @JvmStatic
    fun getUniqueFileName(dir: String, fileName: String): String {
        val suffix = getFileSuffix(fileName)
        val base = fileName.substring(0, fileName.length - suffix.length)
        var name = fileName
        var i = 1
        while (File(dir, name).exists()) {
            name = "$base($i)$suffix"
            i++
        }
        return name
    }

    /** Renames the file at path to newName in the same folder; true on success. */
    @JvmStatic
    fun rename(path: String, newName: String): Boolean {
        val file = File(path)
        if (!file.exists() || newName.isEmpty()) return false
        if (file.name == newName) return true
        val target = File(file.parentFile, newName)
        return !target.exists() && file.renameTo(target)
    }

    /** The folder crash logs go to, made when missing. */
    @JvmStatic
    fun getCrashDir(context: Context): File {
        val dir = File(context.filesDir, "crash")
        dir.mkdirs()
        return dir
    }
}
