package ru.bravania.sdk.vehicles.domain.exception

/**
 * Stages of an alternative (fallback) download of vehicle resources, sent to the log reporter.
 * Sealed, so every stage sits in this package.
 */
sealed class AlternativeDownloadException(message: String) : Exception(message)
