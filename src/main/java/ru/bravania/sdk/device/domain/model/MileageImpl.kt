/*
 * Holds a mileage reading as an Int, paired with the Timestamp it was taken at.
 */
package ru.bravania.sdk.device.domain.model

internal data class MileageImpl(
    val mileage: Int,
    val timestamp: Timestamp,
) : Mileage()
