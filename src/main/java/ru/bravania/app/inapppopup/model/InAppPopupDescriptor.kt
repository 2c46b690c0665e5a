/*
 * Bundles a popup's availability check, its view source and its priority.
 */
package ru.bravania.app.inapppopup.model

data class InAppPopupDescriptor(
    val availabilityManager : AvailabilityManager,
    val viewProvider : ViewProvider,
    val priority : Priority
)
