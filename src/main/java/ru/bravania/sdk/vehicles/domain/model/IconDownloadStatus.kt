/*
 * Sealed middle layer that groups icon download states under FileDownloadStatus for exhaustive
 * matching.
 */
package ru.bravania.sdk.vehicles.domain.model

sealed class IconDownloadStatus : FileDownloadStatus()
