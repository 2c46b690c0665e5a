package ru.bravania.app.network

import android.content.Context
import ru.bravania.sdk.featureconfig.data.parser.FeatureParser
import ru.bravania.sdk.featureconfig.domain.model.Urls
import ru.bravania.sdk.featureconfig.domain.model.UrlsEmpty

/**
 * Reads the addresses that the SDK's feature config stores as JSON and parses them.
 */
class UrlsStorageImpl(context: Context) : UrlsStorage {

    private val storage = ru.bravania.sdk.featureconfig.UrlsStorageImpl(context)

    override fun getUrls(): Urls {
        val json = storage.getUrls()
        if (json.isBlank()) {
            return UrlsEmpty
        }
        // Gson returns null for a JSON null, which counts as no addresses.
        @Suppress("USELESS_ELVIS")
        return FeatureParser.parseUrls(json) ?: UrlsEmpty
    }
}
