/*
 * Sealed base for file download states; icon states extend it through IconDownloadStatus.
 */
package ru.bravania.sdk.vehicles.domain.model

sealed class FileDownloadStatus
