/*
 * Sealed base for these failures, so `when` over its subclasses can be exhaustive.
 */
package ru.bravania.app.wearengine

sealed class WearEngineException : Exception()
