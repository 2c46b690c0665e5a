/*
 * Time-to-full case holding one Int, and two instances are equal when their values match.
 */
package ru.bravania.sdk.device.domain.model

data class TimeToFullImpl(val value: Int) : TimeToFull()
