/*
 * Sealed middle layer grouping Feature variants that carry a value, unlike FeatureDisabled.
 */
package ru.bravania.sdk.featureconfig.domain.model

sealed class FeatureImpl : Feature()
