/*
 * Singleton Sms variant that carries no codes, printed by name.
 */
package ru.bravania.app.cmd

import kotlinx.parcelize.Parcelize

@Parcelize
object SmsEmpty : Sms() {

    override fun toString() = "SmsEmpty"
}
