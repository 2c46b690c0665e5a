/*
 * Holds one widget command with its name, phone and value, and whether it calls or texts.
 */
package ru.bravania.app.feature.emergencywidget.model

data class CommandItem(val name: String, val phone: String, val value: String, val type: Type) {

    enum class Type { CALL, SMS }
}
