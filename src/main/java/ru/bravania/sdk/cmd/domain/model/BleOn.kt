/*
 * Toggle variant holding the single integer code for the on side.
 */
package ru.bravania.sdk.cmd.domain.model

data class BleOn(override val code: Int) : BleToggle()
