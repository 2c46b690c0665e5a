/*
 * Sealed base for connection request failures, so `when` can check exhaustively.
 */
package ru.bravania.app.wear.model

sealed class ConnectionRequestException : Exception()
