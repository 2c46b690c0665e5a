/*
 * Health holding one integer value, with generated equals, hashCode and copy.
 */
package ru.bravania.sdk.device.domain.model

data class HealthImpl(
    val value: Int,
) : Health()
