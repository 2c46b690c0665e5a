/*
 * Wraps an unexpected-navigation message in a Throwable so SLog can report it.
 */
package ru.bravania.app.feature.sharing.navigator

internal class TrunkAccessFeatureNavException(message: String) : Throwable(message)
