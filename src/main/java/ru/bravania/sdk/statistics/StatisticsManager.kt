/*
 * Turns app events into nested maps keyed by user and device, and hands them to a Statistics
 * backend, which buffers them until report is called. initialize installs the backend only when it
 * is not wholly dummy, and it hooks the app lifecycle. When the first component starts, device and
 * auth observers begin keeping userId and statisticsDeviceInfo current. When the last component
 * stops, the current lock and map settings are buffered and reported. collect reads that shared
 * state to resolve each event's Default ids, so events take whichever user and device were last
 * seen.
 */
package ru.bravania.sdk.statistics

import io.reactivex.rxkotlin.zipWith
import ru.bravania.lib.log.SLog
import ru.bravania.lib.statistics.CompositeStatistics
import ru.bravania.lib.statistics.Statistics
import ru.bravania.lib.statistics.StatisticsDummy
import ru.bravania.lib.statistics.model.StatisticsDeviceInfo
import ru.bravania.lib.std.lifecycle.android.ComponentLifecycleCallbacksBuilder
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.auth.domain.model.Unauthenticated
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.security.domain.model.Lock
import ru.bravania.sdk.security.domain.model.LockDisabled
import ru.bravania.sdk.security.domain.model.LockEnabled
import ru.bravania.sdk.security.domain.model.LockPattern
import ru.bravania.sdk.security.domain.model.LockPin
import ru.bravania.sdk.statistics.model.LockType
import ru.bravania.sdk.statistics.model.LockTypeEvent
import ru.bravania.sdk.statistics.model.MapEvent
import ru.bravania.sdk.statistics.model.MapLayer
import ru.bravania.sdk.statistics.model.MapType
import ru.bravania.sdk.statistics.model.StatisticsDeviceIdDefault
import ru.bravania.sdk.statistics.model.StatisticsDeviceIdEmpty
import ru.bravania.sdk.statistics.model.StatisticsDeviceIdImpl
import ru.bravania.sdk.statistics.model.StatisticsEvent
import ru.bravania.sdk.statistics.model.StatisticsUserIdDefault
import ru.bravania.sdk.statistics.model.StatisticsUserIdEmpty
import ru.bravania.sdk.statistics.model.StatisticsUserIdImpl

private const val TAG = "StatisticsManager"

private const val PREFIX_DEVICE_ID = "DEVICE_ID"
private const val PREFIX_USER_ID = "USER_ID"

private const val KEY_DEVICE_SN = "DEVICE_SN"
private const val KEY_DEVICE_PHONE = "DEVICE_PHONE"
private const val KEY_DEVICE_INFO = "DEVICE_INFO"
private const val KEY_DEVICE_NAME = "DEVICE_NAME"
private const val KEY_DEVICE_FW_VERSION = "DEVICE_FW_VERSION"


private const val ID_OBSERVE_DEVICE_STATE = 1
private const val ID_OBSERVE_AUTH_STATE = 2
private const val ID_GET_CURRENT_LOCK = 3

/**
 * There is a single shared instance, so every caller of collect sees the same userId and
 * statisticsDeviceInfo.
 */
object StatisticsManager {
    private const val TAG = "StatisticsManager"

    /**
     * This stays StatisticsDummy until initialize accepts a real backend; collect checks it and
     * drops events, so nothing sent before that is queued.
     */
    internal var statistics: Statistics = StatisticsDummy
        private set

    /**
     * Holds the subscriptions added below under the keys 1, 2 and 3; it is created on first use.
     */
    private val disposables: Disposables by lazy { Disposables() }

    /**
     * Read once, when this object is first accessed; each observer takes its interactor from it.
     */
    private val component = SdkManager.sdkComponent

    /**
     * The last selected device. The device observer writes it, sign-out sets it to null, and
     * collect reads it for Default device ids and DEVICE_INFO.
     */
    private var statisticsDeviceInfo: StatisticsDeviceInfo? = null
    /**
     * The signed-in user. Authenticated sets it and Unauthenticated clears it; Default user ids
     * resolve to it.
     */
    private var userId: Long? = null

    /**
     * Returns early and leaves the dummy in place for a plain dummy or for a composite whose
     * children are all dummies, and an empty composite counts too, since all is true on an empty
     * list. In that case no lifecycle callbacks are registered, so nothing is ever observed or
     * reported.
     */
    fun initialize(statistics: Statistics, application: LifecycleApplication) {
        // если полученный объект является dummy - ничего не делаем
        if (statistics is StatisticsDummy) return

        // если полученный объект, по внутренней иерархии,
        // является dummy - ничего не делаем
        if (statistics is CompositeStatistics && statistics.children.all { it is StatisticsDummy }) return

        StatisticsManager.statistics = statistics

        application.registerComponentLifecycleCallbacks(
            ComponentLifecycleCallbacksBuilder()
                .onFirstComponentStarted { onFirstComponentStarted() }
                .onLastComponentStopped { onLastComponentStopped() }
                .build()
        )
    }

