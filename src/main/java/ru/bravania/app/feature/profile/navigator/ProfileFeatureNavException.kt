/*
 * Internal Throwable subclass that takes only a message and sets no cause.
 */
package ru.bravania.app.feature.profile.navigator

internal class ProfileFeatureNavException(message: String) : Throwable(message)
