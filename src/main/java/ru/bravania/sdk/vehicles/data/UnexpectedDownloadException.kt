/*
 * Exception with a message for an unexpected download outcome, deriving from
 * AlternativeDownloadException.
 */
package ru.bravania.sdk.vehicles.data

class UnexpectedDownloadException(override val message: String?) : AlternativeDownloadException()
