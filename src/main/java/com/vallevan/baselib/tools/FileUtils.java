/*
 * Finds per-app storage directories and deletes single files. getFileDir prefers the external app
 * directory, falls back to internal storage, and creates the directory before returning its path.
 */
package com.vallevan.baselib.tools;

import android.content.Context;

import java.io.File;

public class FileUtils {
    /**
     * 应用私有目录下 type 子目录的路径（不以分隔符结尾），外部存储不可用时用内部存储；目录不存在则创建。
     */
    public static String getFileDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) dir = new File(context.getFilesDir(), type);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Gives false for a missing path or a directory, so only plain files are ever deleted.
        return file.isFile() && file.delete();
    }
}
