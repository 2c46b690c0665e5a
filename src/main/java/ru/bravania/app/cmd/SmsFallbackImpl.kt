/*
 * Parcelable SMS fallback holding a phone number, an Sms and a target value.
 */
package ru.bravania.app.cmd

import kotlinx.parcelize.Parcelize

@Parcelize
data class SmsFallbackImpl(
    val phone: String,
    val sms: Sms,
    val targetValue: CmdTargetValue
) : SmsFallback()
