/*
 * Sealed base for a time-to-full value: total minutes or empty.
 */
package ru.bravania.app.feature.device.electricstatuses.models

sealed class ItemTimeToFull
