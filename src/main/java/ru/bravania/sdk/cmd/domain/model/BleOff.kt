/*
 * Toggle variant holding the single integer code for the off side.
 */
package ru.bravania.sdk.cmd.domain.model

data class BleOff(override val code: Int) : BleToggle()
