package ru.bravania.app.feature.widgetconfig.model

/** UI-вью силы сигнала сети. */
enum class ItemSignalStrength { DISABLED, BAD, POOR, MODERATE, GOOD, GREAT, UNKNOWN }
