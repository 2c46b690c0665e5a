/*
 * Public entry point exposing the file download service.
 */
package ru.bravania.lib.filesdownload

import ru.bravania.lib.filesdownload.api.FilesDownloadService

interface FilesDownloadClient {
    val filesDownload: FilesDownloadService
}
