/*
 * Immutable optional codes. The interactor treats both null or blank as empty.
 */
package ru.bravania.sdk.secrets.domain.model

data class DeviceCodes(
        val emergencyCode: String?,
        val serviceCode: String?,
)
