/*
 * Single-code Sms variant that sits outside the SmsToggle on/off pair.
 */
package ru.bravania.sdk.cmd.domain.model

data class SmsAction(override val code: String) : SmsSingle()
