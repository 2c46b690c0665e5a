/*
 * Sealed base for downloaded-icon results; subclasses must share its package and module.
 */
package ru.bravania.sdk.vehicles.domain.model

sealed class DownloadedIcons
