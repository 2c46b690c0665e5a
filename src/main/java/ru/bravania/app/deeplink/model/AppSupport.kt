/*
 * Parameterless FeatureType singleton; a when branch matches it with no payload.
 */
package ru.bravania.app.deeplink.model

object AppSupport : FeatureType()
