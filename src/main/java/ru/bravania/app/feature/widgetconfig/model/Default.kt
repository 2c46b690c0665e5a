package ru.bravania.app.feature.widgetconfig.model

/** Конфигурация по умолчанию. */
data object Default : TelemetryConfig()
