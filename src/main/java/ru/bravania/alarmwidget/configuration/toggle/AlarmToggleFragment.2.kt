package ru.bravania.alarmwidget.configuration.toggle

/**
 * Must stay equal to the public ACTION_NEW_ALARM declared beside AlarmAppWidget.
 */
private const val ACTION_NEW_ALARM = "ru.bravania.app.feature.alarmwidget.ACTION_WIDGET_NEW_ALARM"
