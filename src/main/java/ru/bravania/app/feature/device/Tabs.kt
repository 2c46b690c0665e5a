/*
 * Five boolean tab flags, each true unless a caller sets it otherwise.
 */
package ru.bravania.app.feature.device

data class Tabs(
    val control: Boolean = true,
    val history: Boolean = true,
    val vision: Boolean = true,
    val rating: Boolean = true,
    val settings: Boolean = true,
)
