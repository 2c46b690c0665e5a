/*
 * Sealed root for autostart modes triggered by alarms, battery or temperature.
 */
package ru.bravania.sdk.settings.domain.model

sealed class Autostart
