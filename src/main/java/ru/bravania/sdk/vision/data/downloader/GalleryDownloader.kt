package ru.bravania.sdk.vision.data.downloader

import io.reactivex.Flowable
import io.reactivex.Single

import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatus

/**
 * Контракт для взаимодействия с загрузками медиа файлов галереи.
 */
interface GalleryDownloader {

    /**
     * Maps each URL with a stored download ID to that task's current status. Fails if any stored
     * task is unknown to the download manager.
     */
    fun checkDownloadsStatus(): Single<Map<String, GalleryDownloadStatus>>

    /**
     * Загрузить медиа файл.
     * @param url адрес медиа файла
     * @param fileName имя, с которым нужно сохранить файл
     * @param mimeType mime тип файла
     * @return статусы загрузки; при завершении отдаёт путь до скачанного файла
     */
    fun download(
        url: String,
        fileName: String,
        mimeType: String
    ): Flowable<GalleryDownloadStatus>
}
