/*
 * Declares the exception thrown when a FeatureType's activity may not be launched from a Context.
 */
package ru.bravania.app.feature

internal class CannotLaunchActivityFromContextException(target: FeatureType) :
    IllegalStateException("Activity ${target.className} is not allowed to launch from context")
