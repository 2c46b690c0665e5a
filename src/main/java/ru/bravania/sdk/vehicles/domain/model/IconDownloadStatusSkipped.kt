package ru.bravania.sdk.vehicles.domain.model

/**
 * Состояние, которое возникает, когда не предполагалось скачивание и его не было
 * */
object IconDownloadStatusSkipped : IconDownloadStatus() {
    /**
     * Stable name in logs instead of the default class-name-and-hash text.
     */
    override fun toString(): String = "IconDownloadStatusSkipped"
}
