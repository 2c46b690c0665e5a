/*
 * Battery autostart, split into enabled and disabled variants with identical fields.
 */
package ru.bravania.sdk.settings.domain.model

sealed class AutostartByBattery : Autostart()
