/*
 * Toggle variant holding one code, the counterpart of SmsOff under SmsToggle.
 */
package ru.bravania.sdk.cmd.domain.model

data class SmsOn(override val code: String) : SmsToggle()
