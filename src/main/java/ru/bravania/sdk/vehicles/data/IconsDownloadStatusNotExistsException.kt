package ru.bravania.sdk.vehicles.data

/** Статус не существует Exception. */
internal class IconsDownloadStatusNotExistsException : IconsDownloadException()
