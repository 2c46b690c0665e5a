/*
 * Sits between callers and a SettingsRepository, passing most reads and writes through with
 * logging, and refusing alarm, sensor and notification reads when the device's supported settings
 * rule them out. Units and speed limits are cached in behavior subjects that each hold one
 * device's latest value. Getters fetch from the repository only when the cached entry belongs to
 * another device, and successful setters publish the new value so observers update without a
 * refetch. Fuel settings stream one repository read followed by changes saved locally. Ending a
 * session or selecting a device asks the repository to invalidate, and any failure is only logged.
 */
package ru.bravania.sdk.settings.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.execute
import ru.bravania.sdk.common.selected.OnSelectedListener
import ru.bravania.sdk.common.session.SessionListener
import ru.bravania.sdk.settings.domain.exception.SettingsUnsupportedException
import ru.bravania.sdk.settings.domain.model.About
import ru.bravania.sdk.settings.domain.model.Alarm
import ru.bravania.sdk.settings.domain.model.Autostart
import ru.bravania.sdk.settings.domain.model.ConnectTariffResult
import ru.bravania.sdk.settings.domain.model.DEFAULT_LIMITS
import ru.bravania.sdk.settings.domain.model.DEFAULT_UNITS
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.FuelSettingsConversionUnits
import ru.bravania.sdk.settings.domain.model.FuelTankVolumeEmpty
import ru.bravania.sdk.settings.domain.model.PushConfig
import ru.bravania.sdk.settings.domain.model.Sensor
import ru.bravania.sdk.settings.domain.model.SpeedLimit
import ru.bravania.sdk.settings.domain.model.SupportedSettings
import ru.bravania.sdk.settings.domain.model.TariffInfo
import ru.bravania.sdk.settings.domain.model.TariffsInfo
import ru.bravania.sdk.settings.domain.model.TransferCodeData
import ru.bravania.sdk.settings.domain.model.UnitsData

/**
 * The scheduler runs the listener callbacks and is also where most returned streams deliver their
 * results.
 */
