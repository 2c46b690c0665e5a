/*
 * Holds the download service built by FilesDownloadModule.
 */
package ru.bravania.lib.filesdownload

import ru.bravania.lib.filesdownload.api.FilesDownloadService

class FilesDownloadClientImpl(
        override val filesDownload: FilesDownloadService
) : FilesDownloadClient
