/*
 * Singleton battery state whose toString returns a fixed name, not the default class-and-hash
 * text.
 */
package ru.bravania.sdk.device.domain.model

object BatteryEmpty : Battery() {
    override fun toString(): String {
        return "BatteryEmpty"
    }
}
