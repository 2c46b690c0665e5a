/*
 * Exception subtype of AlternativeDownloadException that always carries a non-null message.
 */
package ru.bravania.sdk.vehicles.domain.exception

class AlternativeDownloadBeganException(override val message: String) : AlternativeDownloadException(message)
