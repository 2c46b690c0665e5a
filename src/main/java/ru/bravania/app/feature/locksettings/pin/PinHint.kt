/*
 * Lists the hint states of a PIN creation and confirmation flow.
 */
package ru.bravania.app.feature.locksettings.pin

enum class PinHint {
    CREATE_PIN,
    REPEAT_PIN,
    PIN_NOT_MATCH
}
