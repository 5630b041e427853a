/*
 * Converts between bytes and standard Base64 text with the "+" and "/" alphabet and "=" padding.
 * encode packs each three bytes into a 24-bit word and emits four alphabet characters, padding a
 * trailing one or two bytes. decode skips whitespace between groups, maps characters back through
 * decodeChar and writes up to three bytes per four-character group into a ByteArrayOutputStream.
 * encodeString and decodeToString wrap these using the platform default charset.
 */
package com.galmera.modicustomer.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {  
	
	
    /** Mapping table from 6-bit nibbles to Base64 characters. */  
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"  
            .toCharArray();  
  
    /** 
     * Translates the specified byte array into a Base64 string. 
     *  
     * @param buf 
     *            A byte array containing binary data 
     * @return A String containing only Base64 character data 
     */  
    public static String encode(byte[] buf) {  
        int size = buf.length;  
  
        // This is only an initial capacity; the buffer grows as needed.
        StringBuffer b = new StringBuffer((size * 3 / 2));  
  
        int word = 0;  
        int linect = 0;  
        int i = 0;  
        // Covers whole three-byte groups; i stops at the first index with fewer than three bytes
        // left, which the branches below finish.
        for (i = 0; i <= size - 3; i += 3) {  
            word = ((buf[i] & 0xFF) << 16) | ((buf[i + 1] & 0xFF) << 8)  
                    | (buf[i + 2] & 0xFF);  
  
            b.append(ALPHABET[(word >> 18) & 0x3F]);  
            b.append(ALPHABET[(word >> 12) & 0x3F]);  
            b.append(ALPHABET[(word >> 6) & 0x3F]);  
            b.append(ALPHABET[(word >> 0) & 0x3F]);  
  
            // linect counts groups since the last space and tests true on the fifteenth, so the
            // space follows 15 × 4 = 60 characters and always sits on a group boundary, where
            // decodeTo skips it.
            if (linect++ >= 14) {  
                // A space after every 60 characters.  
                b.append(" ");  
                linect = 0;  
            }  
        }  
  
        // Example: the two bytes of "Ma" skip the loop, word becomes 0x4D6100, and the 6-bit
        // indexes 19, 22 and 4 give "TWE" followed by one "=". A single trailing byte yields two
        // characters and "==".
        if (i == size - 2) {  
            word = ((buf[i] & 0xff) << 16) | ((buf[i + 1] & 0xff) << 8);  
  
            b.append(ALPHABET[(word >> 18) & 0x3F]);  
            b.append(ALPHABET[(word >> 12) & 0x3F]);  
            b.append(ALPHABET[(word >> 6) & 0x3F]);  
            b.append("=");  
        } else if (i == size - 1) {  
            word = (buf[i] & 0xff) << 16;  
  
            b.append(ALPHABET[(word >> 18) & 0x3F]);  
            b.append(ALPHABET[(word >> 12) & 0x3F]);  
            b.append("==");  
        }  
  
        return b.toString();  
    }  
  
    /**
     * '=' maps to 0 so a padded group can still be combined into a word; characters outside the
     * alphabet also end at 0.
     */
    private static int decodeChar(char ch) {  
        if ((ch >= 'A') && (ch <= 'Z'))  
            return ch - 'A';  
        if ((ch >= 'a') && (ch <= 'z'))  
            return 26 + (ch - 'a');  
        if ((ch >= '0') && (ch <= '9'))  
            return 26 + 26 + (ch - '0');  
        switch (ch) {  
        case '+':  
            return 62;  
        case '/':  
            return 63;  
        case '=':  
            return 0;  
        default:  
            try {  
                throw new RuntimeException("unexpected code: "  
                        + ch);  
            } catch (Exception e) {  
            }  
        }  
        return 0;  
    }  
  
    /** 
     * Decodes the given Base64 string into a byte array, ignoring whitespace. 
     *  
     * @param s 
     *            The data to decode 
     */  
    public static byte[] decode(String s)  {  
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();  
  
        try {  
            decodeTo(s, buffer);  
        } catch (IOException e) {  
  
            throw new RuntimeException();  
        }  
        byte[] result = buffer.toByteArray();  
  
        try {  
            buffer.close();  
        } catch (IOException e) {  
        }  
  
        return result;  
    }  
  
  private static void decodeTo(String base64String, OutputStream buf) throws IOException {  
        int ndx = 0;  
        int length = base64String.length();  
        while (true) {  
            // Skips control and space characters before a group, which removes the spaces encode
            // inserts.
            while (ndx < length && base64String.charAt(ndx) <= ' ') {  
                ndx++;  
            }  
            if (ndx == length) {  
                return;  
            }  
            int b1 = decodeChar(base64String.charAt(ndx + 0));  
            int b2 = decodeChar(base64String.charAt(ndx + 1));  
            int b3 = decodeChar(base64String.charAt(ndx + 2));  
            int b4 = decodeChar(base64String.charAt(ndx + 3));  
  
            // Example: "TWE=" gives 19, 22, 4 and 0, so word is 0x4D6100; 0x4D and 0x61 are
            // written before the '=' in the fourth position ends decoding.
            int word = (b1 << 18) + (b2 << 12) + (b3 << 6) + b4;  
            int c = (word >> 16) & 0xFF;  
            buf.write(c);  
            // '=' in the third position means the group held one real byte, and in the fourth
            // position two; either way nothing after it is read.
            if (base64String.charAt(ndx + 2) == '=') {  
                return;  
            }  
            c = (word >> 8) & 0xFF;  
            buf.write(c);  
            if (base64String.charAt(ndx + 3) == '=') {  
                return;  
            }  
            c = word & 0xFF;  
            buf.write(c);  
            ndx += 4;  
  
        }  
    }  
    public static String encodeString(String s){  
        return encode(s.getBytes());  
    }  
    public static String decodeToString(String s){  
    	return new String(decode(s));  
    } 
    

}
