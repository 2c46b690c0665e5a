/*
 * Loads support links from the network client, either for one device or without a device id. Each
 * successful raw response is cached under a key built from the device id. On any error, the cached
 * response for that same key is used instead. Both fresh and cached responses then go through the
 * same mapping to domain links.
 */
package ru.bravania.sdk.docs.data

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.docs.Links
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.docs.domain.DocsRepository
import ru.bravania.sdk.docs.domain.model.IconUrlEmpty
import ru.bravania.sdk.docs.domain.model.IconUrlImpl
import ru.bravania.sdk.docs.domain.model.Link
import ru.bravania.sdk.docs.domain.model.LinkUrlEmpty
import ru.bravania.sdk.docs.domain.model.LinkUrlImpl
import ru.bravania.lib.slnet.model.docs.Link as SLink

private const val TAG = "DocsRepository"
private const val LINKS_KEY_PREFIX = "app_support_links_"
/**
 * Stands in for a null device id in the cache key, so every request without a device shares the
 * key "app_support_links_-1".
 */
private const val DEFAULT_DEVICE_ID = -1L
private const val ICON_FILE_NAME = "icon.png"

class DocsRepositoryImpl(
    private val iconsBaseUrl: String,
    private val slnetClient: SlnetClient,
    private val cacheStorage: CacheStorage,
    private val scheduler: Scheduler,
) : DocsRepository {

    /**
     * The raw response is cached before mapping, so the cache holds network models and a fallback
     * is mapped exactly like a fresh result. The doOnSubscribe logging is declared after
     * subscribeOn, so it runs on the subscriber's thread, while the fetch runs on the given
     * scheduler.
     */
    override fun getLinks(deviceId: Long?): Single<List<Link>> =
        (deviceId?.let { slnetClient.docs.getLinks(it) } ?: slnetClient.docs.getLinks())
            .doOnSuccess { putLinks(cacheStorage, deviceId ?: DEFAULT_DEVICE_ID, it) }
            // On a network failure fall back to the cached links, if any
            .onErrorResumeNext {
                // When nothing is cached for this key, the original error is re-emitted unchanged.
                getLinks(cacheStorage, deviceId ?: DEFAULT_DEVICE_ID)?.let { cached ->
                    Single.just(cached)
                } ?: Single.error(it)
            }
            .map { mapToDomain(it) }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[getLinks] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v(TAG, "[getLinks] links: %s", it) }
            .doOnError { SLog.e(TAG, "[getLinks] failed: %s", it) }

    /**
     * A null links list maps to an empty list rather than an error.
     */
    private fun mapToDomain(links: Links): List<Link> =
        links
            .links
            .orEmpty()
            .map { mapToDomain(it) }

    /**
     * With base "B" and icon "wifi", the icon URL is "B/wifi/icon.png". A missing icon or ref
     * becomes the matching empty marker, and a missing order becomes Int.MAX_VALUE, which places
     * the link last in an ascending sort.
     */
    private fun mapToDomain(link: SLink): Link =
        Link(
            nameId = link.name.orEmpty(),
            descriptionId = link.description.orEmpty(),
            iconUrl = link.icon?.let { IconUrlImpl("$iconsBaseUrl/$it/$ICON_FILE_NAME") } ?: IconUrlEmpty,
            url = link.ref?.let { LinkUrlImpl(it) } ?: LinkUrlEmpty,
            order = link.order ?: Int.MAX_VALUE,
        )
}

internal fun putLinks(cacheStorage: CacheStorage, deviceId: Long, links: Links) {
    cacheStorage.putTyped(
        key = getLinksKey(deviceId),
        value = links,
    )
}

/**
 * Uses the same key as putLinks, so a read only sees links stored for the same device id.
 */
internal fun getLinks(cacheStorage: CacheStorage, deviceId: Long): Links? =
    cacheStorage.getTyped<Links>(
        getLinksKey(deviceId),
        Links::class.java,
    )

/**
 * A device id of 42 gives "app_support_links_42".
 */
private fun getLinksKey(deviceId: Long): String = "$LINKS_KEY_PREFIX$deviceId"
