/*
 * Sealed root for current: either the empty object or one integer.
 */
package ru.bravania.app.feature.device.electricstatuses.models

sealed class ItemCurrent
