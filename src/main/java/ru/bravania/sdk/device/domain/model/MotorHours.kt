/*
 * Sealed base that MotorHoursEmpty and MotorHoursImpl extend, so when-expressions over it can be
 * exhaustive.
 */
package ru.bravania.sdk.device.domain.model

sealed class MotorHours
