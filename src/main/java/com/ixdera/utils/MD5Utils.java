/*
 * Produces lowercase hexadecimal MD5 digests, either of a string with SALT put in front or of a
 * file's contents read in chunks. Both methods hex-encode the 16 digest bytes the same way and
 * give 32 characters.
 */
package com.ixdera.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    private final static String SALT = ""; //盐，用于混交md5

    /**
     * 计算字符串的md5值
     */
    public static String md5(String body) {
        String encryptStr = null;
        // getBytes uses the platform default charset, so non-ASCII text is hashed in that
        // encoding.
        String s = SALT + body;
        try {
            MessageDigest md5 = MessageDigest.getInstance("md5");
            byte[] encryptBody = md5.digest(s.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : encryptBody) {
                int i = b & 0xff;
                String hex = Integer.toHexString(i);
                // Integer.toHexString drops the leading zero, so byte 0x0A would become "a"; the
                // padding restores "0a" and keeps every byte at two characters.
                if (hex.length() == 1)
                    hex = "0" + hex;
                sb.append(hex);
            }
            encryptStr = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return encryptStr;
    }

    /**
     * 获取文件中的md5值
     *
     * @param apkPath
     * @return
     */
    public static String getFileMd5(String apkPath) {
        String encryptStr;
        try {
            MessageDigest md5 = MessageDigest.getInstance("md5");

            // Reads 512 bytes at a time and feeds only the len bytes actually read. The stream
            // closes on every exit, and a missing or unreadable file ends in the catch below,
            // which returns null.
            try (InputStream inStream = new FileInputStream(apkPath)) {
                int len;
                byte[] buffer = new byte[512];
                while ((len = inStream.read(buffer)) != -1) {
                    md5.update(buffer, 0, len);
                }
            }

            byte[] encryptBody = md5.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : encryptBody) {
                int i = b & 0xff;
                String hex = Integer.toHexString(i);
                if (hex.length() == 1)
                    hex = "0" + hex;
                sb.append(hex);
            }
            encryptStr = sb.toString();
            return encryptStr;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
