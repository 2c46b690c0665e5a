/*
 * Sealed root of feature states, with FeatureEmpty and FeatureImpl as subtypes.
 */
package ru.bravania.app.feature

sealed class Feature
