/*
 * Measures and deletes files under the internal cache directory and, when external storage is
 * mounted, under the external cache directory as well. getCacheSize walks each tree with sizeOf,
 * adding up the lengths of regular files, then hands the byte total to formatSize. formatSize
 * picks the largest unit below 1024 and rounds it to two decimals through scale. clearCache walks
 * the same directories with deleteContents. No state is kept between calls.
 */
package com.brimetix.paperbank.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: its size for display and clearing it. The cache is the internal cache
 * directory plus the external one when external storage is mounted.
 */
public class AppDataUtils {

    /**
     * Deletes everything inside the cache directories; the directories themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        if (isExternalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * The cache size as text, e.g. "0.0Byte", "12.50KB", "3.20MB".
     */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        if (isExternalMounted()) {
            size += sizeOf(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static long sizeOf(File file) {
        // A null or missing file counts as zero bytes, so an absent external cache directory adds
        // nothing to the total.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null when the directory cannot be listed; that directory then counts as
        // zero.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A subdirectory is emptied first because File.delete does not remove a directory
                // that still has content; failed deletes are ignored.
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Takes the long total widened to double. Below 1024 bytes the raw value is printed unrounded,
     * e.g. 512 gives "512.0Byte"; 1536 gives 1.5 KB, shown as "1.50KB".
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        return scale(gigaByte) + "GB";
    }

    private static String scale(double value) {
        // Going through Double.toString rounds the decimal text as printed rather than the binary
        // expansion, e.g. 3.205 becomes "3.21" with HALF_UP.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
