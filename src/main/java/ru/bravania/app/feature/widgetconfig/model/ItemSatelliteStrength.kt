package ru.bravania.app.feature.widgetconfig.model

/** UI-вью силы спутникового сигнала. */
enum class ItemSatelliteStrength { DISABLED, BAD, POOR, GOOD, GREAT, UNKNOWN }
