/*
 * DownloadedIcons case holding a uri string; data class equality compares that uri.
 */
package ru.bravania.sdk.vehicles.domain.model

data class DownloadedIconsImpl(val uri: String) : DownloadedIcons()
