/*
 * Wraps a single flag that says whether edit mode is on.
 */
package ru.bravania.app.feature.device.commands

data class EditMode(val value: Boolean)
