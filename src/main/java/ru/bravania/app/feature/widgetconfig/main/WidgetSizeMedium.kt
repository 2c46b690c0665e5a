package ru.bravania.app.feature.widgetconfig.main

/** Средний размер. */
data object WidgetSizeMedium : WidgetSize()
