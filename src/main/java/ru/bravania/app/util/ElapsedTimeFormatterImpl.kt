package ru.bravania.app.util

import android.text.format.DateUtils
import java.util.concurrent.TimeUnit

private const val MINUTES_IN_HOUR = 60

class ElapsedTimeFormatterImpl : ElapsedTimeFormatter {

    override fun formatElapsedTime(seconds: Long): String = DateUtils.formatElapsedTime(seconds)

    override fun formatElapsedTimeMinutes(seconds: Int): Int =
        (TimeUnit.SECONDS.toMinutes(seconds.toLong()) % MINUTES_IN_HOUR).toInt()

    override fun formatElapsedTimeHours(seconds: Int): Int =
        TimeUnit.SECONDS.toHours(seconds.toLong()).toInt()
}
