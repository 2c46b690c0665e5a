package ru.bravania.app.feature.device.settings

// Marks a missing device id argument.
private const val NULL = -1L