class SettingsInteractorImpl(
    private val repository: SettingsRepository,
    private val scheduler: Scheduler
) : SettingsInteractor, SessionListener, OnSelectedListener {

    ///////////////////////////////////////////////////////////////////////////
    // Private data
    ///////////////////////////////////////////////////////////////////////////

    private val unitsSubject: BehaviorSubject<DeviceUnitsData> = BehaviorSubject.create()
    /**
     * Like unitsSubject above, holds only the latest entry for whichever device was last
     * published, so a value for device 7 replaces one for device 5. Readers filter by deviceId, so
     * a later getter for device 5 fetches again.
     */
    private val speedLimitsSubject: BehaviorSubject<SpeedLimitsData> = BehaviorSubject.create()
    /**
     * A PublishSubject keeps no value, so only subscribers already attached see a change, and its
     * entries carry no device id.
     */
    private val fuelSettingsChangedSubject: PublishSubject<FuelSettings> = PublishSubject.create()

    ///////////////////////////////////////////////////////////////////////////
    // Delegate Session
    ///////////////////////////////////////////////////////////////////////////

    override fun onSessionStarted() {
        // Only logs; nothing is reset or fetched when a session starts.
        scheduler.execute {
            SLog.i("SettingsInteractor", "[onSessionStarted] no args")
        }
    }

    override fun onSessionStopped() {
        scheduler.execute {
            SLog.i("SettingsInteractor", "[onSessionStopped] no args")
            fun logInfo() {
                SLog.d("SettingsInteractor", "[onSessionStopped.invalidate] completed")
            }
            fun logError(e: Throwable) {
                SLog.d("SettingsInteractor", "[onSessionStopped.invalidate] failed: %s", e)
            }
            // Invalidation errors are logged and then turned into completion, so a failing
            // repository never reaches the listener's caller. The cached units and speed limits
            // are left as they are.
            repository.invalidate().doOnComplete { logInfo() }.doOnError { logError(it) }.onErrorComplete().subscribe()
        }
    }

    override fun onSelected(deviceId: Long) {
        scheduler.execute {
            SLog.i("SettingsInteractor", "[onSelected] deviceId: %s", deviceId)
            fun logInfo() {
                SLog.d("SettingsInteractor", "[onSelected.invalidate] completed")
            }
            fun logError(e: Throwable) {
                SLog.d("SettingsInteractor", "[onSelected.invalidate] failed: %s", e)
            }
            // Same invalidation as on session stop; the new deviceId is only logged and is not
            // passed to the repository.
            repository.invalidate().doOnComplete { logInfo() }.doOnError { logError(it) }.onErrorComplete().subscribe()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // SettingsInteractor
    ///////////////////////////////////////////////////////////////////////////

    override fun getAbout(deviceId: Long): Flowable<About> {
        // Passes the repository stream through unchanged, apart from logging each value and any
        // error with the device id.
        return repository.getAbout(deviceId)
            .doOnNext { SLog.d("SettingsInteractor", "[getAbout] succeed[%s]: %s", deviceId, it) }
            .doOnError { SLog.e("SettingsInteractor", "[getAbout] failed[%s]: %s", deviceId, it) }
    }

    override fun setAbout(deviceId: Long, about: About): Completable {
        return repository.setAbout(deviceId, about)
            .doOnComplete { SLog.d("SettingsInteractor", "[setAbout] completed[%s]", deviceId) }
            .doOnError { SLog.e("SettingsInteractor", "[setAbout] failed[%s]: %s", deviceId, it) }
    }

    /**
     * resetIfError is forwarded as is; this layer adds no handling of its own for it.
     */
    override fun getTariffs(deviceId: Long, resetIfError: Boolean): Single<TariffsInfo> = repository.getTariffs(deviceId, resetIfError)
        .doOnSuccess { SLog.d("SettingsInteractor", "[getTariffs] succeed[%s]: %s", deviceId, it) }
        .doOnError { SLog.e("SettingsInteractor", "[getTariffs] failed[%s]: %s", deviceId, it) }

    override fun connectTariff(deviceId: Long, tariffInfo: TariffInfo): Single<ConnectTariffResult> = repository.connectTariff(deviceId, tariffInfo)
        .doOnSuccess { SLog.d("SettingsInteractor", "[connectTariff] succeed[%s]: %s", deviceId, it) }
        .doOnError { SLog.e("SettingsInteractor", "[connectTariff] failed[%s]: %s", deviceId, it) }

    /**
     * Reads the supported settings once, then switches to the repository alarm stream. If
     * autostartByAlarms is false it fails with SettingsUnsupportedException instead, and a failing
     * getSupported fails the result with its own error.
     */
    override fun getAlarms(deviceId: Long): Flowable<List<Alarm>> {
        return repository.getSupported(deviceId)
            .flatMapPublisher { settings: SupportedSettings ->
                if (settings.autostartByAlarms) repository.getAlarms(deviceId)
                else Flowable.error(SettingsUnsupportedException("alarms unsupported"))
            }
            .doOnNext { SLog.d("SettingsInteractor", "[getAlarms] emitted: %s", it) }
            .doOnError { SLog.e("SettingsInteractor", "[getAlarms] failed: %s", it) }
    }

    override fun setAlarms(deviceId: Long, alarms: List<Alarm>): Completable {
        return repository.setAlarms(deviceId, alarms)
            .doOnComplete { SLog.d("SettingsInteractor", "[setAlarms] completed") }
            .doOnError { SLog.e("SettingsInteractor", "[setAlarms] failed: %s", it) }
    }

    /**
     * The supported settings are read once per subscription, and that same snapshot filters every
     * later autostart list, so a change in support shows only after resubscribing.
     */
    override fun getAutostarts(deviceId: Long): Flowable<List<Autostart>> {
        // Получаем поддерживаемые настройки устройства.
        return repository.getSupported(deviceId)
            .flatMapPublisher { settings ->
                // Получаем автозапуски
                repository.getAutostarts(deviceId)
                    .doOnNext { SLog.d("SettingsInteractor", "[getAutostarts] emitted[%s]: %s", deviceId, it) }
                    // Оставляем только то, что соответствует поддерживаемым настройкам.
                    .map { autostarts -> settings.filter(autostarts) }
            }
            .doOnNext { SLog.d("SettingsInteractor", "[getAutostarts] filtered[%s]: %s", deviceId, it) }
            .doOnError { SLog.e("SettingsInteractor", "[getAutostarts] failed[%s]: %s", deviceId, it) }
    }

    /**
     * The vararg array is wrapped as a list; a call with no arguments passes an empty list to the
     * repository.
     */
    override fun setAutostarts(deviceId: Long, vararg autostarts: Autostart): Completable {
        return repository.setAutostarts(deviceId, autostarts.asList())
            .doOnComplete { SLog.d("SettingsInteractor", "[setAutostarts] completed") }
            .doOnError { SLog.e("SettingsInteractor", "[setAutostarts] failed: %s", it) }
    }

    /**
     * Gated the same way as getAlarms, but by the sensors flag.
     */
    override fun getSensors(deviceId: Long): Flowable<List<Sensor>> {
        return repository.getSupported(deviceId)
            .flatMapPublisher { settings: SupportedSettings ->
                if (settings.sensors) repository.getSensors(deviceId)
                else Flowable.error(SettingsUnsupportedException("sensors unsupported"))
            }
            .doOnNext { SLog.d("SettingsInteractor", "[getSensors] emitted[%s]: %s", deviceId, it) }
            .doOnError { SLog.e("SettingsInteractor", "[getSensors] failed[%s]: %s", deviceId, it) }
    }

    override fun setSensors(deviceId: Long, vararg sensors: Sensor): Completable {
        return repository.setSensors(deviceId, sensors.asList())
            .doOnComplete { SLog.d("SettingsInteractor", "[setSensors] completed") }
            .doOnError { SLog.e("SettingsInteractor", "[setSensors] failed: %s", it) }
    }

    /**
     * Gated the same way as getAlarms, but by the notifications flag.
     */
    override fun getPushConfig(deviceId: Long): Flowable<PushConfig> {
        return repository.getSupported(deviceId)
            .flatMapPublisher { settings: SupportedSettings ->
                if (settings.notifications) repository.getPushConfig(deviceId)
                else Flowable.error(SettingsUnsupportedException("notifications unsupported"))
            }
            .doOnNext { SLog.d("SettingsInteractor", "[getPushConfig] emitted[%s]: %s", deviceId, it) }
            .doOnError { SLog.e("SettingsInteractor", "[getPushConfig] failed[%s]: %s", deviceId, it) }
    }

    override fun setPushConfig(deviceId: Long, config: PushConfig): Completable {
        return repository.setPushConfig(deviceId, config)
            .doOnComplete { SLog.d("SettingsInteractor", "[setPushConfig] completed") }
            .doOnError { SLog.e("SettingsInteractor", "[setPushConfig] failed: %s", it) }
    }

    /**
     * Waits for the first cached entry matching deviceId, so the Single succeeds with cached
     * units, units fetched by fetchUnitsIfNeeded, or DEFAULT_UNITS if that fetch fails. Both
     * doOnSubscribe hooks run on the caller's thread as soon as it subscribes, while subscribeOn
     * defers the subject subscription to the scheduler. Because a BehaviorSubject replays its
     * latest value, a fetch that publishes before that subscription is still seen.
     */
    override fun getUnits(deviceId: Long): Single<UnitsData> {
        return unitsSubject.filter { it.deviceId == deviceId }
            .map { it.unitsData }
            .take(1)
            .singleOrError()
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.d("SettingsInteractor", "[getUnits] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v("SettingsInteractor", "[setUnits] succeed: %s", it) }
            .doOnError { SLog.e("SettingsInteractor", "[setUnits] failed: %s", it) }
            .doOnSubscribe { fetchUnitsIfNeeded(deviceId) }
    }

    /**
     * Emits the cached units for deviceId first if the subject holds them, then each later entry
     * for that device from fetches or setUnits. It never completes on its own, and LATEST drops
     * intermediate values a slow consumer cannot take.
     */
    override fun observeUnits(deviceId: Long): Flowable<UnitsData> {
        return unitsSubject.toFlowable(BackpressureStrategy.LATEST)
            .filter { it.deviceId == deviceId }
            .map { it.unitsData }
            .observeOn(scheduler)
            .doOnNext { SLog.v("SettingsInteractor", "[observeUnits] emitted: %s", it) }
            .doOnError { SLog.e("SettingsInteractor", "[observeUnits] failed: %s", it) }
            .doOnSubscribe { fetchUnitsIfNeeded(deviceId) }
    }

    /**
     * Publishing on completion keeps getUnits and observeUnits current without another repository
     * read; on error the cache is left unchanged.
     */
    override fun setUnits(deviceId: Long, units: UnitsData): Completable {
        return this.repository.setUnits(deviceId, units)
            .doOnSubscribe { SLog.d("SettingsInteractor", "[setUnits] deviceId: %s, units: %s", deviceId, units) }
            .doOnComplete { SLog.v("SettingsInteractor", "[setUnits] completed") }
            .doOnComplete { unitsSubject.onNext(DeviceUnitsData(deviceId, units)) }
            .doOnError { SLog.e("SettingsInteractor", "[setUnits] failed: %s", it) }
            .observeOn(scheduler)
    }

    /**
     * Unlike observeUnits, subscribing triggers no fetch. Nothing is emitted for a device until
     * getSpeedLimits, setOverSpeed or setSpeedAboveAvg has published limits for it.
     */
    override fun observeSpeedLimits(deviceId: Long): Flowable<SpeedLimit> {
        return speedLimitsSubject.toFlowable(BackpressureStrategy.LATEST)
            .filter { it.deviceId == deviceId }
            .map { it.speedLimitsData }
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.d("SettingsInteractor", "[observeSpeedLimits] no args") }
            .doOnNext { SLog.v("SettingsInteractor", "[observeSpeedLimits] emitted: %s", it) }
            .doOnError { SLog.e("SettingsInteractor", "[observeSpeedLimits] failed: %s", it) }
    }

    override fun setOverSpeed(deviceId: Long, limits: SpeedLimit): Completable {
        // Only overSpeed is sent, as 90 when it is null, yet the whole limits object is published
        // as given. For example, a SpeedLimit with overSpeed null sends 90 while subscribers still
        // see null.
        return repository.setOverSpeed(deviceId, limits.overSpeed ?: 90)
            .doOnSubscribe { SLog.d("SettingsInteractor", "[setOverSpeed] deviceId: %s, speed: %s", deviceId, limits) }
            .doOnComplete { speedLimitsSubject.onNext(SpeedLimitsData(deviceId, limits)) }
            .doOnError { SLog.e("SettingsInteractor", "[setOverSpeed] failed: %s", it) }
            .observeOn(scheduler)
    }

    override fun setSpeedAboveAvg(deviceId: Long, limits: SpeedLimit): Completable {
        // Mirrors setOverSpeed for speedAboveAvg, sending 60 when it is null. The full limits
        // object is also published, so any other field it carries replaces the cached one without
        // being sent.
        return repository.setSpeedAboveAvg(deviceId, limits.speedAboveAvg ?: 60)
            .doOnSubscribe { SLog.d("SettingsInteractor", "[setSpeedAboveAvg] deviceId: %s, speed: %s", deviceId, limits) }
            .doOnComplete { speedLimitsSubject.onNext(SpeedLimitsData(deviceId, limits)) }
            .doOnError { SLog.e("SettingsInteractor", "[setSpeedAboveAvg] failed: %s", it) }
            .observeOn(scheduler)
    }

    /**
     * Works like getUnits: it resolves with cached limits for the device, freshly fetched limits,
     * or DEFAULT_LIMITS when the fetch fails.
     */
    override fun getSpeedLimits(deviceId: Long): Single<SpeedLimit> {
        return speedLimitsSubject
            .filter { it.deviceId == deviceId }
            .map { it.speedLimitsData }
            .take(1)
            .singleOrError()
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.d("SettingsInteractor", "[getSpeedLimits] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v("SettingsInteractor", "[getSpeedLimits] succeed: %s", it) }
            .doOnError { SLog.e("SettingsInteractor", "[getSpeedLimits] failed: %s", it) }
            .doOnSubscribe { getSpeedLimitsIfNeeded(deviceId) }
    }

    private fun getSpeedLimitsIfNeeded(deviceId: Long) {
        val speedLimitsData = speedLimitsSubject.value
        // A cached entry for another device, or none at all, falls through to a fetch. If the
        // cache holds device 5, a request for 5 returns here, while a request for 7 fetches and
        // later replaces the cache. Fetches in flight are not tracked, so two subscriptions made
        // before the first result both fetch.
        if (speedLimitsData != null && speedLimitsData.deviceId == deviceId) {
            SLog.w("SettingsInteractor", "[getSpeedLimitsIfNeeded] rejected (has limits for device); deviceId: %s", deviceId)
            return
        }
        SLog.d("SettingsInteractor", "[getSpeedLimitsIfNeeded] deviceId: %s, speedLimitsData: %s", deviceId, speedLimitsData)
        // fetchSpeedLimits has already logged the error and published DEFAULT_LIMITS. It is
        // completed here so it stays away from RxJava's global error handler, and the subscription
        // is not kept.
        fetchSpeedLimits(deviceId)
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Publishing defaults on failure lets getSpeedLimits finish instead of waiting on its filter
     * forever.
     */
    private fun fetchSpeedLimits(deviceId: Long): Completable {
        return repository.getSpeedLimits(deviceId)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d("SettingsInteractor", "[fetchSpeedLimits] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v("SettingsInteractor", "[fetchSpeedLimits] succeed deviceId: %s, limits: %s", deviceId, it) }
            .doOnSuccess { speedLimitsSubject.onNext(SpeedLimitsData(deviceId, it)) }
            // При ошибке публикуем ограничения по умолчанию.
            .doOnError { speedLimitsSubject.onNext(SpeedLimitsData(deviceId, DEFAULT_LIMITS)) }
            .doOnError { SLog.e("SettingsInteractor", "[fetchSpeedLimits] failed: %s", it) }
            .ignoreElement()
    }

    /**
     * Passed straight through, without the logging the other methods add.
     */
    override fun getTransferCode(deviceId: Long): Single<TransferCodeData> {
        return repository.getTransferCode(deviceId)
    }

    override fun getFuelSettings(deviceId: Long): Flowable<FuelSettings> {
        // The change subject is joined only after the repository Single succeeds, so changes
        // published while that read is pending are not replayed. If the read fails, the stream
        // errors and no changes follow; otherwise it never completes.
        return repository.getFuelSettings(deviceId)
            .observeOn(scheduler)
            .toFlowable()
            .concatWith(fuelSettingsChangedSubject.toFlowable(BackpressureStrategy.LATEST))
            .doOnNext { SLog.v("SettingsInteractor", "[getFuelSettings] succeed[%s]: %s", deviceId, it) }
    }

    /**
     * Subscribers of getFuelSettings receive the saved settings only after the repository write
     * completes, and receive nothing if it fails.
     */
    override fun setFuelSettings(deviceId: Long, settings: FuelSettings): Completable {
        return repository.setFuelSettings(deviceId, settings)
            .observeOn(scheduler)
            .doOnComplete { fuelSettingsChangedSubject.onNext(settings) }
    }

    override fun resetFuelSettings(deviceId: Long): Completable {
        return repository.resetFuelSettings(deviceId)
            .observeOn(scheduler)
            .doOnComplete {
                // A reset is reported as an empty tank volume with no unit conversion, and that is
                // what getFuelSettings subscribers receive next.
                fuelSettingsChangedSubject.onNext(
                    FuelSettings(
                        FuelTankVolumeEmpty,
                        FuelSettingsConversionUnits.NO_CONVERSION
                    )
                )
            }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Units
    ///////////////////////////////////////////////////////////////////////////

    private fun fetchUnitsIfNeeded(deviceId: Long) {
        val deviceUnitsData = this@SettingsInteractorImpl.unitsSubject.value
        // Same device check as getSpeedLimitsIfNeeded: only a cached entry for this deviceId skips
        // the fetch.
        if (deviceUnitsData != null && deviceUnitsData.deviceId == deviceId) {
            SLog.w("SettingsInteractor", "[fetchUnitsIfNeeded] rejected (has units for device); deviceId: %s", deviceId)
            return
        }
        SLog.d("SettingsInteractor", "[fetchUnitsIfNeeded] deviceId: %s, deviceUnitsData: %s", deviceId, deviceUnitsData)
        // fetchUnits has already logged the failure and replaced it with DEFAULT_UNITS.
        // onErrorComplete only keeps the error away from RxJava's global error handler.
        fetchUnits(deviceId)
            .onErrorComplete()
            .subscribe()
    }

    private fun fetchUnits(deviceId: Long): Completable {
        // Logging runs before observeOn, on whatever thread the repository uses, while publishing
        // to the subject runs after it on the scheduler. A failure publishes DEFAULT_UNITS for the
        // device so that waiting getUnits callers finish.
        return repository.getUnits(deviceId)
            .doOnSubscribe { SLog.d("SettingsInteractor", "[fetchUnits] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v("SettingsInteractor", "[fetchUnits] succeed: %s", it) }
            .doOnError { SLog.e("SettingsInteractor", "[fetchUnits] failed: %s", it) }
            .observeOn(scheduler)
            .doOnSuccess { unitsSubject.onNext(DeviceUnitsData(deviceId, it)) }
            // При ошибке публикуем единицы измерения по умолчанию.
            .doOnError { unitsSubject.onNext(DeviceUnitsData(deviceId, DEFAULT_UNITS)) }
            .ignoreElement()
    }
}
