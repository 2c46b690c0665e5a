/*
 * Sealed base exception, so its subclasses form a closed set that a when can match exhaustively.
 */
package ru.bravania.sdk.vehicles.data

sealed class AlternativeDownloadException : Exception()
