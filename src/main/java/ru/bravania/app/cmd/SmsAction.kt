/*
 * Parcelable data class holding one code string, a kind of SmsSingle.
 */
package ru.bravania.app.cmd

import kotlinx.parcelize.Parcelize

@Parcelize
data class SmsAction(override val code: String) : SmsSingle()
