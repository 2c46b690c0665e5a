package ru.bravania.app.feature.xmlsettings.groups

import kotlin.time.DurationUnit

data class Time(val unit: DurationUnit, val value: Int)
