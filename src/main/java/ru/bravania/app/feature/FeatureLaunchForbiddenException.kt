/*
 * Declares the exception thrown when a destination feature cannot be launched from a named class.
 */
package ru.bravania.app.feature

internal class FeatureLaunchForbiddenException(
    className: String,
    destinationFeature: FeatureType
) : IllegalStateException("Cannot launch ${destinationFeature.className} from $className")
