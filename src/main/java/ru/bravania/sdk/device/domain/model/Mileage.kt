/*
 * Sealed base for mileage values, letting a when check every subclass.
 */
package ru.bravania.sdk.device.domain.model

sealed class Mileage
