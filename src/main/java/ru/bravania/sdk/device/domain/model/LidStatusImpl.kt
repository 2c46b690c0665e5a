/*
 * Lid status whose one flag is true when the lid is open.
 */
package ru.bravania.sdk.device.domain.model

data class LidStatusImpl(
    val isOpen: Boolean,
) : LidStatus()
