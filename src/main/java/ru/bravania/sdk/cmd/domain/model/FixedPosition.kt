/*
 * Position variant carrying one integer position; equality compares that value.
 */
package ru.bravania.sdk.cmd.domain.model

data class FixedPosition(val position: Int) : Position()
