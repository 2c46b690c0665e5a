/*
 * Sealed base for a limit marker position: a value or empty.
 */
package ru.bravania.app.feature.device.electricstatuses.models

sealed class ItemLimitIndicator
