package ru.bravania.app.network

import ru.bravania.sdk.featureconfig.domain.model.Urls

/**
 * The service addresses last received from the remote config.
 */
interface UrlsStorage {

    /**
     * UrlsEmpty while none were received.
     */
    fun getUrls(): Urls
}
