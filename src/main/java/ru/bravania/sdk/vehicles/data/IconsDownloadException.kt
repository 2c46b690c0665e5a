/*
 * Sealed root of icon download errors, such as a missing status.
 */
package ru.bravania.sdk.vehicles.data

internal sealed class IconsDownloadException : Exception()
