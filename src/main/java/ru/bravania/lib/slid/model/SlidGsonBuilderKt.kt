@file:JvmName("SlidGsonBuilderKt")

package ru.bravania.lib.slid.model

/** Date */
internal const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"
