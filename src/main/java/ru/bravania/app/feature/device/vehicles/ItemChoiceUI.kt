/*
 * The sealed root of a field's choice: defined option or empty.
 */
package ru.bravania.app.feature.device.vehicles

sealed class ItemChoiceUI
