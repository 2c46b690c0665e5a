/*
 * Kinds of extra keypad key: biometrics, backspace, or hidden.
 */
package ru.bravania.app.access.pin

enum class Extra2ButtonType {
    BIOMETRICS,
    REMOVE,
    NONE
}
