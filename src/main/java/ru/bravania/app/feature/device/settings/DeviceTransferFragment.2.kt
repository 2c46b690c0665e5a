package ru.bravania.app.feature.device.settings

/**
 * Marker Long value used in place of a missing id.
 */
private const val NULL = -1L
