/*
 * Two-valued choice between wizard-style and regular navigation, carrying no further data.
 */
package ru.bravania.app.feature.wizard.model

enum class NavigationType {
    WIZARD,
    REGULAR
}
