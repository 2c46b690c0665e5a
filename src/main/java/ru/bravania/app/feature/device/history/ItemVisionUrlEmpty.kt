/*
 * Shared single instance meaning a history entry has no vision URL.
 */
package ru.bravania.app.feature.device.history

object ItemVisionUrlEmpty : ItemVisionUrl() {
    /**
     * Replaces the default class-and-hash text with a fixed name.
     */
    override fun toString(): String = "ItemVisionUrlEmpty"
}
