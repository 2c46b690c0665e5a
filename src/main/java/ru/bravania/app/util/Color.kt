package ru.bravania.app.util

/**
 * "#RRGGBB" for a color int; the alpha channel is dropped.
 */
fun Int.toHexColor(): String = String.format("#%06X", this and 0xFFFFFF)

@JvmName("hexColorOf")
fun toHexColor(color: Int): String = color.toHexColor()
