/*
 * Implements the user gateway by combining the network client's user and settings calls with the
 * local device table, the saved device order and the cache storage. Device lists flow from a local
 * read into a remote sync that rewrites the table and then re-reads it, and each list is reordered
 * by the saved order before it reaches the caller. Account operations (adding devices, tokens,
 * deleting) go to the server and turn selected error codes into domain exceptions. Push settings
 * and the push-token check keep time-stamped cache entries built by createEntry and tested by
 * isExpired. The chains pass work to the injected scheduler with subscribeOn or observeOn.
 */
package ru.bravania.sdk.user.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.exception.SlnetCodeException
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.user.BeaconData
import ru.bravania.lib.slnet.model.user.DeleteVisionData
import ru.bravania.lib.slnet.model.user.DeviceId
import ru.bravania.lib.slnet.model.user.SigmodData
import ru.bravania.lib.slnet.model.user.Tracker
import ru.bravania.lib.slnet.model.user.TrackerData
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.common.reactive.concatDependantSingle
import ru.bravania.sdk.device.data.DeviceDAO
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.Devices
import ru.bravania.sdk.user.domain.UserGateway
import ru.bravania.sdk.user.domain.exception.DemoUserException
import ru.bravania.sdk.user.domain.exception.DeviceAlreadyMineException
import ru.bravania.sdk.user.domain.exception.DeviceOccupiedException
import ru.bravania.sdk.user.domain.exception.PinNotExistsException
import ru.bravania.sdk.user.domain.exception.ServerInternalException
import ru.bravania.sdk.user.domain.exception.WrongPinException
import ru.bravania.sdk.user.domain.model.PushInfo

