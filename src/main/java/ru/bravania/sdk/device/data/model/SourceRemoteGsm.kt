/*
 * Singleton GSM remote source; toString returns a fixed name instead of the default class-and-hash
 * text.
 */
package ru.bravania.sdk.device.data.model

object SourceRemoteGsm : SourceRemote() {

    override fun toString(): String {
        return "SourceRemoteGsm"
    }
}
