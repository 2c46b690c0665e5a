/*
 * Exception that passes its message straight to the Exception base.
 */
package ru.bravania.app.feature.device

class NoFragmentAtPositionException(override val message: String) : Exception(message)
