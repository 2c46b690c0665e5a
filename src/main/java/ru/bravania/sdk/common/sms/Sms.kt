/*
 * Holds one SMS as a sender address and a body, with a factory for an instance whose fields are
 * both empty.
 */
package ru.bravania.sdk.common.sms

data class Sms(val address: String, val body: String) {
    override fun toString(): String {
        return "Sms(address='$address', body='$body')"
    }
    companion object {
        fun empty(): Sms {
            return Sms("", "")
        }
    }
}
