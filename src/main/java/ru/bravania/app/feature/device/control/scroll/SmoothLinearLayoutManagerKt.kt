package ru.bravania.app.feature.device.control.scroll

/**
 * Скорость прокрутки в миллисекундах
 */
private const val MILLISECONDS_PER_INCH = 300f
