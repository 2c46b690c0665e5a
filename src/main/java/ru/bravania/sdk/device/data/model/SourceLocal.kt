/*
 * Singleton local source; toString returns a fixed name instead of the default class-and-hash
 * text.
 */
package ru.bravania.sdk.device.data.model

object SourceLocal : SourceDistinct() {

    override fun toString(): String {
        return "SourceLocal"
    }
}
