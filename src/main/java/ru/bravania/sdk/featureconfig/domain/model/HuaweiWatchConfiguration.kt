/*
 * Groups an availability flag with two package-name and fingerprint string pairs, one pair per
 * wearable kind.
 */
package ru.bravania.sdk.featureconfig.domain.model

data class HuaweiWatchConfiguration(
    val available: Boolean,
    val smartWearablePackageName: String,
    val smartWearableFingerPrint: String,
    val liteWearablePackageName: String,
    val liteWearableFingerPrint: String
)
