package ru.bravania.app.feature.device.vision.main.adapter

/** Растягивает элемент на свободное место строки. */
internal const val FLEX_GROW = 1f
/** Процент не задан, используется собственный размер элемента. */
internal const val FLEX_BASIS_PERCENT = -1f
