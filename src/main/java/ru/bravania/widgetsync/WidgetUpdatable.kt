package ru.bravania.widgetsync

/**
 * The widget that will be updated on widget updatings
 *
 * Note that the widget provider name also has to be in the list of
 * widget classes checked in Context.getAppWidgetIds()
 */
interface WidgetUpdatable
