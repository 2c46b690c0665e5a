package ru.bravania.sdk.wizard.domain.model

/**
 * How a device is added: by a PIN requested over SMS, or by an activation code. NONE is the
 * unchosen default.
 */
enum class AddType {
    SMS,
    ACTIVATION_CODE,
    NONE
}
