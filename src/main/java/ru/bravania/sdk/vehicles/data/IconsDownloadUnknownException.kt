/*
 * Exception with a free-form message, reported by IconsDownloaderImpl when a download fails for an
 * unhandled reason.
 */
package ru.bravania.sdk.vehicles.data

internal class IconsDownloadUnknownException(override val message: String?) : IconsDownloadException()
