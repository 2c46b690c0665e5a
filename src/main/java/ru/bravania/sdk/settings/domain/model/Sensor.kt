/*
 * Sealed base for sensor settings; its subtypes here each carry a value with min and max bounds.
 */
package ru.bravania.sdk.settings.domain.model

sealed class Sensor
