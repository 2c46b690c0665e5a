/*
 * Device id paired with its agreement URL, as parsed from server responses.
 */
package ru.bravania.sdk.agreement.data

internal data class LinkedAgreement(
        val deviceId: Long,
        val uaUrl: String
)
