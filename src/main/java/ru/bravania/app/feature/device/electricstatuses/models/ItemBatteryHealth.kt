/*
 * Sealed root for battery health, so a when over its cases is exhaustive.
 */
package ru.bravania.app.feature.device.electricstatuses.models

sealed class ItemBatteryHealth
