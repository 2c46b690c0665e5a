/*
 * Parcelable Sms variant holding a pair of on and off code strings.
 */
package ru.bravania.app.cmd

import kotlinx.parcelize.Parcelize

@Parcelize
data class SmsCodes(
    val on: String,
    val off: String
) : Sms()
