/*
 * Each command carries a list of lowercase word stems, mostly Russian with one Latin, held as its
 * pattern.
 */
package ru.bravania.app.speechwidget.model

internal enum class Command(val pattern: List<String>) {
    ARM(listOf("охран", "сигнализ", "замк", "замок")),
    IGN(listOf("двигат", "движо", "мотор")),
    WEBASTO(listOf("вебаст", "webast", "подогрев", "котёл"))
}
