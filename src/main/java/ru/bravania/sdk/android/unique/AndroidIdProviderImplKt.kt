/*
 * Reads hardware and system identifiers from Build and secure settings, falling back to a random
 * ID kept in private shared preferences. getAndroidId tries the system ANDROID_ID first, then the
 * stored random value, and generates and saves a new one only when both are absent. After a
 * successful save, later calls return that same stored value. Serial and fingerprint reads catch
 * any Throwable and return a descriptive string built from model and OS version instead.
 */
@file:JvmName("AndroidIdProviderImplKt")

package ru.bravania.sdk.android.unique

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.math.BigInteger
import java.security.SecureRandom
import ru.bravania.lib.log.SLog

private const val TAG = "AndroidIdProvider"

private const val RANDOM_ANDROID_ID = "random_android_id"

private const val PREFIX_ = ""
private const val ANDROID = "android"

/**
 * 130 random bits written in base 32 take at most 26 digits, since 32^26 equals 2^130.
 */
private const val NUM_BITS = 130
private const val RADIX = 32

internal fun readSerial(): String =
    try {
        Build.SERIAL
    } catch (e: Throwable) {
        SLog.e(TAG, "[readSerial] failed: %s", e)
        "SerialFailed(${Build.MODEL}, ${Build.VERSION.SDK_INT}, ${Build.VERSION.RELEASE})"
    }

internal fun readFingerprint(): String =
    try {
        Build.FINGERPRINT
    } catch (e: Throwable) {
        SLog.e(TAG, "[readFingerprint] failed: %s", e)
        "SerialFailed(${Build.MODEL}, ${Build.VERSION.SDK_INT}, ${Build.VERSION.RELEASE})"
    }

/**
 * The result is never null: a blank or failing system read combined with no stored value ends in a
 * freshly generated ID, and that ID is returned even if saving it fails.
 */
internal fun getAndroidId(context: Context): String =
    readAndroidId(context)
        .let {
            when (it) {
                null -> getGeneratedAndroidId(context).let { storedAndroidId ->
                    when (storedAndroidId) {
                        null -> generateAndroidId().also { generatedAndroidId ->
                            saveGeneratedAndroidId(context, generatedAndroidId)
                        }
                        else -> storedAndroidId
                    }
                }
                else -> it
            }
        }
        .let { PREFIX_ + it }
        .also { SLog.v(TAG, "[getAndroidId] result: %s", it) }

/**
 * Blank strings become null so they fall through to the stored or generated ID; exceptions are
 * logged, reported and also yield null.
 */
private fun readAndroidId(context: Context): String? =
    try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotBlank() }
            .also {
                SLog.v(TAG, "[readAndroidId] result: %s", it)
            }
    } catch (e: Throwable) {
        SLog.e(TAG, "[readAndroidId] failed: %s", e)
        SLog.report(e)
        null
    }

private fun getGeneratedAndroidId(context: Context): String? =
    context.getSharedPreferences(ANDROID, Context.MODE_PRIVATE)
        ?.getString(RANDOM_ANDROID_ID, null)
        .also {
            SLog.v(TAG, "[getGeneratedAndroidId] result: %s", it)
        }

/**
 * commit writes synchronously before returning; a null preferences object or editor makes the
 * result false.
 */
private fun saveGeneratedAndroidId(context: Context, randomAndroidID: String): Boolean {
    SLog.v(TAG, "[saveGeneratedAndroidId] randomAndroidID: %s", randomAndroidID)
    return context.getSharedPreferences(ANDROID, Context.MODE_PRIVATE)
        ?.edit()?.putString(RANDOM_ANDROID_ID, randomAndroidID)?.commit() ?: false
}

private fun generateAndroidId(): String {
    return BigInteger(NUM_BITS, SecureRandom()).toString(RADIX).also {
        SLog.v(TAG, "[generateAndroidId] result: %s", it)
    }
}
