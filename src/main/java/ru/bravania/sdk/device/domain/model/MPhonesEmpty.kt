package ru.bravania.sdk.device.domain.model

/**
 * Singleton for missing phone data, separate from MPhonesNotSupported; toString prints its name.
 */
object MPhonesEmpty : MPhones() {
    override fun toString(): String {
        return "MPhonesEmpty"
    }
}
