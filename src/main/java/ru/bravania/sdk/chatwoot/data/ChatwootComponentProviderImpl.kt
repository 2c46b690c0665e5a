/*
 * Supplies a chat component by first resolving settings and then either reusing or building the
 * component. Settings come from app properties turned into a name-to-value map, and the endpoint
 * and inbox id are then checked. If fetching the properties fails, the code falls back to a cached
 * copy, while missing keys fail with dedicated exceptions. Building a component also reads the
 * feature config for the auto-update flag. The cached settings-and-component pair is the only
 * mutable state, and it is read and written under the instance lock.
 */
package ru.bravania.sdk.chatwoot.data

import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.OkHttpClient
import ru.bravania.lib.chatwoot.ChatwootComponent
import ru.bravania.lib.chatwoot.DefaultChatwootComponent
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.appproperties.domain.AppPropertiesInteractor
import ru.bravania.sdk.appproperties.domain.model.AppProperties
import ru.bravania.sdk.chatwoot.domain.ChatwootComponentProvider
import ru.bravania.sdk.chatwoot.domain.EmptyChatwootEndpointException
import ru.bravania.sdk.chatwoot.domain.EmptyChatwootInboxIdException
import ru.bravania.sdk.chatwoot.domain.model.ChatwootSettings
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

private const val KEY_APP_PROPERTIES = "appProperties"

private const val KEY_ENDPOINT = "chatwootApiUrl"

private const val KEY_INBOX_ID = "chatwootInboxIdentifier"

private const val TAG = "ChatwootComponentProvider"

/**
 * The chat server's address and inbox come from the identity server's app properties; when those
 * cannot be read, the copy the app properties repository cached is used. The component is built
 * once per pair of settings and reused while they stay the same.
 */
internal class ChatwootComponentProviderImpl(
    private val appPropertiesInteractor: AppPropertiesInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val cacheStorage: CacheStorage,
    private val transport: OkHttpClient,
    private val transportScheduler: Scheduler,
    private val scheduler: Scheduler
) : ChatwootComponentProvider {

    /**
     * Holds the last settings and the component built from them. Every build overwrites it, so at
     * most one component is kept.
     */
    private var cached: Pair<ChatwootSettings, ChatwootComponent>? = null

    /**
     * Each subscription reads the settings again. For example, if the cache holds (A, c1),
     * settings A return c1 without reading the feature config, while settings B build c2 and
     * replace the cache.
     */
    override val chatwootComponent: Single<ChatwootComponent>
        get() = getSettings()
            .flatMap { settings ->
                synchronized(this) { cached?.takeIf { it.first == settings }?.second }
                    ?.let { Single.just(it) }
                    ?: createComponent(settings)
            }
            .doOnSubscribe { SLog.v(TAG, "[chatwootComponent] no args") }
            .doOnSuccess { SLog.v(TAG, "[chatwootComponent] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[chatwootComponent] failed: %s", it) }

    /**
     * The component is stored only after the feature config call succeeds. If that call fails, the
     * earlier cached pair stays unchanged.
     */
    private fun createComponent(settings: ChatwootSettings): Single<ChatwootComponent> =
        featureConfigInteractor.getChatwootConfig()
            .map { config ->
                val component: ChatwootComponent = DefaultChatwootComponent(
                    endpoint = settings.endpoint,
                    inboxId = settings.inboxId,
                    autoUpdateEnabled = config.autoUpdateEnabled,
                    transport = transport,
                    scheduler = transportScheduler
                )
                synchronized(this) { cached = settings to component }
                component
            }

    /**
     * Runs on the injected scheduler. Only a failure of the app properties fetch falls back to the
     * cache, and if the cache has nothing the original fetch error is passed on.
     */
    private fun getSettings(): Single<ChatwootSettings> =
        appPropertiesInteractor.getAppProperties()
            .onErrorResumeNext { error ->
                getCachedAppProperties()?.let { Single.just(it) } ?: Single.error(error)
            }
            .map { appProperties ->
                val properties = appProperties.properties.associate { it.name to it.value }
                val endpoint = properties[KEY_ENDPOINT]
                // Null, empty and whitespace-only values fail with distinct exceptions. The
                // endpoint is checked first, so when both values are missing only the endpoint
                // error is reported.
                if (endpoint.isNullOrBlank()) throw EmptyChatwootEndpointException()
                val inboxId = properties[KEY_INBOX_ID]
                if (inboxId.isNullOrBlank()) throw EmptyChatwootInboxIdException()
                ChatwootSettings(endpoint = endpoint, inboxId = inboxId)
            }
            .subscribeOn(scheduler)

    /**
     * A null result here makes getSettings rethrow the original fetch error.
     */
    private fun getCachedAppProperties(): AppProperties? =
        cacheStorage.getTyped(KEY_APP_PROPERTIES, AppProperties::class.java)
}
