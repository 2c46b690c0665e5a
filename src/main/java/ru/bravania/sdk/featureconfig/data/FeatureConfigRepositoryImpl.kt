/*
 * Reads feature settings from a remote config as raw strings, keeps a time-stamped copy of each in
 * CacheStorage, and turns them into domain models through FeatureParser. Each public getter pairs
 * a remote Single, which writes the cache when it succeeds, with a local read of that cache. The
 * pair is combined in one of several ways: remote first with the cache as fallback, the cached
 * value and then the remote one as a Flowable, or the cache while its two-hour ttl holds and the
 * remote otherwise. Feature groups add a step: they read a list of remote keys and pick the one
 * for the requested FeatureConfig before fetching its value. Base urls go to UrlsStorage instead
 * of the cache. Each public chain is subscribed on the injected scheduler, and every cache entry
 * is built by createEntry from timeProvider's current time.
 */
package ru.bravania.sdk.featureconfig.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

import ru.bravania.lib.log.SLog
import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.featureconfig.data.parser.FeatureParser
import ru.bravania.sdk.featureconfig.domain.FeatureConfigRepository
import ru.bravania.sdk.featureconfig.domain.UrlsStorage
import ru.bravania.sdk.featureconfig.domain.model.AppUpdateAvailable
import ru.bravania.sdk.featureconfig.domain.model.AsyncTfa
import ru.bravania.sdk.featureconfig.domain.model.ButtonShopLink
import ru.bravania.sdk.featureconfig.domain.model.ChatwootConfig
import ru.bravania.sdk.featureconfig.domain.model.CrcCheck
import ru.bravania.sdk.featureconfig.domain.model.CriticalAppUpdate
import ru.bravania.sdk.featureconfig.domain.model.Feature
import ru.bravania.sdk.featureconfig.domain.model.FeatureConfig
import ru.bravania.sdk.featureconfig.domain.model.HolidayMode
import ru.bravania.sdk.featureconfig.domain.model.HuaweiWatchConfiguration
import ru.bravania.sdk.featureconfig.domain.model.MapBrands
import ru.bravania.sdk.featureconfig.domain.model.MetricaInfo
import ru.bravania.sdk.featureconfig.domain.model.NavigationEventStatus
import ru.bravania.sdk.featureconfig.domain.model.OfflineDeviceVideoLink
import ru.bravania.sdk.featureconfig.domain.model.ParkingPay
import ru.bravania.sdk.featureconfig.domain.model.RateAppStatus
import ru.bravania.sdk.featureconfig.domain.model.ScrollableUi
import ru.bravania.sdk.featureconfig.domain.model.SimPushConfirmation
import ru.bravania.sdk.featureconfig.domain.model.Urls
import ru.bravania.sdk.featureconfig.domain.model.VisionConfig

/**
 * The scheduler is used for both observeOn and subscribeOn throughout, so cache reads, cache
 * writes and parsing run on it rather than on the caller's thread. timeProvider supplies both the
 * creation times written into entries and the clock that isExpired compares against.
 */
