/*
 * Sealed branch of Autostart, extended by the enabled and disabled period-in-hours classes with
 * min and max bounds.
 */
package ru.bravania.sdk.settings.domain.model

sealed class AutostartPeriodically : Autostart()
