/*
 * Groups SmsOn and SmsOff, inheriting the single abstract code from SmsSingle.
 */
package ru.bravania.sdk.cmd.domain.model

sealed class SmsToggle : SmsSingle()
