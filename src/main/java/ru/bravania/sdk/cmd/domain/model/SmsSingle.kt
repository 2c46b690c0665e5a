/*
 * Sealed Sms whose subclasses each expose exactly one string code property.
 */
package ru.bravania.sdk.cmd.domain.model

sealed class SmsSingle : Sms() {
    abstract val code: String
}
