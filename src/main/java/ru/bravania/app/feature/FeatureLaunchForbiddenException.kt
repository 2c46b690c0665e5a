package ru.bravania.app.feature

/**
 * Message names both the launching class and the target it may not launch.
 */
private class FeatureLaunchForbiddenException(
    sourceClassName: String,
    target: FeatureType
) : IllegalStateException("Cannot launch ${target.className} from $sourceClassName")
