/*
 * Recursive file-system helpers: deleting a file or a whole directory tree, totalling the bytes
 * under a path as a size in megabytes, and an existence check that accepts a null path.
 */
package com.nornevan.jiangxiannews.util;

import java.io.File;

public class FileUtils {

    /**
     * 删除文件或目录（含目录下所有内容）
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            // A null or missing target counts as already deleted.
            return true;
        }
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children go first because a directory must be empty before delete() can
                    // succeed. A child's failure is ignored here and shows up only as a false
                    // result for the parent.
                    deleteDir(child);
                }
            }
        }
        return dir.delete();
    }

    /**
     * 目录（或文件）占用的大小，单位MB
     */
    public static float getCacheSize(String path) {
        // Bytes are divided twice by 1024, so 3,145,728 bytes gives 3.0.
        return getSize(new File(path)) / 1024f / 1024f;
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static boolean fileIsExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }
}
