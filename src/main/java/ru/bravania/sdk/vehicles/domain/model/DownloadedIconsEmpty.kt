/*
 * Stateless singleton case of DownloadedIcons that carries no uri.
 */
package ru.bravania.sdk.vehicles.domain.model

object DownloadedIconsEmpty : DownloadedIcons()
