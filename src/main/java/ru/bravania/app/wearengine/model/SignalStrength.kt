/*
 * Ordered levels of GSM signal, adding MODERATE between poor and good.
 */
package ru.bravania.app.wearengine.model

enum class SignalStrength {
    DISABLED,
    BAD,
    POOR,
    MODERATE,
    GOOD,
    GREAT
}
