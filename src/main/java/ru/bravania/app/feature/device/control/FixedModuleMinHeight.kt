package ru.bravania.app.feature.device.control

/**
 * Маркер для модульных блоков с фиксированной минимальной высотой.
 */
interface FixedModuleMinHeight
