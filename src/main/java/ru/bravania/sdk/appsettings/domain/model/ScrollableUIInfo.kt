/*
 * Carries whether scrollable UI is offered and whether it starts enabled.
 */
package ru.bravania.sdk.appsettings.domain.model

data class ScrollableUIInfo(
    val scrollableUIAvailable: Boolean,
    val scrollableUIEnabledByDefault: Boolean,
)