    private fun observeDeviceState() {
        // This is local, so each call starts with no device; after a lifecycle restart, the first
        // selected device sets its info without reporting.
        var currentDeviceId: Long? = null

        // Only StateSelected passes the filter; other states leave the stored device info as it
        // was.
        disposables.add(1,
            component.deviceInteractor.state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device }
                .subscribe({ device ->
                    if (currentDeviceId != device.id) {
                        // отправить статистику предыдущего устройства
                        if (currentDeviceId != null) statistics.report()

                        // Info is replaced only when the id changes. For ids 5, 5, 7, the first 5
                        // sets info with no report, the second 5 does nothing, and 7 reports what
                        // was buffered for 5 and then sets the info for 7.
                        setDeviceInfo(
                            StatisticsDeviceInfo(
                                device.name,
                                device.phone,
                                device.serial,
                                device.id,
                                device.firmware
                            )
                        )
                    }
                    currentDeviceId = device.id
                }, {
                    SLog.e(TAG, "[observeDeviceState] failed: %s", it)
                })
        )
    }

    private fun observeAuthState() {
        // Auth states other than these two are ignored and keep the current user.
        disposables.add(2,
            component.authInteractor.state
                .subscribe({ state ->
                    if (state is Authenticated) {
                        setUserId(state.slnetUserId)
                    } else if (state is Unauthenticated) {
                        // Flushes what was buffered for the signed-out user before both ids are
                        // cleared, so later events are not grouped under that user or device.
                        statistics.report()
                        setUserId(null)
                        setDeviceInfo(null)
                    }
                }, {
                    SLog.e(TAG, "[observeAuthState] failed: %s", it)
                })
        )
    }

    /**
     * Also called with null on sign-out; then Default device ids resolve to null and DEVICE_INFO
     * entries read like DEVICE_NAME-null.
     */
    internal fun setDeviceInfo(deviceInfo: StatisticsDeviceInfo?) {
        SLog.v(TAG, "[setDeviceInfo] deviceInfo: %s", deviceInfo)
        statisticsDeviceInfo = deviceInfo
    }

    internal fun setUserId(userId: Long?) {
        SLog.v(TAG, "[setUserId] userId: %s", userId)
        StatisticsManager.userId = userId
    }

    /**
     * Wraps the event's formatted list in maps keyed by user and device prefixes and passes the
     * result to statistics.buffer. The first matching branch wins, so an event with both ids is
     * nested twice.
     */
    fun collect(event: StatisticsEvent) {
        // если статистика не инициализирована (dummy) - ничего не делаем
        if (statistics is StatisticsDummy) return

        val data = event.format()

        val eventWithDeviceInfoAndUserId =
            when {
                // Both resolved ids are present. For user 42, device 7 and LockTypeEvent(PIN), the
                // result is {USER_ID-42: {DEVICE_ID-7: {LOCK: [TYPE-PIN], DEVICE_INFO: [...]}}}.
                userIdAndDeviceIdIncluded(event) ->
                    mapOf(
                        userIdPrefix(event) to mapOf(
                            deviceIdPrefix(event) to mapOf(
                                event.name to data,
                                "DEVICE_INFO" to getDeviceDataList()
                            )
                        )
                    )

                // Needs both the stored userId and the event's resolved user id, so an explicit
                // StatisticsUserIdImpl does not take this branch while no user is signed in.
                onlyUserIdIncluded(event) ->
                    mapOf(
                        userIdPrefix(event) to mapOf(
                            event.name to data
                        )
                    )

                // Likewise needs a stored device id besides the resolved one. DEVICE_INFO always
                // comes from the current device, even when the event names another device id.
                onlyDeviceIdIncluded(event) ->
                    mapOf(
                        deviceIdPrefix(event) to mapOf(
                            event.name to data,
                            "DEVICE_INFO" to getDeviceDataList()
                        )
                    )

                else ->
                    mapOf(event.name to data)
            }

        SLog.v(TAG, "[collect] event: %s", eventWithDeviceInfoAndUserId)

        statistics.buffer(eventWithDeviceInfoAndUserId)
    }

    /**
     * Built from the current statisticsDeviceInfo, not from the event's ids; when that is null,
     * each entry reads like DEVICE_NAME-null.
     */
    private fun getDeviceDataList(): List<String> =
        listOf(
            "DEVICE_NAME-${statisticsDeviceInfo?.alias}",
            "DEVICE_PHONE-${statisticsDeviceInfo?.phone}",
            "DEVICE_FW_VERSION-${statisticsDeviceInfo?.firmware}",
            "DEVICE_SN-${statisticsDeviceInfo?.serial}"
        )

    /**
     * In each branch of collect that uses it, the id was checked non-null just before, so the
     * prefix does not contain null.
     */
    private fun userIdPrefix(event: StatisticsEvent): String = "USER_ID-${getUserId(event)}"

    private fun deviceIdPrefix(event: StatisticsEvent): String = "DEVICE_ID-${getDeviceId(event)}"

    private fun userIdAndDeviceIdIncluded(event: StatisticsEvent): Boolean =
        getUserId(event) != null && getDeviceId(event) != null

    private fun onlyUserIdIncluded(event: StatisticsEvent): Boolean =
        userId != null && getUserId(event) != null

    private fun onlyDeviceIdIncluded(event: StatisticsEvent): Boolean =
        statisticsDeviceInfo?.id != null && getDeviceId(event) != null

    /**
     * The when has no else, so these three cases cover every user id kind. Default defers to
     * whoever is signed in at collect time.
     */
    private fun getUserId(event: StatisticsEvent): Long? =
        when (val idUser = event.statisticsIds.userId) {
            is StatisticsUserIdEmpty -> null
            is StatisticsUserIdDefault -> userId
            is StatisticsUserIdImpl -> idUser.userId
        }

    /**
     * As with users: Empty gives no device key, Default gives the current device, and Impl gives
     * the event's own id.
     */
    private fun getDeviceId(event: StatisticsEvent): Long? =
        when (val idDevice = event.statisticsIds.deviceId) {
            is StatisticsDeviceIdEmpty -> null
            is StatisticsDeviceIdDefault -> statisticsDeviceInfo?.id
            is StatisticsDeviceIdImpl -> idDevice.deviceId
        }

    /**
     * Runs on every first start, so after a restart both observers are added again under keys 1
     * and 2.
     */
    internal fun onFirstComponentStarted() {
        observeDeviceState()
        observeAuthState()
    }

    internal fun onLastComponentStopped() {
        collectStatistics()
    }

    /**
     * Zips the lock with the app settings, so both events come from one pairing. doFinally calls
     * disposables.release once the stream succeeds, fails or is disposed.
     */
    private fun collectStatistics() {
        disposables.add(3,
            component.securityInteractor.currentLock
                .zipWith(component.appSettingsInteractor.settings)
                .map { (lock, appSettings) -> getLockType(lock) to getMapData(appSettings) }
                .doFinally { disposables.release() }
                .subscribe({ (lockType, mapData) ->
                    collect(LockTypeEvent(lockType))
                    collect(MapEvent(mapData.type, mapData.layer))

                    // Report comes after both collect calls, so the two events are already in the
                    // buffer it sends.
                    statistics.report()
                }, {
                    SLog.e(TAG, "[collectStatistics] failed: %s", it)
                })
        )
    }

    /**
     * useFingerprint is checked before the lock kind, so a PIN or pattern lock with fingerprint
     * counts as BIOMETRICS. Any other LockEnabled, such as LockPassword, maps to DISABLED when it
     * has no fingerprint.
     */
    internal fun getLockType(lock: Lock): LockType =
        when (lock) {
            is LockDisabled -> LockType.DISABLED
            is LockEnabled -> {
                when {
                    lock.useFingerprint -> LockType.BIOMETRICS
                    lock is LockPin -> LockType.PIN
                    lock is LockPattern -> LockType.PATTERN
                    else -> LockType.DISABLED
                }
            }
        }

    /**
     * Each when lists every constant with no else, so a value added to AppSettings.Maps.Type or
     * Layer will not compile until it is mapped here.
     */
    internal fun getMapData(appSettings: AppSettings): MapData =
        with(appSettings.maps) {
            MapData(
                type =
                    when (type) {
                        AppSettings.Maps.Type.STARLINE -> MapType.STARLINE
                        AppSettings.Maps.Type.YANDEX -> MapType.YANDEX
                        AppSettings.Maps.Type.GOOGLE -> MapType.GOOGLE
                    },
                layer =
                    when (layer) {
                        AppSettings.Maps.Layer.SCHEME -> MapLayer.SCHEME
                        AppSettings.Maps.Layer.SATELLITE -> MapLayer.SATELLITE
                        AppSettings.Maps.Layer.HYBRID -> MapLayer.HYBRID
                    }
            )
        }

    /**
     * Pairs the converted map type and layer that collectStatistics turns into a MapEvent.
     */
    data class MapData(val type: MapType, val layer: MapLayer)
}
