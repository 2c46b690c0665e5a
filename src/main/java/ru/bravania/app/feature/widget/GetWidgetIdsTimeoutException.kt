/*
 * Marker exception the update workers report when their broadcast step passes 3 seconds.
 */
package ru.bravania.app.feature.widget

internal class GetWidgetIdsTimeoutException : Exception()
