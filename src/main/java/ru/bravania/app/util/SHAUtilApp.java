/*
 * Hashes a string with SHA-1 or SHA-256 and returns the digest as lowercase hex, two characters
 * per byte, so 40 or 64 characters. A null input returns null, and any exception is logged and
 * also yields null.
 */
package ru.bravania.app.util;

import android.util.Log;

import java.security.MessageDigest;

public class SHAUtilApp
{
    // SHA-1 method
    public static String toSHA1(String text) {
        String SHA1 = null;

        if(text==null)
            return null;

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // The bytes come from the platform default charset, so non-ASCII text hashes according
            // to that charset.
            digest.update(text.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder SHA1builder = new StringBuilder();

            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps the signed byte to 0..255, so byte -1 prints as "ff"
                // rather than a sign-extended value.
                SHA1builder.append(String.format("%02x", 0xFF & aMessageDigest));
            }

            SHA1 = SHA1builder.toString();
        } catch (Exception exception) {
            Log.e("SHAUtilApp", exception.getMessage(), exception);
        }

        return SHA1;
    }

    // SHA-256 method
    public static String toSHA256(String text) {
        String SHA256 = null;

        if(text==null)
            return null;

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(text.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder SHA256builder = new StringBuilder();

            for (byte aMessageDigest : messageDigest) {
                SHA256builder.append(String.format("%02x", 0xFF & aMessageDigest));
            }

            SHA256 = SHA256builder.toString();
        } catch (Exception exception) {
            Log.e("SHAUtilApp", exception.getMessage(), exception);
        }

        return SHA256;
    }
}
