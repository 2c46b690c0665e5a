/*
 * Sealed root for the limit; ItemElectricStatus defaults this field to ItemLimitEmpty.
 */
package ru.bravania.app.feature.device.electricstatuses.models

sealed class ItemLimit