internal class FeatureConfigRepositoryImpl(
    private val cacheStorage: CacheStorage,
    private val userIdStorage: UserIdStorage,
    private val urlsStorage: UrlsStorage,
    private val remoteConfig: RemoteConfig,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler,
) : FeatureConfigRepository {

    /**
     * Only wraps remoteConfig.fetch() with scheduling and logging. It writes nothing to
     * CacheStorage; the getters fill the cache themselves whenever one of their remote reads
     * succeeds.
     */
    override fun fetchConfig(): Completable = remoteConfig.fetch()
        .observeOn(scheduler)
        .subscribeOn(scheduler)
        .doOnSubscribe { SLog.v(TAG, "[fetchConfig] no args") }
        .doOnComplete { SLog.v(TAG, "[fetchConfig] completed") }
        .doOnError { SLog.e(TAG, "[fetchConfig] failed: %s", it) }

    // Starts a remote refresh in the background and answers with the stored urls.
    override fun getBaseUrl(): Single<Urls> = getBaseUrlRemote()
        .let { getBaseUrlLocal() }
        .map { FeatureParser.parseUrls(it) }

    /**
     * Reads urlsStorage on each subscription, not when getBaseUrl is called. getBaseUrl starts the
     * remote refresh first and does not wait for it, so this read may still return the urls from
     * before that refresh. The refreshed urls reach a later call.
     */
    private fun getBaseUrlLocal(): Single<String> = Single.fromCallable { urlsStorage.getUrls() }
        .observeOn(scheduler)
        .subscribeOn(scheduler)

    /**
     * Subscribes at once, so the remote read happens as soon as getBaseUrl is invoked, even if its
     * Single is never subscribed. The returned Disposable is discarded by getBaseUrl's let. A
     * success writes the string to urlsStorage rather than CacheStorage, so it carries no ttl. A
     * failure only logs, and the stored urls stay as they were.
     */
    private fun getBaseUrlRemote(): Disposable = remoteConfig.getString(KEY_URLS)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getBaseUrlRemote] succeed: %s", it) }
        .subscribeOn(scheduler)
        .subscribe(
            { urlsStorage.saveUrls(it) },
            { SLog.e(TAG, "[getBaseUrlRemote] failed: %s", it) },
        )

    /**
     * Remote first: a successful read is cached by getCriticalAppUpdateInfoRemote before it is
     * parsed. Any remote error, including one thrown while writing the cache, switches to the
     * cached string whatever its age, because the local read does not check ttl. The Single fails
     * only when both the remote read and the cache read fail.
     */
    override fun getCriticalAppUpdateInfo(): Single<CriticalAppUpdate> {
        return getCriticalAppUpdateInfoRemote()
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .onErrorResumeNext(Function { getCriticalAppUpdateInfoLocal() })
            .map { FeatureParser.parseCriticalAppUpdate(it) }
    }

    /**
     * With nothing cached the callable returns null, which RxJava's fromCallable reports as an
     * error, and that error ends getCriticalAppUpdateInfo. There is no subscribeOn here. The chain
     * subscribes it on the thread that delivered the remote error, which the caller's observeOn
     * places on scheduler.
     */
    private fun getCriticalAppUpdateInfoLocal(): Single<String> {
        return Single.fromCallable<String> {
            getCriticalAppUpdate(cacheStorage)?.data
        }.observeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getCriticalAppUpdateInfoLocal] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getCriticalAppUpdateInfoLocal] failed: %s", it) }
    }

    /**
     * The doOnSuccess callbacks run in order, so the value is logged before it is put into the
     * cache. It is stored under the same key it was read from remotely. A put that throws turns
     * the success into an error.
     */
    private fun getCriticalAppUpdateInfoRemote(): Single<String> {
        return remoteConfig.getString(KEY_CRITICAL_APP_UPDATE)
            .observeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getCriticalAppUpdateInfoRemote] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getCriticalAppUpdateInfoRemote] failed: %s", it) }
            .doOnSuccess { putCriticalAppUpdate(cacheStorage, it) }
    }

    /**
     * Same remote-then-cache path as getCriticalAppUpdateInfo, under KEY_APP_UPDATE_AVAILABLE. The
     * cached string is used only after a remote error, and a missing cache entry makes the Single
     * fail.
     */
    override fun getAppUpdateAvailableInfo(): Single<AppUpdateAvailable> {
        return getAppUpdateAvailableInfoRemote()
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .onErrorResumeNext(Function { getAppUpdateAvailableInfoLocal() })
            .map { FeatureParser.parseAppUpdateAvailable(it) }
    }

    private fun getAppUpdateAvailableInfoLocal(): Single<String> {
        return Single.fromCallable<String> {
            getAppUpdateAvailable(cacheStorage)?.data
        }.observeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getAppUpdateAvailableInfoLocal] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getAppUpdateAvailableInfoLocal] failed: %s", it) }
    }

    private fun getAppUpdateAvailableInfoRemote(): Single<String> {
        return remoteConfig.getString(KEY_APP_UPDATE_AVAILABLE)
            .observeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getAppUpdateAvailableInfoRemote] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getAppUpdateAvailableInfoRemote] failed: %s", it) }
            .doOnSuccess { putAppUpdateAvailable(cacheStorage, it) }
    }

    /**
     * Emits up to two values: the cached string first, then the remote one. concatWith subscribes
     * the remote Single only after the local one has succeeded. With nothing cached, the first
     * item is parsed from an empty string. A remote error ends the Flowable after the cached item.
     * A remote success also rewrites the cache, so the next subscriber gets it first. Example:
     * cache holds A and remote returns B, which gives parse(A), then parse(B), and B is cached.
     */
    override fun getMapBrands(): Flowable<MapBrands> = getMapBrandsLocal()
        .observeOn(scheduler)
        .concatWith(getMapBrandsRemote())
        .map { FeatureParser.parseMapBrands(it) }
        .subscribeOn(scheduler)

    /**
     * orEmpty turns a missing entry into an empty string, so this Single does not fail for lack of
     * a cache and the Flowable always has its first item. The entry's ttl is not checked here.
     */
    private fun getMapBrandsLocal(): Single<String> = Single.fromCallable {
        getMapBrands(cacheStorage)?.data.orEmpty()
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getMapBrandsLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getMapBrandsLocal] failed: %s", it) }

    private fun getMapBrandsRemote(): Single<String> = remoteConfig.getString(KEY_MAP_BRANDS)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getMapBrandsRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getMapBrandsRemote] failed: %s", it) }
        .doOnSuccess { putMapBrands(cacheStorage, it) }

    /**
     * Same cached-then-remote sequence as getMapBrands. Subscribers get one or two HolidayMode
     * values, and the first may be parsed from an empty string.
     */
    override fun getHolidayMode(): Flowable<HolidayMode> = getHolidayModeLocal()
        .observeOn(scheduler)
        .concatWith(getHolidayModeRemote())
        .map { FeatureParser.parseHolidayMode(it) }
        .subscribeOn(scheduler)

    private fun getHolidayModeLocal(): Single<String> = Single.fromCallable {
        getHolidayMode(cacheStorage)?.data.orEmpty()
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getHolidayModeLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getHolidayModeLocal] failed: %s", it) }

    private fun getHolidayModeRemote(): Single<String> = remoteConfig.getString(KEY_HOLIDAY_MODE)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getHolidayModeRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getHolidayModeRemote] failed: %s", it) }
        .doOnSuccess { putHolidayMode(cacheStorage, it) }

    /**
     * Same cached-then-remote sequence as getMapBrands, under KEY_PARKING_PAY.
     */
    override fun getParkingPay(): Flowable<ParkingPay> = getParkingPayLocal()
        .observeOn(scheduler)
        .concatWith(getParkingPayRemote())
        .map { FeatureParser.parseParkingPay(it) }
        .subscribeOn(scheduler)

    private fun getParkingPayLocal(): Single<String> = Single.fromCallable {
        getParkingPay(cacheStorage)?.data.orEmpty()
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getParkingPayLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getParkingPayLocal] failed: %s", it) }

    private fun getParkingPayRemote(): Single<String> = remoteConfig.getString(KEY_PARKING_PAY)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getParkingPayRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getParkingPayRemote] failed: %s", it) }
        .doOnSuccess { putParkingPay(cacheStorage, it) }

    /**
     * Same cached-then-remote sequence as getMapBrands, under KEY_BUTTON_SHOP_LINK.
     */
    override fun getButtonShopLink(): Flowable<ButtonShopLink> = getButtonShopLinkLocal()
        .observeOn(scheduler)
        .concatWith(getButtonShopLinkRemote())
        .map { FeatureParser.parseButtonShopLink(it) }
        .subscribeOn(scheduler)

    private fun getButtonShopLinkLocal(): Single<String> = Single.fromCallable {
        getButtonShopLink(cacheStorage)?.data.orEmpty()
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getButtonShopLinkLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getButtonShopLinkLocal] failed: %s", it) }

    private fun getButtonShopLinkRemote(): Single<String> = remoteConfig.getString(KEY_BUTTON_SHOP_LINK)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getButtonShopLinkRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getButtonShopLinkRemote] failed: %s", it) }
        .doOnSuccess { putButtonShopLink(cacheStorage, it) }

    /**
     * Remote first, with the cached string as fallback. Unlike the Flowable getters, the fallback
     * has no orEmpty, so with nothing cached the error from fromCallable ends the Single.
     */
    override fun getHuaweiWatchConfiguration(): Single<HuaweiWatchConfiguration> = getHuaweiWatchConfigurationRemote()
        .observeOn(scheduler)
        .onErrorResumeNext(Function { getHuaweiWatchConfigurationLocal() })
        .map { FeatureParser.parseHuaweiWatchConfiguration(it) }
        .subscribeOn(scheduler)

    private fun getHuaweiWatchConfigurationLocal(): Single<String> = Single.fromCallable<String> {
        getHuaweiWatchConfiguration(cacheStorage)?.data
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getHuaweiWatchConfigurationLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getHuaweiWatchConfigurationLocal] failed: %s", it) }

    private fun getHuaweiWatchConfigurationRemote(): Single<String> = remoteConfig.getString(KEY_HUAWEI_WATCH_CONFIGURATION)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getHuaweiWatchConfigurationRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getHuaweiWatchConfigurationRemote] failed: %s", it) }
        .doOnSuccess { putHuaweiWatchConfiguration(cacheStorage, it) }

    /**
     * Remote first, with the cached string as fallback. A missing cache entry after a remote error
     * makes the Single fail, as in getHuaweiWatchConfiguration.
     */
    override fun getChatwootConfig(): Single<ChatwootConfig> = getChatwootConfigRemote()
        .observeOn(scheduler)
        .onErrorResumeNext(Function { getChatwootConfigLocal() })
        .map { FeatureParser.parseChatwootConfig(it) }
        .subscribeOn(scheduler)

    private fun getChatwootConfigLocal(): Single<String> = Single.fromCallable<String> {
        getChatwootConfig(cacheStorage)?.data
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getChatwootConfigLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getChatwootConfigLocal] failed: %s", it) }

    private fun getChatwootConfigRemote(): Single<String> = remoteConfig.getString(KEY_CHATWOOT_CONFIG)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getChatwootConfigRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getChatwootConfigRemote] failed: %s", it) }
        .doOnSuccess { putChatwootConfig(cacheStorage, it) }

    /**
     * Same cached-then-remote sequence as getMapBrands, under KEY_NAVIGATION_EVENT_STATUS.
     */
    override fun getNavigationEventStatus(): Flowable<NavigationEventStatus> = getNavigationEventStatusLocal()
        .observeOn(scheduler)
        .concatWith(getNavigationEventStatusRemote())
        .map { FeatureParser.parseNavigationEventStatus(it) }
        .subscribeOn(scheduler)

    private fun getNavigationEventStatusLocal(): Single<String> = Single.fromCallable {
        getNavigationEventStatus(cacheStorage)?.data.orEmpty()
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getNavigationEventStatusLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getNavigationEventStatusLocal] failed: %s", it) }

    private fun getNavigationEventStatusRemote(): Single<String> = remoteConfig.getString(KEY_NAVIGATION_EVENT_STATUS)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getNavigationEventStatusRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getNavigationEventStatusRemote] failed: %s", it) }
        .doOnSuccess { putNavigationEventStatus(cacheStorage, it) }

    // Uses the cached status while it is fresh, otherwise asks the remote config.
    override fun getRateAppStatus(): Single<RateAppStatus> = Single
        .defer {
            // defer reads the cache at each subscription, not when getRateAppStatus is called, so
            // every subscriber sees the entry as it is at that moment.
            val entry = getRateAppStatus(cacheStorage)
            // An entry counts as fresh while its ttl is not below now. Example: an entry written
            // at 1_000_000 serves until now reaches 8_200_000, and from 8_200_001 the remote is
            // asked. While the entry is fresh no remote call is made. Each successful remote read
            // rewrites the entry and starts a new two-hour window.
            if (entry != null && !entry.isExpired) {
                Single.just(entry.data)
            } else {
                SLog.w(TAG, "[getRateAppStatus] rejected (expired or null): %s", entry)
                // The stale entry is not used as a fallback here, so a remote failure ends the
                // Single with that error.
                getRateAppStatusRemote()
            }
        }
        .observeOn(scheduler)
        .map { FeatureParser.parseRateAppStatus(it) }
        .doOnSuccess { SLog.v(TAG, "[getRateAppStatus] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getRateAppStatus] failed: %s", it) }
        .subscribeOn(scheduler)

    private fun getRateAppStatusRemote(): Single<String> = remoteConfig.getString(KEY_RATE_APP)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getRateAppStatusRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getRateAppStatusRemote] failed: %s", it) }
        .doOnSuccess { putRateAppStatus(cacheStorage, it) }

    /**
     * Single-shot counterpart of getFeatureConfig. It reads the remote key list first and the
     * cached list on error; Maybe.toSingle fails with NoSuchElementException when none is cached.
     * If no key matches the type, the mapper returns null, which RxJava's map reports as an error,
     * so flatMap never receives a null key. The value is then read remotely under that key,
     * falling back to the copy cached per type, which fails when absent. userId is read at parse
     * time.
     */
    override fun fetchFeatureConfig(type: FeatureConfig): Single<Feature> = getFeatureKeysRemote()
        .observeOn(scheduler)
        .onErrorResumeNext(Function { getFeatureKeysLocal().toSingle() })
        .map { FeatureParser.parseKeys(it) }
        .map { getGroupKey(it, type) }
        .flatMap { key ->
            getFeatureRemote(key!!, type)
                .onErrorResumeNext(Function { getFeatureLocal(type) })
                .map { FeatureParser.parse(key, type, it, userIdStorage.userId)  }
        }.doOnSuccess { SLog.v(TAG, "[getFeatureConfig] feature: %s", it) }
        .doOnError { SLog.e(TAG, "[getFeatureConfig] failed: %s", it) }
        .subscribeOn(scheduler)

    /**
     * Emits up to two key lists: the cached one, if any, then the remote one. flatMap runs an
     * inner stream for each list without waiting, and each inner stream emits the cached feature
     * and then the remote one. With cached keys that is up to four Features, and the two inner
     * streams may interleave. A cached feature that can't be read (none cached yet) is skipped,
     * so the remote one still comes; an error of the keys or of the remote feature ends the Flowable.
     */
    override fun getFeatureConfig(type: FeatureConfig): Flowable<Feature> = getFeatureKeysLocal()
        .observeOn(scheduler)
        .toFlowable()
        .concatWith(getFeatureKeysRemote())
        .map { FeatureParser.parseKeys(it) }
        .map { getGroupKey(it, type) }
        .flatMap { key ->
            getFeatureLocal(type)
                .toFlowable()
                .onErrorResumeNext(Flowable.empty<String>())
                .concatWith(getFeatureRemote(key!!, type))
                .map { FeatureParser.parse(key, type, it, userIdStorage.userId) }
        }.doOnNext { SLog.v(TAG, "[getFeatureConfig] feature: %s", it) }
        .doOnError { SLog.e(TAG, "[getFeatureConfig] failed: %s", it) }
        .subscribeOn(scheduler)

    /**
     * Caches under remoteConfigCacheKey(type), not under key. The cached value for a type
     * therefore survives a change of its group key, and getFeatureLocal finds it by type alone.
     * Here the put runs before the log.
     */
    private fun getFeatureRemote(key: String, type: FeatureConfig): Single<String> = remoteConfig.getString(key)
        .observeOn(scheduler)
        .doOnSuccess { putFeature(cacheStorage, type, it) }
        .doOnSuccess { SLog.v(TAG, "[getFeatureRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getFeatureRemote] failed: %s", it) }

    /**
     * Part of the repository interface, so it can refresh the key list on its own. A success
     * stores the raw list under GROUP_KEYS, which differs from the remote key KEY_FEATURE_KEYS,
     * and getFeatureKeysLocal reads it back from there.
     */
    override fun getFeatureKeysRemote(): Single<String> = remoteConfig.getString(KEY_FEATURE_KEYS)
        .observeOn(scheduler)
        .doOnSuccess { putGroupKeys(cacheStorage, it) }
        .doOnSuccess { SLog.v(TAG, "[getFeatureKeysRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getFeatureKeysRemote] failed: %s", it) }
        .subscribeOn(scheduler)

    /**
     * Takes the first key in list order that ends with the type's suffix. Example: for
     * ["x_feedback_reply_time", "y_feedback_reply_time"], FEEDBACK_REPLY_TIME gives
     * "x_feedback_reply_time". The result is null when nothing matches. The when has no else
     * branch, so it compiles only while these cases cover every FeatureConfig value, and a new
     * value needs its own suffix here.
     */
    private fun getGroupKey(keys: List<String>, type: FeatureConfig): String? = when (type) {
        FeatureConfig.FEEDBACK_REPLY_TIME -> keys.find { it.endsWith("feedback_reply_time") }
        FeatureConfig.HERE_AVAILABLE -> keys.find { it.endsWith("i_am_here_wizard_available") }
    }

    /**
     * Maybe.defer reads the cache at subscription time and completes empty, rather than failing,
     * when no list was stored. In getFeatureConfig the Flowable then starts straight with the
     * remote list. The entry's ttl is ignored, so a list of any age is used.
     */
    private fun getFeatureKeysLocal(): Maybe<String> = Maybe.defer {
        getGroupKeys(cacheStorage)?.data
            ?.let { Maybe.just(it) }
            ?: Maybe.empty()
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getFeatureKeysLocal] keys: %s", it) }
        .doOnError { SLog.e(TAG, "[getFeatureKeysLocal] failed: %s", it) }

    /**
     * Looked up by type, not by group key. With nothing cached, fromCallable gets null and errors.
     * getFeatureConfig turns that error into an empty stream, while fetchFeatureConfig lets it end
     * the Single.
     */
    private fun getFeatureLocal(featureConfig: FeatureConfig): Single<String> = Single.fromCallable<String> {
        getFeature(cacheStorage, featureConfig)?.data
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getFeatureLocal] keys: %s", it) }
        .doOnError { SLog.e(TAG, "[getFeatureLocal] failed: %s", it) }

    /**
     * Passes the fallback Single itself rather than a Function. The Single is built here, but
     * fromCallable still reads the cache only when it is subscribed after a remote error. With
     * nothing cached, the parser receives an empty string.
     */
    override fun getOfflineDeviceVideoLink(): Single<OfflineDeviceVideoLink> = getOfflineDeviceVideoLinkRemote()
        .observeOn(scheduler)
        .onErrorResumeNext(getOfflineDeviceVideoLinkLocal())
        .map { FeatureParser.parseOfflineDeviceVideoLink(it) }
        .subscribeOn(scheduler)

    private fun getOfflineDeviceVideoLinkLocal(): Single<String> = Single.fromCallable {
        getOfflineDeviceVideoLink(cacheStorage)?.data.orEmpty()
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getOfflineDeviceVideoLinkLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getOfflineDeviceVideoLinkLocal] failed: %s", it) }

    private fun getOfflineDeviceVideoLinkRemote(): Single<String> = remoteConfig
        .getString(KEY_OFFLINE_DEVICE_VIDEO_LINK)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getOfflineDeviceVideoLinkRemote] succeed: %s", it) }
        .doOnError { SLog.v(TAG, "[getOfflineDeviceVideoLinkRemote] failed: %s", it) }
        .doOnSuccess { putOfflineDeviceVideoLink(cacheStorage, it) }

    /**
     * Remote first. On any remote error the cached string is used, or an empty string when none is
     * stored, and FeatureParser.parseAsyncTfa receives that value.
     */
    override fun getAsyncTfa(): Single<AsyncTfa> = getAsyncTfaRemote()
        .observeOn(scheduler)
        .onErrorResumeNext(Function { getAsyncTfaLocal() })
        .map { FeatureParser.parseAsyncTfa(it) }
        .subscribeOn(scheduler)

    private fun getAsyncTfaLocal(): Single<String> = Single.fromCallable {
        getAsyncTfa(cacheStorage)?.data.orEmpty()
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getAsyncTfaLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getAsyncTfaLocal] failed: %s", it) }

    private fun getAsyncTfaRemote(): Single<String> = remoteConfig
        .getString(KEY_ASYNC_TFA)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getAsyncTfaRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getAsyncTfaRemote] failed: %s", it) }
        .doOnSuccess { putAsyncTfa(cacheStorage, it) }

    /**
     * Remote first with the cached string as fallback. A missing entry yields an empty string, not
     * an error.
     */
    override fun getSimPushContactConfirmation(): Single<SimPushConfirmation> = getSimPushContactConfirmationRemote()
        .observeOn(scheduler)
        .onErrorResumeNext(Function { getSimPushContactConfirmationLocal() })
        .map { FeatureParser.parseSimPushContactConfirmation(it) }
        .subscribeOn(scheduler)

    private fun getSimPushContactConfirmationLocal(): Single<String> = Single.fromCallable {
        getSimPushConfirmation(cacheStorage)?.data.orEmpty()
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getSimPushContactConfirmationLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getSimPushContactConfirmationLocal] failed: %s", it) }

    private fun getSimPushContactConfirmationRemote(): Single<String> = remoteConfig
        .getString(KEY_SIM_PUSH_CONTACT_CONFIRMATION)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getSimPushContactConfirmationRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getSimPushContactConfirmationRemote] failed: %s", it) }
        .doOnSuccess { putSimPushConfirmation(cacheStorage, it) }

    /**
     * Remote first with the cached string as fallback. A missing entry yields an empty string, not
     * an error.
     */
    override fun getCrcCheck(): Single<CrcCheck> = getCrcCheckRemote()
        .observeOn(scheduler)
        .onErrorResumeNext(Function { getCrcCheckLocal() })
        .map { FeatureParser.parseCrcCheck(it) }
        .subscribeOn(scheduler)

    private fun getCrcCheckLocal(): Single<String> = Single.fromCallable {
        getCrcCheck(cacheStorage)?.data.orEmpty()
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getCrcCheckLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getCrcCheckLocal] failed: %s", it) }

    private fun getCrcCheckRemote(): Single<String> = remoteConfig
        .getString(KEY_CRC_CHECK)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getCrcCheckRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getCrcCheckRemote] failed: %s", it) }
        .doOnSuccess { putCrcCheck(cacheStorage, it) }

    /**
     * Cached then remote like getMapBrands, but distinctUntilChanged drops the remote item when
     * its parsed value equals the previous one by equals. A subscriber therefore sees two items
     * only when the value changed. A remote success is still written to the cache for the next
     * subscriber.
     */
    override fun getScrollableUi(): Flowable<ScrollableUi> = getScrollableUiLocal()
        .observeOn(scheduler)
        .concatWith(getScrollableUiRemote())
        .map { FeatureParser.parseScrollableUi(it) }
        .distinctUntilChanged()
        .subscribeOn(scheduler)

    private fun getScrollableUiLocal(): Single<String> = Single.fromCallable {
        getScrollableUiDefault(cacheStorage)?.data.orEmpty()
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getScrollableUiDefaultLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getScrollableUiDefaultLocal] failed: %s", it) }

    private fun getScrollableUiRemote(): Single<String> = remoteConfig
        .getString(KEY_SCROLLABLE_UI)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getScrollableUiDefaultRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getScrollableUiDefaultRemote] failed: %s", it) }
        .doOnSuccess { putScrollableUiDefault(cacheStorage, it) }

    /**
     * Cache first while the entry is fresh: a non-expired entry answers without any remote call.
     * Otherwise switchIfEmpty subscribes the remote read, whose success is cached for another two
     * hours. An expired entry is not used as a fallback, so a remote error makes the Single fail.
     */
    override fun getMetricaInfo(): Single<MetricaInfo> = getMetricaInfoLocal()
        .observeOn(scheduler)
        .switchIfEmpty(getMetricaInfoRemote())
        .map { FeatureParser.parseMetricaInfo(it) }
        .subscribeOn(scheduler)

    /**
     * takeIf drops an expired entry, so a missing entry and an expired one both complete empty.
     * The same ttl-against-now rule as getRateAppStatus decides freshness.
     */
    private fun getMetricaInfoLocal(): Maybe<String> = Maybe.defer {
        getMetricaInfo(cacheStorage)
            ?.takeIf { !it.isExpired }
            ?.data
            ?.let { Maybe.just(it) }
            ?: Maybe.empty()
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getMetricaInfoLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getMetricaInfoLocal] failed: %s", it) }

    private fun getMetricaInfoRemote(): Single<String> = remoteConfig
        .getString(KEY_METRICA_INFO)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getMetricaInfoRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getMetricaInfoRemote] failed: %s", it) }
        .doOnSuccess { putMetricaInfo(cacheStorage, it) }

    /**
     * Same fresh-cache-then-remote path as getMetricaInfo, under KEY_VISION.
     */
    override fun getVisionConfig(): Single<VisionConfig> = getVisionConfigLocal()
        .observeOn(scheduler)
        .switchIfEmpty(getVisionConfigRemote())
        .map { FeatureParser.parseVisionConfig(it) }
        .subscribeOn(scheduler)

    private fun getVisionConfigLocal(): Maybe<String> = Maybe.defer {
        getVisionConfig(cacheStorage)
            ?.takeIf { !it.isExpired }
            ?.data
            ?.let { Maybe.just(it) }
            ?: Maybe.empty()
    }.observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getVisionConfigLocal] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getVisionConfigLocal] failed: %s", it) }

    private fun getVisionConfigRemote(): Single<String> = remoteConfig
        .getString(KEY_VISION)
        .observeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getVisionConfigRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getVisionConfigRemote] failed: %s", it) }
        .doOnSuccess { putVisionConfig(cacheStorage, it) }

    /**
     * Stores the raw key list under GROUP_KEYS. createEntry stamps it with a ttl, but that ttl is
     * not checked when the list is read back.
     */
    private fun putGroupKeys(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(GROUP_KEYS, createEntry(entry))
    }

    /**
     * Returns null when nothing is stored under the key. Callers turn that null into an empty
     * Maybe, a fromCallable error or an empty string, depending on the getter.
     */
    private fun getGroupKeys(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[GROUP_KEYS, String::class.java]

    /**
     * For each single setting, the cache key equals its remote-config key, so the remote value and
     * its cached copy share one name. Only the feature key list (GROUP_KEYS) and per-type features
     * (remoteConfigCacheKey) use separate cache keys.
     */
    private fun getCriticalAppUpdate(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_CRITICAL_APP_UPDATE, String::class.java]

    private fun putCriticalAppUpdate(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_CRITICAL_APP_UPDATE, createEntry(entry))
    }

    private fun getAppUpdateAvailable(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_APP_UPDATE_AVAILABLE, String::class.java]

    private fun putAppUpdateAvailable(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_APP_UPDATE_AVAILABLE, createEntry(entry))
    }

    private fun getMapBrands(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_MAP_BRANDS, String::class.java]

    private fun putMapBrands(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_MAP_BRANDS, createEntry(entry))
    }

    private fun getHolidayMode(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_HOLIDAY_MODE, String::class.java]

    private fun putHolidayMode(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_HOLIDAY_MODE, createEntry(entry))
    }

    private fun getParkingPay(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_PARKING_PAY, String::class.java]

    private fun putParkingPay(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_PARKING_PAY, createEntry(entry))
    }

    private fun getButtonShopLink(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_BUTTON_SHOP_LINK, String::class.java]

    private fun putButtonShopLink(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_BUTTON_SHOP_LINK, createEntry(entry))
    }

    private fun getHuaweiWatchConfiguration(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_HUAWEI_WATCH_CONFIGURATION, String::class.java]

    private fun putHuaweiWatchConfiguration(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_HUAWEI_WATCH_CONFIGURATION, createEntry(entry))
    }

    private fun getChatwootConfig(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_CHATWOOT_CONFIG, String::class.java]

    private fun putChatwootConfig(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_CHATWOOT_CONFIG, createEntry(entry))
    }

    private fun getNavigationEventStatus(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_NAVIGATION_EVENT_STATUS, String::class.java]

    private fun putNavigationEventStatus(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_NAVIGATION_EVENT_STATUS, createEntry(entry))
    }

    private fun getRateAppStatus(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_RATE_APP, String::class.java]

    private fun putRateAppStatus(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_RATE_APP, createEntry(entry))
    }

    /**
     * Per-type key, so both FeatureConfig values keep separate cached features no matter which
     * group key they were fetched with.
     */
    private fun getFeature(cacheStorage: CacheStorage, type: FeatureConfig): TypedEntry<String>? =
        cacheStorage[remoteConfigCacheKey(type), String::class.java]

    private fun putFeature(cacheStorage: CacheStorage, type: FeatureConfig, entry: String) {
        cacheStorage.put(remoteConfigCacheKey(type), createEntry(entry))
    }

    private fun getOfflineDeviceVideoLink(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_OFFLINE_DEVICE_VIDEO_LINK, String::class.java]

    private fun putOfflineDeviceVideoLink(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_OFFLINE_DEVICE_VIDEO_LINK, createEntry(entry))
    }

    private fun getAsyncTfa(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_ASYNC_TFA, String::class.java]

    private fun putAsyncTfa(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_ASYNC_TFA, createEntry(entry))
    }

    private fun getSimPushConfirmation(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_SIM_PUSH_CONTACT_CONFIRMATION, String::class.java]

    private fun putSimPushConfirmation(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_SIM_PUSH_CONTACT_CONFIRMATION, createEntry(entry))
    }

    private fun getCrcCheck(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_CRC_CHECK, String::class.java]

    private fun putCrcCheck(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_CRC_CHECK, createEntry(entry))
    }

    private fun getScrollableUiDefault(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_SCROLLABLE_UI, String::class.java]

    private fun putScrollableUiDefault(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_SCROLLABLE_UI, createEntry(entry))
    }

    private fun getMetricaInfo(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_METRICA_INFO, String::class.java]

    private fun putMetricaInfo(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_METRICA_INFO, createEntry(entry))
    }

    private fun getVisionConfig(cacheStorage: CacheStorage): TypedEntry<String>? =
        cacheStorage[KEY_VISION, String::class.java]

    private fun putVisionConfig(cacheStorage: CacheStorage, entry: String) {
        cacheStorage.put(KEY_VISION, createEntry(entry))
    }

    /**
     * Built from the enum name. Example: HERE_AVAILABLE gives
     * "feature_remote_config_HERE_AVAILABLE_cache". Renaming an enum value therefore orphans its
     * cached feature.
     */
    private fun remoteConfigCacheKey(type: FeatureConfig) =
        "feature_remote_config_${type.name}_cache"

    /**
     * Reads the clock on each access and compares it with the absolute ttl; softTtl plays no part.
     * Example: with ttl 8_200_000 the entry is not expired at now 8_200_000 but is expired at
     * 8_200_001.
     */
    private val <T> TypedEntry<T>.isExpired: Boolean
        get() = ttl < timeProvider.now

    /**
     * Every stored entry lives for two hours from the moment it is written. Example: now =
     * 1_000_000 gives created 1_000_000, ttl 8_200_000 and softTtl 1_002_000. Each put replaces the
     * previous entry and so restarts that window.
     */
    private fun <T> createEntry(data: T): TypedEntry<T> {
        // now is read once, so created, ttl and softTtl share one base time.
        val now = timeProvider.now
        return TypedEntry(
            data = data,
            created = now,
            ttl = now + twoHoursMillis,
            softTtl = now + twoSecondsMillis,
        )
    }

    /**
     * Most KEY_ values serve twice, as the remote-config key and as the CacheStorage key. KEY_URLS
     * and KEY_FEATURE_KEYS are only read remotely; their values are stored in urlsStorage and
     * under GROUP_KEYS respectively.
     */
    companion object {
        private const val TAG = "FeatureConfigRepository"

        /**
         * Cache-only key for the feature key list, whose remote name is KEY_FEATURE_KEYS.
         */
        private const val GROUP_KEYS = "featureKeys"
        private const val KEY_URLS = "sl2_base_url"
        private const val KEY_CRITICAL_APP_UPDATE = "sl2_app_update"
        private const val KEY_APP_UPDATE_AVAILABLE = "sl2_app_update_available"
        private const val KEY_MAP_BRANDS = "sl2_map_brands"
        private const val KEY_HOLIDAY_MODE = "sl2_holiday_mode"
        private const val KEY_PARKING_PAY = "sl2_parking_pay"
        private const val KEY_BUTTON_SHOP_LINK = "sl2_button_shop_link"
        private const val KEY_HUAWEI_WATCH_CONFIGURATION = "sl2_huawei_watch_configuration"
        private const val KEY_CHATWOOT_CONFIG = "sl2_chatwoot_config"
        private const val KEY_NAVIGATION_EVENT_STATUS = "sl2_navigation_event_status"
        private const val KEY_RATE_APP = "sl2_rate_app_status"
        private const val KEY_FEATURE_KEYS = "sl2_feature_keys"
        private const val KEY_OFFLINE_DEVICE_VIDEO_LINK = "sl2_offline_device_video_link"
        private const val KEY_ASYNC_TFA = "sl2_async_tfa"
        private const val KEY_SIM_PUSH_CONTACT_CONFIRMATION = "sl2_sim_push_contact_confirmation"
        private const val KEY_CRC_CHECK = "sl2_crc_check"
        private const val KEY_SCROLLABLE_UI = "sl2_scrollable_ui"
        private const val KEY_METRICA_INFO = "sl2_metrica_info"
        private const val KEY_VISION = "sl2_vision"

        /**
         * 7_200_000 ms is 2 × 60 × 60 × 1000, the ttl offset added by createEntry.
         * twoSecondsMillis, 2_000 ms, is the softTtl offset.
         */
        private const val twoHoursMillis = 7_200_000L
        private const val twoSecondsMillis = 2_000L
    }
}
