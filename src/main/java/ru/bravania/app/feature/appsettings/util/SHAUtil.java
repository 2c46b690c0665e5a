/*
 * Hashes a string with SHA-1 or SHA-256 and returns the digest as lowercase hex. Both methods
 * follow the same steps and return null on null input or when hashing throws, after logging the
 * error.
 */
package ru.bravania.app.feature.appsettings.util;

import android.util.Log;

import java.security.MessageDigest;

public class SHAUtil {

    public static String toSHA1(String str) {
        String sha1 = null;
        if (null == str) return null;
        try {
            MessageDigest crypt = MessageDigest.getInstance("SHA-1");
            crypt.update(str.getBytes());
            byte[] digest = crypt.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte b : digest){
                // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as
                // "ff"; every byte gives exactly two digits, so SHA-1's 20 bytes become 40
                // characters.
                hexString.append(String.format("%02x", b & 0xff));
            }

            sha1 = hexString.toString();
        } catch(Exception e) {
            // The result is still null here, so a failure returns null.
            Log.e("SHAUtilApp", e.getMessage(), e);
        }

        return sha1;
    }

    public static String toSHA256(String str) {
        String sha256 = null;
        if (null == str) return null;
        try {
            MessageDigest crypt = MessageDigest.getInstance("SHA-256");
            crypt.update(str.getBytes());
            byte[] digest = crypt.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte b : digest){
                // SHA-256's 32 bytes become 64 hex characters.
                hexString.append(String.format("%02x", b & 0xff));
            }

            sha256 = hexString.toString();
        } catch(Exception e) {
            Log.e("SHAUtilApp", e.getMessage(), e);
        }

        return sha256;
    }
}
