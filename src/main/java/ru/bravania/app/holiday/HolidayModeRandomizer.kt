/*
 * Supplies random start positions, horizontal destinations, rotations, durations and delays for
 * falling holiday images, drawing each value from kotlin.random.Random.
 */
package ru.bravania.app.holiday

import kotlin.random.Random

private const val ROTATION_DEG = 720

private const val ROTATION_DEG_OFFSET = 360f

private const val ROTATION_Z_DEG = 60

private const val ROTATION_Z_DEG_OFFSET = 30f

private const val FALLING_DURATION_MILLIS = 20000L

private const val FALLING_DURATION_MILLIS_OFFSET = 10000L

private const val IMAGE_GENERATION_DELAY_MILLIS = 1000L

private const val IMAGE_GENERATION_DELAY_MILLIS_OFFSET = 1000L

object HolidayModeRandomizer {

    @JvmStatic
    fun getStartPosition(screenWidth: Int, imageWidth: Float): Float {
        // Result lies in [0, screenWidth - imageWidth), with the width truncated first; for
        // example, 1080 and 100.5f give 0 to 979. Random.nextInt throws if that difference is not
        // positive.
        return Random.nextInt(screenWidth - imageWidth.toInt()).toFloat()
    }

    @JvmStatic
    fun getTranslationXValue(screenWidth: Int, imageWidth: Float): Float {
        val possibleDestinations = arrayOf(
            screenWidth,
            -imageWidth.toInt()
        )
        // Returns either screenWidth or the negated truncated imageWidth, with equal chance.
        return possibleDestinations[Random.nextInt(possibleDestinations.size)].toFloat()
    }

    @JvmStatic
    fun getRotationValue(): Float {
        // nextInt gives 0 to 719, so the result spans -360 to 359 degrees.
        return Random.nextInt(ROTATION_DEG) - ROTATION_DEG_OFFSET
    }

    @JvmStatic
    fun getRotationZValue(): Float {
        // Spans -30 to 29 degrees.
        return Random.nextInt(ROTATION_Z_DEG) - ROTATION_Z_DEG_OFFSET
    }

    @JvmStatic
    fun getFallingDuration(): Long {
        // Spans 10000 to 29999 ms.
        return Random.nextLong(FALLING_DURATION_MILLIS) + FALLING_DURATION_MILLIS_OFFSET
    }

    @JvmStatic
    fun getGenerationDelay(): Long {
        // Spans 1000 to 1999 ms.
        return Random.nextLong(IMAGE_GENERATION_DELAY_MILLIS) + IMAGE_GENERATION_DELAY_MILLIS_OFFSET
    }
}
