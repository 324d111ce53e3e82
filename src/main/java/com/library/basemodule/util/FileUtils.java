/*
 * Null-safe check that a path exists and is a regular file, so a directory returns false.
 */
package com.library.basemodule.util;

import java.io.File;

/**
 * 功能描述：文件判断
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 存在且是文件
     */
    public static boolean isFile(File file) {
        return file != null && file.exists() && file.isFile();
    }
}
