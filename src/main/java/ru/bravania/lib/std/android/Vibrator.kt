/*
 * Gets the device's default vibrator and runs one-shot or patterned vibrations, choosing the
 * platform API by SDK level. The top-level functions with JvmName give Java callers static entry
 * points under distinct names.
 */
package ru.bravania.lib.std.android

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * From API 33 the vibrator comes from VibratorManager, and older levels use the deprecated
 * VIBRATOR_SERVICE. The cast throws if the service is null.
 */
val Context.vibrator: Vibrator
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("DEPRECATION") getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

/**
 * The same as [vibrator], for callers that call it as a function.
 */
@JvmName("vibratorOf")
fun Context.getVibrator(): Vibrator = vibrator

@JvmName("vibratorFor")
fun getVibrator(context: Context): Vibrator = context.vibrator

/**
 * @param duration - продолжительность действия (milliseconds)
 */
fun Vibrator.doVibrate(duration: Long) {
    // On API 26 and later, createOneShot throws IllegalArgumentException for a duration of zero or
    // less.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION") vibrate(duration)
    }
}

@JvmName("doVibrateWith")
fun doVibrate(vibrator: Vibrator, duration: Long) = vibrator.doVibrate(duration)

/**
 * @param repeatCount -1 -- не повторяем
 */
fun Vibrator.doVibrate(pattern: LongArray, repeatCount: Int) {
    // The pattern alternates off and on times in milliseconds, starting with a wait. repeatCount
    // is the index in the pattern where repetition restarts, and -1 plays it once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrate(VibrationEffect.createWaveform(pattern, repeatCount))
    } else {
        @Suppress("DEPRECATION") vibrate(pattern, repeatCount)
    }
}
