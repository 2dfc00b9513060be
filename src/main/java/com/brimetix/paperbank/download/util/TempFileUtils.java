/*
 * Derives the temporary file for a download. It sits in the directory containing filePath and is
 * named from the URL, so the same URL and directory always map to the same .temp file.
 */
package com.brimetix.paperbank.download.util;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TempFileUtils {
    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7',
                    '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 获取缓存文件
     */
    public static File getTempFile(String url, String filePath) {
        // filePath must name a file inside a directory. With no parent, getParentFile returns null
        // and the return line throws.
        File parentFile = new File(filePath).getParentFile();
        // 以url字节的十六进制字符串作为文件名（过长时改用url的SHA-256摘要的十六进制），后缀为 .temp
        String fileName = toHex(url.getBytes());
        // Keeps the name within 255 characters. A 120-byte URL gives 240 hex characters plus 5,
        // which fits; 126 bytes gives 257, which switches to a 64-character SHA-256 digest.
        if (fileName.length() + ".temp".length() > 255) {
            try {
                fileName = toHex(MessageDigest.getInstance("SHA-256").digest(url.getBytes()));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return new File(parentFile.getAbsolutePath(), fileName + ".temp");
    }

    /**
     * 字节转十六进制
     */
    private static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        int len = bytes.length;
        if (len <= 0) {
            return "";
        }

        char[] chars = new char[len << 1];
        int index = 0;
        for (int i = 0; i < len; i++) {
            // The mask after the shift drops sign extension, so byte 0xAB yields A here and B on
            // the next line.
            chars[index++] = HEX_DIGITS[bytes[i] >> 4 & 0xf];
            chars[index++] = HEX_DIGITS[bytes[i] & 0xf];
        }
        return new String(chars);
    }
}
