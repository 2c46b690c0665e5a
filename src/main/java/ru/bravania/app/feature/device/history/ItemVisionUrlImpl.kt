/*
 * Wraps a history entry's vision URL; equal URLs make equal instances.
 */
package ru.bravania.app.feature.device.history

data class ItemVisionUrlImpl(
    val url: String
) : ItemVisionUrl()
