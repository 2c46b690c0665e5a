/*
 * Parcelable SmsToggle variant that carries nothing but its command code string.
 */
package ru.bravania.app.cmd

import kotlinx.parcelize.Parcelize

@Parcelize
data class SmsOn(
    override val code: String
) : SmsToggle()
