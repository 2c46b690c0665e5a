/*
 * Sealed root of the deeplink targets, which lets a when cover every subclass without else.
 */
package ru.bravania.app.deeplink.model

sealed class FeatureType
