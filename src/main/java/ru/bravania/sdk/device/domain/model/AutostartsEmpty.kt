/*
 * Singleton case; toString replaces the default class-name-and-hash output.
 */
package ru.bravania.sdk.device.domain.model

object AutostartsEmpty : Autostarts() {
    override fun toString() = "AutostartsEmpty"
}
