/*
 * Keeps per-device vehicle resources current by turning refresh reasons into repository reloads.
 * Callers of getResources listen to one shared stream of refresh reasons. Config changes, finished
 * downloads and session starts post reasons into it. Each open stream reloads its device's
 * resources on every reason except CANCEL, which drops in-flight reloads. Every successful reload
 * is also pushed to the icon subject, so observeIconResources sees the latest result from any
 * device. The other methods pass repository calls through with logging, some running later steps
 * on the given scheduler.
 */
package ru.bravania.sdk.vehicles.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.lib.std.reactive.execute
import ru.bravania.sdk.common.auth.AuthListener
import ru.bravania.sdk.common.session.SessionListener
import ru.bravania.sdk.vehicles.domain.mapper.VehiclesMapper
import ru.bravania.sdk.vehicles.domain.model.FileDownloadStatus
import ru.bravania.sdk.vehicles.domain.model.VehicleCatalogItem
import ru.bravania.sdk.vehicles.domain.model.VehicleConfig
import ru.bravania.sdk.vehicles.domain.model.VehicleResources
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefault

class VehiclesInteractorImpl(
    private val repository: VehiclesRepository,
    private val scheduler: Scheduler
) : VehiclesInteractor,
    SessionListener,
    AuthListener {

    /**
     * Shared by all getResources streams: a reason posted here reaches every open stream, and
     * since nothing is replayed, a stream only sees reasons posted after it subscribed.
     */
    private val resources = PublishSubject.create<VehicleRefreshReason>()
    /**
     * Holds the latest loaded resources; new subscribers get VehicleResourcesDefault until the
     * first reload succeeds, then the most recent value.
     */
    private val icons =
        BehaviorSubject.createDefault<VehicleResources>(VehicleResourcesDefault)

    override fun getResources(
        deviceId: Long,
        iconNeeded: Boolean
    ): Flowable<VehicleResources> = createFlowable<VehicleResources> { emitter ->
            SLog.v("VehiclesInteractor", "[getResources] subscribed[%s]", deviceId)

            val disposables = Disposables()

            // Runs for the initial SUBSCRIBED reason and for each later one. Load results go to
            // the emitter, while load errors are swallowed by onErrorComplete, so one failed
            // reload does not end the stream and the next reason tries again.
            val refresh: (reason: VehicleRefreshReason) -> Unit = {
                when (it) {
                    // CANCEL starts no reload; it only releases this stream's pending reload
                    // subscriptions, as posted by downloadResources before a download begins.
                    VehicleRefreshReason.CANCEL -> disposables.release()
                    else -> disposables.add(
                        id = deviceId.toInt(),
                        disposable = refreshResources(deviceId = deviceId, reason = it, iconNeeded = iconNeeded)
                            .doOnSuccess { resources -> emitter.onNext(resources) }
                            .ignoreElement()
                            .onErrorComplete()
                            .subscribe()
                    )
                }
            }

            val disposable = resources
                .doOnNext { SLog.v("VehiclesInteractor", "[getResources] refresh required[%s]: %s", deviceId, it) }
                .subscribe { refresh(it) }

            // The subject does not replay, so this call gives each new subscriber its first load
            // without waiting for an outside reason; it runs after the subject subscription so
            // reasons posted from then on are not missed.
            refresh(VehicleRefreshReason.SUBSCRIBED)

            // Disposing both stops listening for reasons and drops any reload still running, so
            // nothing is emitted after the subscriber leaves.
            emitter.setCancellable {
                SLog.v("VehiclesInteractor", "[getResources] cancelled[%s]", deviceId)

                disposable.dispose()
                disposables.release()
            }
        }
        .subscribeOn(scheduler)
        .doFinally { SLog.v("VehiclesInteractor", "[getResources] finished[%s]", deviceId) }

    /**
     * Loads the vehicle, then its resources. The icon subject is updated before observeOn, so that
     * push happens on the thread the repository result arrives on, while the later logging runs on
     * the scheduler.
     */
    private fun refreshResources(
        deviceId: Long,
        reason: VehicleRefreshReason,
        iconNeeded: Boolean
    ): Single<VehicleResources> = repository
        .getVehicleSingle(deviceId = deviceId)
        .doOnSubscribe { SLog.v("VehiclesInteractor", "[refreshResources] reason[%s]: %s", deviceId, reason) }
        .doOnSuccess { SLog.v("VehiclesInteractor", "[refreshResources] succeed[%s]: %s", deviceId, it) }
        .flatMap { repository.getResources(vehicle = it, iconNeeded = iconNeeded) }
        .doOnSuccess { icons.onNext(it) }
        .observeOn(scheduler)
        .doOnSuccess { SLog.v("VehiclesInteractor", "[refreshResources] succeed[%s]: %s", deviceId, it) }
        .doOnError { SLog.e("VehiclesInteractor", "[refreshResources] failed[%s]: %s", deviceId, it) }

    /**
     * LATEST lets a slow observer skip intermediate values and receive only the newest one.
     */
    override fun observeIconResources(): Flowable<VehicleResources> = icons
        .toFlowable(BackpressureStrategy.LATEST)

    override fun refreshConfig(
        deviceId: Long
    ): Single<VehicleConfig> = repository
        .getVehicleSingle(deviceId = deviceId)
        .doOnSubscribe { SLog.v("VehiclesInteractor", "[refreshConfig] subscribed[%s]", deviceId) }
        .flatMap { oldConfig -> repository
            .refreshConfig(deviceId = deviceId)
            .doOnSuccess {
                // Compares the value read before the refresh with the refreshed one; only when
                // they differ are open getResources streams asked to reload, so an unchanged
                // config triggers no reload.
                if (it == oldConfig)
                    SLog.v("VehiclesInteractor", "[refreshConfig] succeed[%s]; config not changed", deviceId)
                else {
                    SLog.v("VehiclesInteractor", "[refreshConfig] succeed[%s]; config changed", deviceId)
                    resources.request(VehicleRefreshReason.CONFIG_CHANGED)
                }
            }
        }
        .map { it.mapConfig() }
        .doOnError { SLog.e("VehiclesInteractor", "[refreshConfig] failed[%s]: %s", deviceId, it) }

    /**
     * On success every open getResources stream reloads with CONFIG_CHANGED; on failure nothing is
     * posted and the error is only logged.
     */
    override fun setConfig(deviceId: Long, config: VehicleConfig): Completable = repository
        .setConfig(deviceId = deviceId, config = config)
        .observeOn(scheduler)
        .doOnError { SLog.v("VehiclesInteractor", "[setConfig] failed[%s]: %s", deviceId, it) }
        .doOnComplete { SLog.v("VehiclesInteractor", "[setConfig] completed[%s]: %s", deviceId, config) }
        .doOnComplete { resources.request(VehicleRefreshReason.CONFIG_CHANGED) }

    override fun refreshProductsHash(
        deviceId: Long
    ): Completable = repository
        .refreshProductsHash(deviceId = deviceId)
        .doOnSubscribe { SLog.v("VehiclesInteractor", "[refreshProductsHash] no args") }
        .doOnComplete { SLog.v("VehiclesInteractor", "[refreshProductsHash] succeed") }
        .doOnError { SLog.e("VehiclesInteractor", "[refreshProductsHash] failed: %s", it) }

    /**
     * Cancels any running download for the device before loading the vehicle and streaming the
     * download. Subscribing posts CANCEL so open resource streams drop in-flight reloads, and on
     * completion ALTERNATIVE_DOWNLOAD makes them reload.
     */
    override fun downloadResources(
        deviceId: Long
    ): Flowable<FileDownloadStatus> = repository
        .cancelDownload(deviceId = deviceId)
        .andThen(repository.getVehicleSingle(deviceId = deviceId))
        .doOnSubscribe { resources.request(VehicleRefreshReason.CANCEL) }
        .flatMapPublisher { repository.downloadResources(vehicle = it) }
        .doOnComplete { resources.request(VehicleRefreshReason.ALTERNATIVE_DOWNLOAD) }

    /**
     * Fetches the catalog and the selected vehicle together; the pair's first is the catalog list
     * and second the selected vehicle, both handed to the mapper. If either fails, the whole
     * result fails.
     */
    override fun getCatalog(
        deviceId: Long
    ): Single<List<VehicleCatalogItem>> = repository
        .getCatalog(deviceId = deviceId)
        .zipWith(repository.getVehicleSingle(deviceId = deviceId))
        .doOnSubscribe { SLog.v("VehiclesInteractor", "[getCatalog] deviceId: %s", deviceId) }
        .observeOn(scheduler)
        .doOnSuccess { SLog.v("VehiclesInteractor", "[getCatalog] library: %s", it) }
        .map { VehiclesMapper.mapToItems(selectedVehicle = it.second, vehicles = it.first) }
        .doOnSuccess { SLog.v("VehiclesInteractor", "[getCatalog] succeed[%s]: %s", deviceId, it) }
        .doOnError { SLog.e("VehiclesInteractor", "[getCatalog] failed[%s]: %s", deviceId, it) }

    override fun getMarketBaseUrl(): Single<String> = repository
        .getMarketBaseUrl()
        .doOnSubscribe { SLog.v("VehiclesInteractor", "[getMarketBaseUrl] no args") }
        .doOnSuccess { SLog.v("VehiclesInteractor", "[getMarketBaseUrl] succeed: %s", it) }
        .doOnError { SLog.e("VehiclesInteractor", "[getMarketBaseUrl] failed: %s", it) }

    override fun areResourcesDownloaded(deviceId: Long): Single<Boolean> = repository
        .areResourcesDownloaded(deviceId)
        .doOnSubscribe { SLog.v("VehiclesInteractor", "[areResourcesDownloaded] deviceId: %s", deviceId) }
        .doOnSuccess { SLog.v("VehiclesInteractor", "[areResourcesDownloaded] succeed: %s", it) }
        .doOnError { SLog.e("VehiclesInteractor", "[areResourcesDownloaded] failed: %s", it) }

    /**
     * Posts SESSION_STARTED from the scheduler, so every open resource stream reloads after a
     * session begins.
     */
    override fun onSessionStarted() {
        scheduler.execute {
            SLog.i("VehiclesInteractor", "[onSessionStarted] no args")

            resources.request(VehicleRefreshReason.SESSION_STARTED)
        }
    }

    /**
     * Only logs; stopping a session leaves open resource streams and their last values as they
     * are.
     */
    override fun onSessionStopped() {
        scheduler.execute {
            SLog.i("VehiclesInteractor", "[onSessionStopped] no args")
        }
    }

    override fun onAuthenticated() {
        SLog.i("VehiclesInteractor", "[onAuthenticated] no args")
    }

    override fun onUnauthenticated() {
        SLog.i("VehiclesInteractor", "[onUnauthenticated] no args")
    }
}
