/*
 * Reports wall-clock milliseconds elapsed since this instance was constructed.
 */
package ru.bravania.lib.time

internal class KotlinTimeDiffProvider : TimeProvider {

    private val startTime = System.currentTimeMillis()

    override val now: Long get() = System.currentTimeMillis() - startTime
}
