/*
 * Sealed root for gain: either the empty object or one integer.
 */
package ru.bravania.app.feature.device.electricstatuses.models

sealed class ItemGain
