package ru.bravania.app.feature.widgetconfig.model

import ru.bravania.sdk.widget.domain.model.TelemetryType

/** Пользовательская конфигурация телеметрии. */
data class Custom(val items: List<TelemetryType>) : TelemetryConfig()
