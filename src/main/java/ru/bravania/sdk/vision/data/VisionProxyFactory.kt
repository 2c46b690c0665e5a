package ru.bravania.sdk.vision.data

/**
 * Интерфейс фабрики для создания ссылок на прокси видеокамер.
 */
interface VisionProxyFactory {

    /**
     * Returns a full camera proxy URL for the given device, with the token carried as a query
     * parameter.
     */
    fun createProxyUrl(visionId: Long, token: String): String
}
