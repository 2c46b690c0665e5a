/*
 * Sealed root extended by the FeatureDisabled singleton and the sealed FeatureImpl branch.
 */
package ru.bravania.sdk.featureconfig.domain.model

sealed class Feature
