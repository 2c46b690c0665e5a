/*
 * Toggle variant holding one code, the counterpart of SmsOn under SmsToggle.
 */
package ru.bravania.sdk.cmd.domain.model

data class SmsOff(override val code: String) : SmsToggle()
