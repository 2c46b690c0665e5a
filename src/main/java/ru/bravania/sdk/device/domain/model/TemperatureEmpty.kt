/*
 * Singleton temperature case that carries no value, unlike TemperatureImpl.
 */
package ru.bravania.sdk.device.domain.model

data object TemperatureEmpty : Temperature()
