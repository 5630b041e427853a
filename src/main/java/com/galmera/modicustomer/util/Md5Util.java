/*
 * Hashes UTF-8 text with MD5 into lowercase hex, and makes random tokens by hashing a random UUID
 * joined with System.nanoTime.
 */
package com.galmera.modicustomer.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * MD5 摘要（32 位小写十六进制）
 */
public class Md5Util {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking makes the byte unsigned, so -1 prints "ff", and %02x pads, so 10 prints
                // "0a"; 16 bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 随机串（32 位小写十六进制），用作微信支付的 nonce_str
     */
    public static String generateToken() {
        return md5(UUID.randomUUID().toString() + System.nanoTime());
    }
}
