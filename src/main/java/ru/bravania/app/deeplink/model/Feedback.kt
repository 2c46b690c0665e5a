/*
 * Singleton FeatureType variant carrying no destination or other data.
 */
package ru.bravania.app.deeplink.model

object Feedback : FeatureType()
