package ru.bravania.app.deeplink.model

/**
 * A link whose host or path names no feature.
 */
object Unknown : FeatureType()
