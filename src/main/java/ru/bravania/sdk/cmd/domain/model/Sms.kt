/*
 * Sealed base extended by SmsEmpty, the two-code SmsCodes and SmsSingle.
 */
package ru.bravania.sdk.cmd.domain.model

sealed class Sms
