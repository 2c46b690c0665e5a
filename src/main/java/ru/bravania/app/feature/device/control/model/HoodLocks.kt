/*
 * Immutable value holding two boolean flags, compared by value.
 */
package ru.bravania.app.feature.device.control.model

data class HoodLocks(
    val first: Boolean,
    val second: Boolean
)
