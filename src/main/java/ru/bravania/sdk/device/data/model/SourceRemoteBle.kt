/*
 * Singleton BLE remote source; toString returns a fixed name instead of the default class-and-hash
 * text.
 */
package ru.bravania.sdk.device.data.model

object SourceRemoteBle : SourceRemote() {

    override fun toString(): String {
        return "SourceRemoteBle"
    }
}
