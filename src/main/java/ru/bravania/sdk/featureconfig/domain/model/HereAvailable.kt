/*
 * Feature variant carrying one availability flag, named to match the HERE_AVAILABLE key.
 */
package ru.bravania.sdk.featureconfig.domain.model

data class HereAvailable(
    val available: Boolean
) : FeatureImpl()
