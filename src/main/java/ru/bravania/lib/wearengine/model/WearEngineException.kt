/*
 * Sealed base, so callers can match every wear failure case exhaustively.
 */
package ru.bravania.lib.wearengine.model

sealed class WearEngineException : Exception()
