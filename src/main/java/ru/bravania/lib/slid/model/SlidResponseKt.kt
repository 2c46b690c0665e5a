@file:JvmName("SlidResponseKt")

package ru.bravania.lib.slid.model

/** SLID response keys */
const val KEY_DESC = "desc"
