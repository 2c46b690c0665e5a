/*
 * Root of sensor readings, either the SensorsEmpty singleton or a SensorsImpl with six flags.
 */
package ru.bravania.sdk.device.domain.model

sealed class Sensors
