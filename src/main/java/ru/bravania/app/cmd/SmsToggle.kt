/*
 * Sealed SmsSingle subtype that SmsOn and SmsOff extend, each holding just a code.
 */
package ru.bravania.app.cmd

sealed class SmsToggle : SmsSingle()