class UserGatewayImpl(
        private val slnetClient: SlnetClient,
        private val deviceDAO: DeviceDAO,
        private val tokenDataBuilder: TokenDataBuilder,
        private val devicesOrderStorage: DevicesOrderStorage,
        private val cacheStorage: CacheStorage,
        private val timeProvider: TimeProvider,
        private val scheduler: Scheduler
) : UserGateway {

    /**
     * Builds a stream that emits the local device list, then the list after the remote sync, which
     * receives the local result; distinctUntilChanged drops a remote result equal to the one
     * before it. Each emission is reordered by the saved order, so the caller always sees the same
     * order.
     */
    override fun getDevices(): Flowable<Devices> = createFlowable<Devices> {
        SLog.d("UserGateway", "[getDevices] no args")
        // The emitter and the CompositeDisposable are captured here so that the subscription below
        // can forward to the emitter and the cancellable can dispose it.
        val emitter = it
        val disposable = CompositeDisposable()

        // counts non-empty emissions; once one was emitted, errors complete the stream instead
        val nonEmptyEmitted = AtomicInteger(0)

        // getDevicesLocal never fails, because errors become empty lists, so only the remote step
        // can make this chain fail.
        val single = getDevicesLocal()
                .doOnSuccess { (all, selected) -> SLog.v("UserGateway", "[getDevices] local: %s(%s)", all.size, selected.size) }
                .doOnError { t -> SLog.e("UserGateway", "[getDevices] local failed: %s", t) }
                .concatDependantSingle<Devices> { local ->
                    getDevicesRemote(local)
                            .doOnSuccess { (all, selected) -> SLog.v("UserGateway", "[getDevices] remote: %s(%s)", all.size, selected.size) }
                            .doOnError { t -> SLog.e("UserGateway", "[getDevices] remote failed: %s", t) }
                }.distinctUntilChanged()
        // If the local read emitted devices [1,2] and the remote sync then fails, the counter is 1
        // and the caller gets a completion with the local list. If the local list was empty, the
        // counter stays 0 and the error is passed on.
        val subscription = single.subscribeBy(
                onError = { t ->
                    if (nonEmptyEmitted.get() > 0) {
                        SLog.e("UserGateway", "[getDevices] failed (complete): %s", t)
                        emitter.onComplete()
                    } else {
                        SLog.e("UserGateway", "[getDevices] failed: %s", t)
                        emitter.onError(t)
                    }
                },
                onComplete = {
                    SLog.v("UserGateway", "[getDevices] completed")
                    emitter.onComplete()
                },
                onNext = { devices ->
                    SLog.v("UserGateway", "[getDevices] emitted: %s(%s)", devices.all.size, devices.selected.size)
                    val savedOrder = devicesOrderStorage.devicesOrder
                    emitter.onNext(
                            if (savedOrder.isEmpty()) {
                                // The first non-empty or empty emission with no saved order fixes
                                // the order. For example, ids [5,3,9] are stored as is, and later
                                // emissions are sorted by that array.
                                devicesOrderStorage.devicesOrder = devices.all.map { device -> device.id }.toLongArray()
                                devices
                            } else devices.copy(all = devices.all.sortByOrder(savedOrder))
                    )
                    if (devices.all.isNotEmpty()) nonEmptyEmitted.incrementAndGet()
                }
        )
        // Added to the composite so that cancelling the stream disposes the inner subscription.
        disposable.add(subscription)

        // On cancel the subscription is disposed and the counter is reset, so no emission or error
        // is forwarded after that.
        emitter.setCancellable {
            SLog.w("UserGateway", "[getDevices] cancel")
            disposable.dispose()
            nonEmptyEmitted.set(0)
        }
    }.subscribeOn(scheduler)


    /**
     * <pre>
     * local
     * ├─ selected will always exist or empty
     * └─ all will always exist or empty
     * </pre>
     */
    private fun getDevicesLocal(): Single<Devices> {
        // Reads the selected device (zero or one) before the full list, so both fields of Devices
        // come from the same pass. Any failure in either read yields Devices with two empty lists.
        return findSelectedOrEmpty(deviceDAO)
                .doOnSubscribe { SLog.d("UserGateway", "[getDevicesLocal] no args") }
                .map { it.map(Device::id) }
                .flatMap { selected ->
                    deviceDAO.getDevices()
                            .map { local ->
                                val localIds = local.map(Device::id)
                                SLog.v("UserGateway", "[getDevicesLocal] local: %s", localIds)
                                Devices(
                                        all = local,
                                        selected = selected
                                )
                            }
                }
                .subscribeOn(scheduler)
                .doOnError { t -> SLog.e("UserGateway", "[getDevicesLocal] local failed: %s", t) }
                .onErrorReturn { Devices(emptyList(), emptyList()) }
    }

    /**
     * - Maps GetDevicesResponse to List<Device>
     * - Syncs local devices (db table) with the remote list
     *
     * @return new local devices list
     */
    private fun getDevicesRemote(local: Devices) = slnetClient.user
            .getDevices()
            .observeOn(scheduler)
            .map { it.mapToDomain() }
            .map { devices ->
                val uniqueSet = HashSet<Long>(devices.size)
                // Keeps the first device for each id. For example, remote ids [7,8,7] become
                // [7,8], and the later duplicate is logged.
                devices.filter { device ->
                    if (uniqueSet.add(device.id)) {
                        true
                    } else {
                        SLog.w("UserGateway", "[getDevicesRemote] duplicate removed: %s", device)
                        false
                    }
                }
            }
            .flatMapCompletable { remote ->
                val remoteIds = remote.map { it.id }
                // For example, with local all [1,2,3], selected [2] and remote [2,3,4],
                // toDeleteIds is [1] and toInsertOrUpdate holds 3 and 4. The selected device's
                // local row is left as it is.
                val toDeleteIds = local.all.map { it.id }.filterNot(remoteIds::contains)
                val toInsertOrUpdate = remote.filterNot { local.selected.contains(it.id) }

                SLog.w("UserGateway", "[getDevicesRemote] remote: %s, toDelete: %s, toInsertOrUpdate: %s",
                        remote.size, toDeleteIds.size, toInsertOrUpdate.size)

                // Both Completables are built here, but the insert only runs once the delete has
                // completed, because they are chained with andThen.
                val deselectDeleted = deviceDAO.delete(toDeleteIds)
                val insertOrUpdate = deviceDAO.insertOrUpdate(toInsertOrUpdate)

                // After the writes, the table and the selection are read again, so the result
                // reflects the stored state rather than the raw remote list.
                deselectDeleted.andThen(insertOrUpdate)
            }
            .andThen(deviceDAO.getDevices())
            .flatMap { newLocal ->
                findSelectedOrEmpty(deviceDAO).map { Devices(newLocal, it.map(Device::id)) }
            }
            .doOnSuccess { (newLocal, _) ->
                SLog.v("UserGateway", "[getDevicesRemote] newLocal: %s", newLocal.map { it.id })
            }
            .doOnError { SLog.e("UserGateway", it, "[getDevicesRemote] failed: %s", it) }

    /**
     * Turns the single selected device into a list of one. Any error from findSelected becomes an
     * empty list, so callers never see that failure.
     */
    private fun findSelectedOrEmpty(dao: DeviceDAO): Single<List<Device>> = dao.findSelected()
            .subscribeOn(scheduler)
            .doOnError { t -> SLog.e("UserGateway", "[findSelected] failed: %s", t) }
            .doOnSuccess { device -> SLog.d("UserGateway", "[findSelected] succeed: %s", device.id) }
            .map { listOf(it) }
            .onErrorReturn { emptyList() }

    /**
     * Clears any current selection first, then marks deviceId, and only then reads the row, so the
     * returned Device is read after both writes.
     */
    override fun select(deviceId: Long): Single<Device> = deviceDAO
            .deselect().andThen(deviceDAO.select(deviceId))
            .andThen(deviceDAO.findById(deviceId))
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v("UserGateway", "[select] succeed: %s", it) }
            .doOnError { SLog.e("UserGateway", "[select] failed: %s", it) }

    /**
     * The saved order is written only after the database reorder completes. If reorder fails,
     * getDevices keeps sorting by the old order.
     */
    override fun updateOrder(order: List<Long>): Completable = deviceDAO.reorder(order)
            .doOnComplete { devicesOrderStorage.devicesOrder = order.toLongArray() }
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v("UserGateway", "[updateOrder] completed") }
            .doOnError { t -> SLog.e("UserGateway", "[updateOrder] failed: %s", t) }

    override fun findDevicesByName(namePattern: String): Single<List<Device>> = deviceDAO
            .findByName(namePattern)
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v("UserGateway", "[findDevicesByName] succeed: %s", it) }
            .doOnError { SLog.e("UserGateway", "[findDevicesByName] failed: %s", it) }

    /**
     * Server errors pass through mapBeaconError, which only turns code 500 into a domain
     * exception. The result carries no value and only signals completion.
     */
    override  fun addBeacon(name: String, tel: String, type: String, imei: String): Completable {
        val data = BeaconData(
                tel = tel,
                name = name,
                type = type,
                imei = imei
        )
        return slnetClient.user
                .addBeacon(data = data)
                .observeOn(scheduler)
                .doOnError { t -> SLog.e("UserGateway", "[addBeacon] failed: %s", t) }
                .onErrorResumeNext { t -> Single.error(t.mapBeaconError()) }
                .ignoreElement()
                .doOnComplete { SLog.v("UserGateway", "[addBeacon] completed") }
    }

    /**
     * pin.toInt() runs when this method is called, so a non-numeric pin throws
     * NumberFormatException from the call itself rather than through the returned Completable.
     */
    override fun addSigmod(name: String, tel: String, type: String, pin: String): Completable {
        val data = SigmodData(
                tel = tel,
                name = name,
                type = type,
                pin = pin.toInt()
        )
        return slnetClient.user.addSigmod(data = data)
                .observeOn(scheduler)
                .doOnError { t -> SLog.e("UserGateway", "[addSigmod] failed: %s", t) }
                .onErrorResumeNext { t -> Single.error(t.mapSigmodError()) }
                .ignoreElement()
                .doOnComplete { SLog.v("UserGateway", "[addSigmod] completed") }
    }

    /**
     * Only one leading "+" is stripped from the phone number, so "+123" is sent as "123". Errors
     * are logged and reported but reach the caller unchanged.
     */
    override fun addTracker(name: String, tel: String): Completable {
        val data = TrackerData(
                tracker = Tracker(
                        tel = tel.removePrefix("+"),
                        name = name
                )
        )
        return slnetClient.user.addTracker(data = data)
                .observeOn(scheduler)
                .doOnError { t -> SLog.e("UserGateway", "[addTracker] failed: %s", t) }
                .doOnError { t -> SLog.report(UnexpectedErrorType("[addTracker] failed: $t", t)) }
                .ignoreElement()
                .doOnComplete { SLog.v("UserGateway", "[addTracker] completed") }
    }

    override fun addToken(token: String, check: Boolean, provider: String): Completable {
        val data = tokenDataBuilder.buildTokenData(token, check, provider)
        // An SlnetCodeException with code 400 becomes InvalidPushTokenException. Every other error
        // is passed on as it is.
        return slnetClient.user.addToken(data)
                .doOnSubscribe { SLog.v("UserGateway", "[addToken] token: %s, check: %s, provider: %s", token, check, provider) }
                .observeOn(scheduler)
                .doOnError { SLog.e("UserGateway", "[addToken] failed: %s", it) }
                .doOnSuccess { SLog.v("UserGateway", "[addToken] succeed: %s", it) }
                .onErrorResumeNext {
                    if (it is SlnetCodeException) when (it.code) {
                        400 -> Single.error(InvalidPushTokenException())
                        else -> Single.error(it)
                    }
                    else Single.error(it)
                }
                .ignoreElement()
    }

    /**
     * defer reads the cache on each subscription, not when the Maybe is built. With no entry or an
     * expired one, the server is asked and the result is emitted; otherwise the Maybe completes
     * empty.
     */
    override fun checkPushToken(token: String, lastPushTs: Long?): Maybe<PushInfo> = Maybe
            .defer {
                val entry = cacheStorage.getLastPushTokenCheckTs()
                if (entry == null || isExpired(entry)) {
                    val data = tokenDataBuilder.buildTokenData(token, lastPushTs)
                    slnetClient.user.checkToken(data)
                            .map { it.mapToDomain() }
                            .doOnSuccess {
                                // The entry gets a one-day ttl, so for the next 24 hours the check
                                // is skipped. A failed request stores nothing, so the next call
                                // tries again.
                                val new = createEntry(timeProvider.now, TimeUnit.DAYS.toMillis(1))
                                cacheStorage.putLastPushTokenCheckTs(new)
                            }
                            .toMaybe()
                } else {
                    SLog.v("UserGateway", "[checkPushToken] last check was less than 24 hours ago; skipping")
                    Maybe.empty()
                }
            }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v("UserGateway", "[checkPushToken] token: %s, lastPushTs: %s", token, lastPushTs) }
            .observeOn(scheduler)
            .doOnError { SLog.e("UserGateway", "[checkPushToken] failed: %s", it) }
            .doOnSuccess { SLog.v("UserGateway", "[checkPushToken] succeed: %s", it) }

    /**
     * The local row is deleted only after the server confirms. A server failure leaves the table
     * untouched, and demo-account errors reach the caller as DemoUserException.
     */
    override fun deleteDevice(deviceId: Long): Completable =
            slnetClient.user.deleteDevice(DeviceId(deviceId = deviceId))
                    .doOnSubscribe { SLog.v("UserGateway", "[deleteDevice] deviceId: %s", deviceId) }
                    .observeOn(scheduler)
                    .doOnSuccess { SLog.v("UserGateway", "[deleteDevice] succeed: %s", it) }
                    .flatMapCompletable { deviceDAO.delete(deviceId) }
                    .doOnError { SLog.e("UserGateway", "[deleteDevice] failed: %s", it) }
                    .onErrorResumeNext { t -> Completable.error(t.mapToDomainError()) }

    override fun setSilentPushSettings(enabled: Boolean): Completable =
            slnetClient.userSettings.setSilentPushMode(enabled)
                    .observeOn(scheduler)
                    .doOnSuccess { SLog.v("UserGateway", "[setSilentPushSettings] enabled: %s", enabled) }
                    .doOnSuccess {
                        // Caches the value that was sent, with the default seven-day ttl, only
                        // after the server has accepted it.
                        val new = createEntry(enabled)
                        cacheStorage.putSilentPushSettings(new)
                    }
                    .doOnError { SLog.e("UserGateway", "[setSilentPushSettings] failed: %s", it) }
                    .ignoreElement()

    /**
     * Asks the server for the current value. If the request fails, the caller receives false
     * instead of an error.
     */
    override fun isSilentPushEnabled(): Single<Boolean> =
            slnetClient.userSettings.isSilentPushEnabled()
                    .observeOn(scheduler)
                    .doOnSuccess { SLog.v("UserGateway", "[isSilentPushEnabled] succeed: %s", it) }
                    .doOnError { SLog.e("UserGateway", "[isSilentPushEnabled] failed: %s", it) }
                    .doOnSuccess {
                        // This runs before onErrorReturnItem, so only a real answer is cached and a
                        // failed request leaves the cached setting as it was.
                        val new = createEntry(it)
                        cacheStorage.putSilentPushSettings(new)
                    }
                    .onErrorReturnItem(false)
                    .subscribeOn(scheduler)

    override fun isSilentPushEnabledLocal(): Single<Boolean> =
            Single.fromCallable {
                // Reads the cached value without checking its expiry. With no cached entry, the
                // answer is false.
                cacheStorage.getSilentPushSettings()?.data ?: false
            }
                    .subscribeOn(scheduler)
                    .doOnSuccess { SLog.v("UserGateway", "[isSilentPushEnabledLocal] succeed: %s", it) }
                    .doOnError { SLog.e("UserGateway", "[isSilentPushEnabledLocal] failed: %s", it) }

    override fun deleteVision(imei: String): Completable {
        // Only asks the server to delete and changes no local data. Errors are logged and passed
        // on without mapping.
        return slnetClient.user.deleteVision(data = DeleteVisionData(imei = imei))
                .subscribeOn(scheduler)
                .ignoreElement()
                .doOnComplete { SLog.v("UserGateway", "[deleteVision] completed") }
                .doOnError { SLog.e("UserGateway", it, "[deleteVision] failed: %s", it) }
    }

    // region ERRORS
    private fun Throwable.mapSigmodError(): Throwable = when (this) {
        is SlnetCodeException -> when (this.code) {
            // Maps these server codes to domain exceptions that wrap the original. Any other code,
            // or a non-code error, is reported, logged and returned unchanged.
            1006 -> PinNotExistsException(this)
            201 -> DeviceAlreadyMineException(this)
            409 -> DeviceOccupiedException(this)
            404 -> WrongPinException(this)
            500 -> ServerInternalException(this)
            else -> this.also {
                SLog.report(UnexpectedErrorType("[mapSigmodError] unexpected error: $this", this))
                SLog.e("UserGateway", "[mapSigmodError] unexpected error: %s", this)
            }
        }
        else -> this.also {
            SLog.report(UnexpectedErrorType("[mapSigmodError] unexpected error: $this", this))
            SLog.e("UserGateway", "[mapSigmodError] unexpected error: %s", this)
        }
    }


    /**
     * Same shape as mapSigmodError, but only code 500 is mapped.
     */
    private fun Throwable.mapBeaconError(): Throwable = when (this) {
        is SlnetCodeException -> when (this.code) {
            500 -> ServerInternalException(this)
            else -> this.also {
                SLog.report(UnexpectedErrorType("[mapBeaconError] unexpected error: $this", this))
                SLog.e("UserGateway", "[mapBeaconError] unexpected error: %s", this)
            }
        }
        else -> this.also {
            SLog.report(UnexpectedErrorType("[mapBeaconError] unexpected error: $this", this))
            SLog.e("UserGateway", "[mapBeaconError] unexpected error: %s", this)
        }
    }

    /**
     * Only SlnetDemoException is converted, into DemoUserException built from its description.
     * Every error is logged, whether or not it is converted.
     */
    private fun Throwable.mapToDomainError(): Throwable = when (this) {
        is SlnetDemoException -> DemoUserException(this.description)
        else -> this
    }.also { SLog.e("UserGateway", "#mapToDomainError; error=%s", this) }
    // endregion

    private fun <T> isExpired(entry: TypedEntry<T>): Boolean {
        // Treats entry.ttl as an absolute time: an entry built at now = 1,000 with a one-day ttl
        // carries 86,401,000 and counts as expired once now exceeds that.
        return entry.ttl < timeProvider.now
    }

    private fun <T> createEntry(data: T, ttl: Long = TimeUnit.DAYS.toMillis(7)): TypedEntry<T> {
        // The clock is read once, so both derived times share the same base. With now = 1,000 and
        // the default seven days, the entry gets 604,801,000 and 121,000.
        val now = timeProvider.now
        return TypedEntry(data, now, now + ttl, now + TimeUnit.MINUTES.toMillis(2))
    }
}
