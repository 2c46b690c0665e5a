/*
 * Exception with a message for missing resources, deriving from AlternativeDownloadException.
 */
package ru.bravania.sdk.vehicles.data

class ResourcesNotFoundException(override val message: String?) : AlternativeDownloadException()
