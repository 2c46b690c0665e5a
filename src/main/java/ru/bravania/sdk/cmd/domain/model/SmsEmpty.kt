/*
 * Singleton Sms with no codes at all; toString returns its name.
 */
package ru.bravania.sdk.cmd.domain.model

object SmsEmpty : Sms() {
    override fun toString(): String {
        return "SmsEmpty"
    }
}
