/*
 * Serves device settings, device info and push configuration from the network client, a key-value
 * CacheStorage and the device table. Reads of those three kinds emit the cached entry first. They
 * fetch from the network only when the soft TTL has passed, nothing is cached, or an invalidate
 * flag is set, and they share one in-flight request per kind. A successful fetch writes a fresh
 * TypedEntry back. Writes go to the network first and, once accepted, patch the cache through the
 * extensions below or start a silent refetch. Tariffs, units, speed limits and fuel settings go
 * straight to the network, with a cache fallback for fuel settings.
 */
package ru.bravania.sdk.settings.data

import ru.bravania.lib.slnet.model.device.FuelSettings as SlnetFuelSettings
import ru.bravania.lib.slnet.model.device.FuelTankVolume
import ru.bravania.lib.slnet.model.device.FuelTankVolumeEmpty
import ru.bravania.lib.slnet.model.device.FuelTankVolumeImpl
import ru.bravania.lib.slnet.model.device.FuelUnitConversion
import ru.bravania.lib.slnet.model.device.General
import ru.bravania.lib.slnet.model.device.Info
import ru.bravania.lib.slnet.model.device.RemoteStart
import ru.bravania.lib.slnet.model.device.Sensors
import ru.bravania.lib.slnet.model.device.Settings
import ru.bravania.lib.slnet.model.device.PushConfig as SlnetPushConfig
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.settings.domain.model.About
import ru.bravania.sdk.settings.domain.model.AboutEmpty
import ru.bravania.sdk.settings.domain.model.AboutImpl
import ru.bravania.sdk.settings.domain.model.Autostart
import ru.bravania.sdk.settings.domain.model.AutostartByAlarm
import ru.bravania.sdk.settings.domain.model.AutostartByBattery
import ru.bravania.sdk.settings.domain.model.AutostartByTemperature
import ru.bravania.sdk.settings.domain.model.AutostartDuration
import ru.bravania.sdk.settings.domain.model.AutostartPeriodically
import ru.bravania.sdk.settings.domain.model.PushConfig
import ru.bravania.sdk.settings.domain.model.Sensor
import ru.bravania.sdk.settings.domain.model.SensorShockHigh
import ru.bravania.sdk.settings.domain.model.SensorShockLow
import ru.bravania.sdk.settings.domain.model.SensorTilt
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.api.SlnetSettingsService
import ru.bravania.lib.slnet.exception.SlnetCodeException
import ru.bravania.lib.slnet.exception.SlnetDeviceOfflineException
import ru.bravania.lib.slnet.model.device.ConnectTariffRequest
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.data.DeviceDAO
import ru.bravania.sdk.settings.domain.SettingsRepository
import ru.bravania.sdk.settings.domain.exception.SettingsDeviceOfflineException
import ru.bravania.sdk.settings.domain.exception.SettingsServerException
import ru.bravania.sdk.settings.domain.model.Alarm
import ru.bravania.sdk.settings.domain.model.CarType
import ru.bravania.sdk.settings.domain.model.ConnectTariffResult
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.SimInfoImpl
import ru.bravania.sdk.settings.domain.model.SpeedLimit
import ru.bravania.sdk.settings.domain.model.SupportedSettings
import ru.bravania.sdk.settings.domain.model.TariffInfo
import ru.bravania.sdk.settings.domain.model.TariffsInfo
import ru.bravania.sdk.settings.domain.model.TransferCodeData
import ru.bravania.sdk.settings.domain.model.UnitsData

private const val TAG = "SettingsRepository"
private const val EMPTY_STRING = ""
/**
 * Cache key prefixes. Each key is the prefix, an underscore and the device id, so every device has
 * its own entries.
 */
private const val MAIN_SCREEN_SETTINGS_PREFIX = "mainScreenSettings"
private const val INFO = "info"
private const val SETTINGS = "settings"
private const val PUSH_CFG = "push_cfg"
private const val FUEL_UNIT_CONVERSION = "fuel_unit_conversion"
private const val FUEL_TANK_VOLUME_KIND = "fuel_tank_volume_kind"
private const val FUEL_TANK_VOLUME = "fuel_tank_volume"
/**
 * These two are values stored under the fuel tank volume kind key, not key prefixes. They tell
 * getFuelSettings whether a volume value should be read.
 */
private const val FUEL_TANK_VOLUME_EMPTY = "fuel_tank_volume_empty"
private const val FUEL_TANK_VOLUME_IMPL = "fuel_tank_volume_impl"
private const val SOFT_EXPIRED = 30_000L
private const val EXPIRED = 3_600_000L

/**
 * One mapper instance, shared by the cache extensions here and by SettingsRepositoryImpl. The
 * mapper class has no fields, so sharing carries no state between calls.
 */
internal val mapper: SlnetSettingsMapper = SlnetSettingsMapper()

/**
 * Typed accessors bind each cached kind to its key builder and class, so reads and writes of the
 * same kind always meet on the same key. For example, Settings for device 42 live under
 * settings_42.
 */
internal fun CacheStorage.getInfoEntry(deviceId: Long): TypedEntry<Info>? =
    get(infoKey(deviceId), Info::class.java)

internal fun CacheStorage.putInfoEntry(deviceId: Long, entry: TypedEntry<Info>) =
    put(infoKey(deviceId), entry)

internal fun CacheStorage.getSettingsEntry(deviceId: Long): TypedEntry<Settings>? =
    get(settingsKey(deviceId), Settings::class.java)

internal fun CacheStorage.putSettingsEntry(deviceId: Long, entry: TypedEntry<Settings>) =
    put(settingsKey(deviceId), entry)

internal fun CacheStorage.getPushConfigEntry(deviceId: Long): TypedEntry<SlnetPushConfig>? =
    get(pushCfgKey(deviceId), SlnetPushConfig::class.java)

internal fun CacheStorage.putPushConfigEntry(deviceId: Long, entry: TypedEntry<SlnetPushConfig>) =
    put(pushCfgKey(deviceId), entry)

// INFO
internal fun CacheStorage.updateLocalAbout(deviceId: Long, about: About) {
    // Patches the cached Info and Settings entries so later reads show the saved About without a
    // refetch. A kind that is not cached stays absent, because only existing entries are copied.
    // entry.copy keeps the old timestamps, so the patch does not extend the entry's freshness.
    getInfoEntry(deviceId)?.let { entry ->
        val info = entry.data
        // An AboutEmpty leaves Info as it is, while the Settings general block below is blanked
        // for it.
        val updatedInfo = if (about is AboutImpl) {
            info.copy(
                name = about.name,
                tel = about.phone,
                simInfo = mapper.mapSimInfoToDTO(about.simInfo),
                vin = about.vin,
                vinApproved = about.vinApproved,
                registrationPlate = about.carNumber,
                category = mapper.mapCarCategoryToDTO(about.category),
            )
        } else {
            info
        }
        // The entry is written only when the patched copy differs from what is stored.
        if (info != updatedInfo) {
            putInfoEntry(deviceId, entry.copy(data = updatedInfo))
        }
    }
    getSettingsEntry(deviceId)?.let { entry ->
        var settings = entry.data
        // A missing general block is replaced by a default General, so the About fields still have
        // a place to go.
        val general = settings.general ?: General()
        // General receives only name, phone, SIM list and VIN. The VIN approval, registration
        // plate and category are kept only in Info, which is why both entries are patched.
        val updatedGeneral = when (about) {
            is AboutImpl -> general.copy(
                name = about.name,
                tel = about.phone,
                simInfo = mapper.mapSimInfoToDTO(about.simInfo),
                vin = about.vin
            )
            is AboutEmpty -> general.copy(name = EMPTY_STRING, tel = EMPTY_STRING, simInfo = null, vin = EMPTY_STRING)
        }
        if (settings.general != updatedGeneral) {
            settings = settings.copy(general = updatedGeneral)
            putSettingsEntry(deviceId, entry.copy(data = settings))
        }
    }
}

// AUTOSTARTS
internal fun CacheStorage.updateLocalAutostarts(deviceId: Long, autostarts: List<Autostart>) {
    // Applies the saved autostarts to the cached RemoteStart. Each kind overwrites only its own
    // field, so kinds missing from the list keep their cached values, and when a kind appears
    // twice the later item wins. Example: saving only AutostartDuration(MINUTES_20) over a cache
    // holding periodStart 8 sets warmUp to 2 and leaves periodStart at 8. Nothing is written when
    // the entry is absent or unchanged.
    getSettingsEntry(deviceId)?.let { entry ->
        var settings = entry.data
        var remoteStart = settings.remoteStart ?: RemoteStart()
        autostarts.forEach { autostart ->
            autostarts.forEach {
                when (it) {
                    is AutostartByAlarm -> {
                        remoteStart = remoteStart.copy(
                            timers = it.alarms.map { alarm -> mapper.mapToDTO(alarm) }
                        )
                    }
                    is AutostartByBattery -> {
                        remoteStart = remoteStart.copy(
                            batteryStart = mapper.mapBatteryToDTO(it)
                        )
                    }
                    is AutostartByTemperature -> {
                        remoteStart = remoteStart.copy(
                            tempStart = mapper.mapTemperatureToDTO(it)
                        )
                    }
                    is AutostartDuration -> remoteStart = remoteStart.copy(
                        warmUp = mapper.mapDurationToDTO(it)
                    )
                    is AutostartPeriodically -> {
                        remoteStart = remoteStart.copy(periodStart = mapper.mapPeriodToDTO(it))
                    }
                }
            }
        }
        if (settings.remoteStart != remoteStart) {
            settings = settings.copy(remoteStart = remoteStart)
            putSettingsEntry(deviceId, entry.copy(data = settings))
        }
    }
}

// SENSORS
internal fun CacheStorage.updateLocalSensors(deviceId: Long, sensors: List<Sensor>) {
    // The same per-field patch, for sensors. Example: a list holding only a SensorTilt with value
    // 5, applied over a cached shockHeavy of 3, yields shockHeavy 3 and tiltSens 5. A null cached
    // sensors block starts from Sensors() defaults.
    getSettingsEntry(deviceId)?.let { entry ->
        var settings = entry.data
        var sensorsDto = settings.sensors ?: Sensors()
        sensors.forEach { sensor ->
            sensorsDto = when (sensor) {
                is SensorShockHigh -> sensorsDto.copy(shockHeavy = sensor.value)
                is SensorShockLow -> sensorsDto.copy(shockLight = sensor.value)
                is SensorTilt -> sensorsDto.copy(tiltSens = sensor.value)
            }
        }
        if (settings.sensors != sensorsDto) {
            settings = settings.copy(sensors = sensorsDto)
            putSettingsEntry(deviceId, entry.copy(data = settings))
        }
    }
}

// PUSH_CFG
internal fun CacheStorage.updateLocalPushConfig(deviceId: Long, pushConfig: PushConfig) {
    // Push config is replaced whole rather than field by field, and only when a push config entry
    // is already cached.
    getPushConfigEntry(deviceId)?.let { entry ->
        val dto = mapper.mapToDTO(pushConfig)
        if (entry.data != dto) {
            putPushConfigEntry(deviceId, entry.copy(data = dto))
        }
    }
}

/**
 * Keeps the data but moves softTtl back to created, so the next read asks for a refresh; does
 * nothing if no entry is cached.
 */
private fun CacheStorage.invalidateSettingsEntry(deviceId: Long) =
    getSettingsEntry(deviceId)?.let {
        putSettingsEntry(
            deviceId = deviceId,
            entry = it.copy(
                softTtl = it.created,
            )
        )
    }

private fun CacheStorage.invalidatePushConfigEntry(deviceId: Long) =
    getPushConfigEntry(deviceId)?.let {
        putPushConfigEntry(
            deviceId = deviceId,
            entry = it.copy(
                softTtl = it.created,
            )
        )
    }

/**
 * Rebuilds fuel settings from the separate cache keys written by putFuelSettings. A missing
 * conversion falls back to NO_CONVERSION, so a value is returned even when nothing was cached.
 */
internal fun CacheStorage.getFuelSettings(deviceId: Long): SlnetFuelSettings {
    val fuelUnitConversion: FuelUnitConversion? = getTyped(fuelUnitConversionKey(deviceId), FuelUnitConversion::class.java)
    val fuelTankVolumeKind: String? = getTyped(fuelTankVolumeKindKey(deviceId), String::class.java)
    var fuelSettings = SlnetFuelSettings(
        fuelUnitConversion = fuelUnitConversion ?: FuelUnitConversion.NO_CONVERSION
    )
    // The kind key alone decides whether the volume key is read; with an absent or unknown kind,
    // tankVolume keeps the SlnetFuelSettings default.
    if (fuelTankVolumeKind == FUEL_TANK_VOLUME_IMPL) {
        // A kind of impl with no stored value yields FuelTankVolumeEmpty rather than failing.
        val fuelTankVolumeValue: Int? = getTyped(fuelTankVolumeKey(deviceId), Int::class.java)
        val fuelTankVolume: FuelTankVolume = fuelTankVolumeValue?.let {
            FuelTankVolumeImpl(it)
        } ?: FuelTankVolumeEmpty
        fuelSettings = fuelSettings.copy(tankVolume = fuelTankVolume)
    } else if (fuelTankVolumeKind == FUEL_TANK_VOLUME_EMPTY) {
        // tank volume stays empty
    }
    return fuelSettings
}

/**
 * Stores fuel settings across separate keys. For an empty tank volume only the kind is written. A
 * volume stored earlier stays under its key but is not read, because the kind no longer says impl.
 */
internal fun CacheStorage.putFuelSettings(deviceId: Long, fuelSettings: SlnetFuelSettings) {
    putTyped(fuelUnitConversionKey(deviceId), fuelSettings.fuelUnitConversion)
    val fuelTankVolume = fuelSettings.tankVolume
    when (fuelTankVolume) {
        is FuelTankVolumeImpl -> {
            putTyped(fuelTankVolumeKindKey(deviceId), FUEL_TANK_VOLUME_IMPL)
            putTyped(fuelTankVolumeKey(deviceId), fuelTankVolume.value)
        }
        is FuelTankVolumeEmpty -> {
            putTyped(fuelTankVolumeKindKey(deviceId), FUEL_TANK_VOLUME_EMPTY)
        }
    }
}

private fun mainScreenSettingsKey(deviceId: Long): String = "${MAIN_SCREEN_SETTINGS_PREFIX}_$deviceId"
private fun infoKey(deviceId: Long): String = "${INFO}_$deviceId"
private fun settingsKey(deviceId: Long): String = "${SETTINGS}_$deviceId"
private fun pushCfgKey(deviceId: Long): String = "${PUSH_CFG}_$deviceId"
private fun fuelUnitConversionKey(deviceId: Long) = "${FUEL_UNIT_CONVERSION}_$deviceId"
private fun fuelTankVolumeKindKey(deviceId: Long) = "${FUEL_TANK_VOLUME_KIND}_$deviceId"
private fun fuelTankVolumeKey(deviceId: Long) = "${FUEL_TANK_VOLUME}_$deviceId"

/**
 * Implements SettingsRepository. Its mutable state is three groups of fields, one group each for
 * Info, Settings and push config: a slot holding a shared request, the device id of that request,
 * and a force-refresh flag. The CacheStorage is also written by the top-level extensions after
 * successful saves.
 */
@Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate")
class SettingsRepositoryImpl(
    private val cacheStorage: CacheStorage,
    private val deviceDAO: DeviceDAO,
    private val slnetClient: SlnetClient,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler,
) : SettingsRepository {

    /**
     * Cache ensures only single simultaneous request per api method and device.
     * This allows to share request between all subscribers of that device.
     */
    private val infoCached = AtomicReference<Single<Info>>()
    private val settingsCached = AtomicReference<Single<Settings>>()
    private val pushCfgCached = AtomicReference<Single<SlnetPushConfig>>()
    /**
     * Device id of the request held in the matching slot. A held request is reused only when this
     * id matches; a call for another device replaces the slot.
     */
    private val infoCachedId = AtomicReference<Long>()
    private val settingsCachedId = AtomicReference<Long>()
    private val pushCfgCachedId = AtomicReference<Long>()

    /**
     * Force flags, true at construction, so the first read of each kind fetches even when the
     * cache looks fresh. invalidate() sets all three, and a successful remote read clears the flag
     * for its kind. The flags are not per device, so a successful fetch for one device also clears
     * the flag for every other device.
     */
    private val invalidateInfo = AtomicReference(true)
    private val invalidateSettings = AtomicReference(true)
    private val invalidatePushCfg = AtomicReference(true)

    /**
     * Only raises the flags. Cached entries stay, so the next read still emits cached data before
     * it fetches.
     */
    override fun invalidate(): Completable {
        return Completable.fromAction {
            SLog.d(TAG, "[invalidate] no args")

            invalidateInfo.set(true)
            invalidateSettings.set(true)
            invalidatePushCfg.set(true)
        }.subscribeOn(scheduler)
    }

    /**
     * Reads the supported features from the stored device record only, with no network call. A
     * failure of findById becomes the Single's error.
     */
    override fun getSupported(deviceId: Long): Single<SupportedSettings> =
        deviceDAO.findById(deviceId)
            .subscribeOn(scheduler)
            .map { it.supportedFeatures }
            .map {
                SupportedSettings(
                    autostartByDefaults = it.config.autostart.byDefaults,
                    autostartByBattery = it.config.autostart.byBattery,
                    autostartByAlarms = it.config.autostart.byAlarms,
                    notifications = it.config.notifications,
                    sensors = it.config.sensors,
                )
            }
            .doOnSubscribe { SLog.d(TAG, "[getSupported] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.d(TAG, "[getSupported] emitted[%s]: %s", deviceId, it) }
            .doOnError { SLog.e(TAG, "[getSupported] failed[%s]: %s", deviceId, it) }

    /**
     * Looks up the device for its type name and serial, then turns each Settings emission (cached,
     * then possibly fresh) into an AboutImpl built from the general block. mergeWithInfo may add
     * SIM, plate and category from Info, so one Settings emission can yield more than one About.
     */
    override fun getAbout(deviceId: Long): Flowable<About> =
        deviceDAO.findById(deviceId)
            .subscribeOn(scheduler)
            .flatMapPublisher { device ->
                getSettings(deviceId)
                    .doOnSubscribe { SLog.d(TAG, "[getAbout] deviceId: %s", deviceId) }
                    .doOnNext { SLog.d(TAG, "[getAbout] emitted[%s]: %s", deviceId, it) }
                    .doOnError { SLog.e(TAG, "[getAbout] failed[%s]: %s", deviceId, it) }
                    .map { mapper.mapToDomain(it.general, device.typename, device.serial) }
                    .mergeWithInfo(deviceId)
            }

    /**
     * Saves About by sending it as an Info DTO; an AboutEmpty is sent as a default Info. After the
     * server accepts it, the stored device record takes name and phone from the server's reply,
     * with null becoming empty. The cache is patched from the caller's About only after that DB
     * update completes. An error at any step ends the Completable and skips the later steps.
     */
    override fun setAbout(deviceId: Long, about: About): Completable {
        val info = when (about) {
            is AboutEmpty -> Info()
            is AboutImpl -> Info(
                tel = about.phone,
                name = about.name,
                simInfo = mapper.mapSimInfoToDTO(about.simInfo),
                vin = about.vin,
                vinApproved = about.vinApproved,
                registrationPlate = about.carNumber,
                category = mapper.mapCarCategoryToDTO(about.category),
            )
        }
        return slnetClient.settings.setInfo(deviceId, info)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[setAbout] about[%s]: %s", deviceId, about) }
            .doOnSuccess { SLog.d(TAG, "[setAbout] succeed[%s]: %s", deviceId, it) }
            .doOnError { SLog.e(TAG, "[setAbout] failed[%s]: %s", deviceId, it) }
            .onErrorResumeNext { error ->
                Single.error(
                    when {
                        // Offline errors and server code errors become settings exceptions, and
                        // the server's description is kept. Any other error passes through
                        // unchanged.
                        error is SlnetDeviceOfflineException -> SettingsDeviceOfflineException
                        error is SlnetCodeException -> SettingsServerException(
                            description = error.description
                        )
                        else -> error
                    }
                )
            }
            .flatMapCompletable { remote ->
                deviceDAO.findById(deviceId).map { device ->
                        device.copy(
                            name = remote.name.orEmpty(),
                            phone = remote.tel.orEmpty()
                        )
                    }
                    .flatMapCompletable { deviceDAO.update(it) }
                    .doOnComplete { SLog.d(TAG, "[setAbout] update db[%s]: %s", deviceId, remote) }
            }
            .doOnComplete { cacheStorage.updateLocalAbout(deviceId, about) }
            .subscribeOn(scheduler)
    }

    /**
     * A direct network call mapped to domain. resetIfError goes to the client as given, and
     * nothing is cached.
     */
    override fun getTariffs(deviceId: Long, resetIfError: Boolean): Single<TariffsInfo> =
        slnetClient.settings.getTariffs(deviceId, resetIfError)
            .subscribeOn(scheduler)
            .map { mapper.mapToDomain(it) }
            .doOnSubscribe { SLog.v(TAG, "[getTariffs] deviceId: %s, reset: %s", deviceId, resetIfError) }
            .doOnSuccess { SLog.d(TAG, "[getTariffs] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getTariffs] failed: %s", it) }

    override fun connectTariff(deviceId: Long, tariffInfo: TariffInfo): Single<ConnectTariffResult> =
        slnetClient.settings.connectTariff(deviceId, tariffInfo.toRequest())
            .subscribeOn(scheduler)
            .map { mapper.mapToDomain(it) }
            .doOnSubscribe { SLog.v(TAG,"[connectTariff] deviceId: %s, tariff: %s", deviceId, tariffInfo) }
            .doOnSuccess { SLog.v(TAG, "[connectTariff] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[connectTariff] failed: %s", it) }

    /**
     * The tariff's optionId is sent as the request's discountCode.
     */
    private fun TariffInfo.toRequest(): ConnectTariffRequest =
        ConnectTariffRequest(
            slot = slot,
            phoneNumber = phoneNumber,
            discountCode = optionId
        )

    /**
     * Emits once per Settings emission. A missing remote start block or timer list gives an empty
     * alarm list, not an error.
     */
    override fun getAlarms(deviceId: Long): Flowable<List<Alarm>> =
        getSettings(deviceId)
            .doOnSubscribe { SLog.d(TAG, "[getAlarms] deviceId: %s", deviceId) }
            .doOnNext { SLog.d(TAG, "[getAlarms] succeed[%s]: %s", deviceId, it) }
            .doOnError { SLog.e(TAG, "[getAlarms] failed[%s]: %s", deviceId, it) }
            .map { mapper.mapToDomain(it.remoteStart?.timers ?: emptyList()) }

    /**
     * Sends only the timers. On success it starts a silent settings refetch instead of patching
     * the cache. The Completable does not wait for that refetch, and a failed refetch is dropped.
     */
    override fun setAlarms(deviceId: Long, alarms: List<Alarm>): Completable =
        Completable.defer {
            // Mapping sits inside defer, so it runs again on each subscription rather than once
            // when setAlarms is called.
            val timers = alarms.map { mapper.mapToDTO(it) }
            slnetClient.settings.updateAutostart(
                deviceId,
                RemoteStart(timers = timers)
            )
                .observeOn(scheduler)
                .doOnSubscribe { SLog.d(TAG, "[setAlarms] alarms[%s]: %s", deviceId, alarms) }
                .doOnSuccess { SLog.d(TAG, "[setAlarms] succeed[%s]: %s", deviceId, it) }
                .doOnError { SLog.e(TAG, "[setAlarms] failed[%s]: %s", deviceId, it) }
                .doOnSuccess { fetchSettingsSilently(deviceId) }
                .ignoreElement()
        }
            .subscribeOn(scheduler)

    /**
     * Picks the autostart decoder per device. The device record is read once, then each Settings
     * emission is decoded with the V6 or the regular mapper according to the stored xml flag.
     */
    override fun getAutostarts(deviceId: Long): Flowable<List<Autostart>> =
        deviceDAO.findById(deviceId)
            .subscribeOn(scheduler)
            .flatMapPublisher { device ->
                getSettings(deviceId)
                    .map {
                        when {
                            // Devices with the xml config flag keep autostarts in the V6 format.
                            device.supportedFeatures.config.xml -> mapper.mapToDomainV6(it.remoteStart)
                            else -> mapper.mapToDomain(it.remoteStart)
                        }
                    }
            }
            .doOnSubscribe { SLog.d(TAG, "[getAutostarts] deviceId: %s", deviceId) }
            .doOnNext { SLog.d(TAG, "[getAutostarts] emitted[%s]: %s", deviceId, it) }
            .doOnError { SLog.e(TAG, "[getAutostarts] failed[%s]: %s", deviceId, it) }

    /**
     * Maps the whole list into one RemoteStart and sends it; kinds not in the list keep
     * RemoteStart() defaults in the request. On success only the listed kinds are patched into the
     * cache. The DTO is built when setAutostarts is called, not at subscription.
     */
    override fun setAutostarts(deviceId: Long, autostarts: List<Autostart>): Completable {
        val start = mapper.mapToDTO(autostarts)
        return slnetClient.settings.updateAutostart(deviceId, start)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[setAutostarts] autostarts[%s]: %s", deviceId, autostarts) }
            .doOnSuccess { SLog.d(TAG, "[setAutostarts] succeed[%s]: %s", deviceId, it) }
            .doOnError { SLog.e(TAG, "[setAutostarts] failed[%s]: %s", deviceId, it) }
            .doOnSuccess { cacheStorage.updateLocalAutostarts(deviceId, autostarts) }
            .ignoreElement()
            .subscribeOn(scheduler)
    }

    /**
     * Emits once per Settings emission. A null sensors block maps to an empty list.
     */
    override fun getSensors(deviceId: Long): Flowable<List<Sensor>> =
        getSettings(deviceId)
            .doOnSubscribe { SLog.d(TAG, "[getSensors] deviceId: %s", deviceId) }
            .doOnNext { SLog.d(TAG, "[getSensors] emitted[%s]: %s", deviceId, it) }
            .doOnError { SLog.e(TAG, "[getSensors] failed[%s]: %s", deviceId, it) }
            .map { mapper.mapToDomain(it.sensors) }

    /**
     * Same flow as setAutostarts: the sensor DTO is built from the list and sent, and on success
     * the listed sensors are patched into the cache.
     */
    override fun setSensors(deviceId: Long, sensors: List<Sensor>): Completable {
        val dto = mapper.mapToDTO(sensors)
        return slnetClient.settings.updateSensors(deviceId, dto)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[setSensors] sensors[%s]: %s", deviceId, sensors) }
            .doOnSuccess { SLog.d(TAG, "[setSensors] succeed[%s]: %s", deviceId, it) }
            .doOnError { SLog.e(TAG, "[setSensors] failed[%s]: %s", deviceId, it) }
            .doOnSuccess { cacheStorage.updateLocalSensors(deviceId, sensors) }
            .ignoreElement()
            .subscribeOn(scheduler)
    }

    /**
     * Push flags from the shared cached-then-remote read, converted from 1 and 0 to booleans.
     */
    override fun getPushConfig(deviceId: Long): Flowable<ru.bravania.sdk.settings.domain.model.PushConfig> =
        getPushCfg(deviceId)
            .doOnSubscribe { SLog.d(TAG, "[getPushConfig] deviceId: %s", deviceId) }
            .doOnNext { SLog.d(TAG, "[getPushConfig] emitted[%s]: %s", deviceId, it) }
            .doOnError { SLog.e(TAG, "[getPushConfig] failed[%s]: %s", deviceId, it) }
            .map { mapper.mapToDomain(it) }

    /**
     * Sends the config and, on success, replaces the cached push config if one is cached. The DTO
     * is built inside defer on each subscription.
     */
    override fun setPushConfig(
        deviceId: Long,
        config: ru.bravania.sdk.settings.domain.model.PushConfig
    ): Completable {
        return Completable.defer {
            val dto = mapper.mapToDTO(config)
            slnetClient.settings.setPushConfig(deviceId, dto)
                .observeOn(scheduler)
                .doOnSubscribe { SLog.d(TAG, "[setPushConfig] config[%s]: %s", deviceId, config) }
                .doOnSuccess { SLog.d(TAG, "[setPushConfig] succeed[%s]: %s", deviceId, it) }
                .doOnError { SLog.e(TAG, "[setPushConfig] failed[%s]: %s", deviceId, it) }
                .doOnSuccess { cacheStorage.updateLocalPushConfig(deviceId, config) }
                .ignoreElement()
        }
    }

    /**
     * Joins or starts the shared push config request and drops its value. The remote chain writes
     * the result to the cache before it succeeds, so completion means the cache holds it.
     */
    override fun fetchPushConfig(deviceId: Long): Completable =
        getPushCfgRemote(deviceId)
            .ignoreElement()
            .doOnSubscribe { SLog.v(TAG, "[fetchPushCfg] deviceId: %s", deviceId) }
            .doOnComplete { SLog.d(TAG, "[fetchPushCfg] completed[%s]", deviceId) }
            .doOnError { SLog.e(TAG, "[fetchPushCfg] failed[%s]: %s", deviceId, it) }

    /**
     * Same as fetchPushConfig, for the Settings kind.
     */
    override fun fetchSettings(deviceId: Long): Completable =
        getSettingsRemote(deviceId)
            .ignoreElement()
            .doOnSubscribe { SLog.v(TAG, "[fetchSettings] deviceId: %s", deviceId) }
            .doOnComplete { SLog.d(TAG, "[fetchSettings] completed[%s]", deviceId) }
            .doOnError { SLog.e(TAG, "[fetchSettings] failed[%s]: %s", deviceId, it) }

    /**
     * An unknown distance code makes the mapper throw IllegalStateException, which ends this
     * Single with that error.
     */
    override fun getUnits(deviceId: Long): Single<UnitsData> {
        return slnetClient.settings.getUnits(deviceId)
            .observeOn(scheduler)
            .map { mapper.mapToDomain(it) }
            .doOnSubscribe { SLog.v(TAG, "[getUnits] deviceId: %s", deviceId) }
            .doOnError { SLog.e(TAG, "[getUnits] failed: %s", it) }
            .doOnSuccess { SLog.d(TAG, "[getUnits] succeed: %s", it) }
    }

    /**
     * Sends the units with no cache update. The DTO is built when setUnits is called.
     */
    override fun setUnits(deviceId: Long, units: UnitsData): Completable {
        val dto = mapper.mapToDTO(units)
        return slnetClient.settings.setUnits(deviceId, dto)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[setUnits] units[%s]: %s", deviceId, dto) }
            .doOnComplete { SLog.d(TAG, "[setUnits] completed[%s]", deviceId) }
    }

    override fun setOverSpeed(deviceId: Long, speed: Int): Completable {
        return slnetClient.settings.setOverSpeed(deviceId, speed)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[setOverSpeed] speed[%s]: %s", deviceId, speed) }
            .doOnComplete { SLog.d(TAG, "[setOverSpeed] completed[%s]", deviceId) }
            .subscribeOn(scheduler)
    }

    override fun setSpeedAboveAvg(deviceId: Long, speed: Int): Completable {
        return slnetClient.settings.setSpeedAboveAvg(deviceId, speed)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[setSpeedAboveAvg] speed[%s]: %s", deviceId, speed) }
            .doOnComplete { SLog.d(TAG, "[setSpeedAboveAvg] completed[%s]", deviceId) }
            .subscribeOn(scheduler)
    }

    /**
     * Speed limits are read from the network on every call and are not cached.
     */
    override fun getSpeedLimits(deviceId: Long): Single<SpeedLimit> =
        slnetClient.settings.getSpeedLimits(deviceId)
            .observeOn(scheduler)
            .map { mapper.mapToDomain(it) }
            .doOnSubscribe { SLog.v(TAG, "[getSpeedLimits] deviceId: %s", deviceId) }
            .doOnError { SLog.e(TAG, "[getSpeedLimits] failed: %s", it) }
            .doOnSuccess { SLog.d(TAG, "[getSpeedLimits] succeed: %s", it) }
            .subscribeOn(scheduler)

    /**
     * Only the code string of the response is kept.
     */
    override fun getTransferCode(deviceId: Long): Single<TransferCodeData> =
        slnetClient.settings.getTransferCode(deviceId)
            .observeOn(scheduler)
            .map { TransferCodeData(it.code) }
            .doOnSubscribe { SLog.v(TAG, "[getTransferCode] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v(TAG, "[getTransferCode] succeed[%s]: %s", deviceId, it) }
            .doOnError { SLog.e(TAG, "[getTransferCode] failed[%s]: %s", deviceId, it) }

    /**
     * A network result is stored with putFuelSettings. When the call fails, the last stored
     * settings are returned instead, built from defaults if nothing was stored, so a network
     * failure alone does not end this Single with an error.
     */
    override fun getFuelSettings(deviceId: Long): Single<FuelSettings> =
        slnetClient.settings.getFuelSettings(deviceId)
            .observeOn(scheduler)
            .doOnSuccess { cacheStorage.putFuelSettings(deviceId, it) }
            .onErrorReturn { cacheStorage.getFuelSettings(deviceId) }
            .map { mapper.mapFuelSettingsToDomain(it) }
            .doOnSubscribe { SLog.v(TAG, "[getFuelSettings] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v(TAG,"[getFuelSettings] succeed[%s]: %s", deviceId, it) }
            .doOnError { SLog.e(TAG, "[getFuelSettings] failed[%s]: %s", deviceId, it) }

    /**
     * Sends the settings without touching the fuel cache. The cache is refreshed by the next
     * successful getFuelSettings.
     */
    override fun setFuelSettings(deviceId: Long, settings: FuelSettings): Completable =
        slnetClient.settings.setFuelSettings(deviceId, mapper.mapFuelSettingsToData(settings))
            .observeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG,"[setFuelSettings] settings[%s]: %s", deviceId, settings) }
            .doOnSuccess { SLog.v(TAG, "[setFuelSettings] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[setFuelSettings] failed: %s", it) }
            .ignoreElement()

    override fun resetFuelSettings(deviceId: Long): Completable =
        slnetClient.settings.resetFuelSettings(deviceId)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[resetFuelSettings] deviceId: %s", deviceId) }
            .doOnComplete { SLog.v(TAG, "[resetFuelSettings] completed") }
            .doOnError { SLog.e(TAG, "[resetFuelSettings] failed: %s", it) }

    /**
     * Fire-and-forget. Errors are swallowed by onErrorComplete and the subscription is not kept,
     * so callers cannot wait for it or cancel it.
     */
    private fun fetchPushConfigSilently(deviceId: Long) {
        fetchPushConfig(deviceId).onErrorComplete().subscribe()
    }

    /**
     * Same for settings. setAlarms uses it to refresh the cache after saving timers.
     */
    private fun fetchSettingsSilently(deviceId: Long) {
        fetchSettings(deviceId).onErrorComplete().subscribe()
    }

    /**
     * Cached-then-remote read for push config; getInfo and getSettings follow the same pattern.
     * The cached value, if any, is emitted first. A network fetch follows only when the soft TTL
     * has passed, nothing is cached, or the invalidate flag is set. A fetch error ends the stream
     * with that error only when nothing was cached. Otherwise the subscriber keeps the cached
     * value and the stream just completes.
     */
    private fun getPushCfg(deviceId: Long): Flowable<SlnetPushConfig> =
        createFlowable { emitter ->
            SLog.v(TAG, "[getPushCfg] deviceId: %s", deviceId)

            // Reading local first means the subscriber sees cached data even when the network
            // later fails.
            val local = getPushCfgLocal(deviceId)
            if (local != null) {
                SLog.v(TAG, "[getPushCfg] emit local: %s", local.data)
                emitter.onNext(local.data)
            }

            // No cached entry counts as needing a refresh. Example: an entry created at 1_000 ms
            // has softTtl 31_000. A read at 20_000 with the flag cleared emits only the cached
            // value, while a read at 40_000 also fetches.
            val refreshNeeded = local?.refreshNeeded() ?: true
            val invalidate = invalidatePushCfg.get()
            if (!refreshNeeded && !invalidate) {
                SLog.v(TAG, "[getPushCfg] complete (refreshNeeded=%s, invalidate=%s)", refreshNeeded, invalidate)
                emitter.onComplete()
            } else {
                val disposable = getPushCfgRemote(deviceId)
                    .subscribeBy(
                        onError = {
                            if (local == null) {
                                SLog.w(TAG, "[getPushCfg] emit error: %s", it)
                                emitter.onError(it)
                            } else {
                                SLog.w(TAG, "[getPushCfg] complete: %s", it)
                                emitter.onComplete()
                            }
                        },
                        onSuccess = {
                            SLog.v(TAG, "[getPushCfg] emit remote and complete: %s", it)
                            invalidatePushCfg.set(false)
                            emitter.onNext(it)
                            emitter.onComplete()
                        },
                    )
                // Binds the remote subscription to the emitter, so cancelling the Flowable also
                // disposes the network subscription.
                emitter.setDisposable(disposable)
            }
        }
            .subscribeOn(scheduler)

    /**
     * A cache read that throws is logged and treated as no entry, so the read falls through to the
     * network instead of failing.
     */
    private fun getPushCfgLocal(deviceId: Long): TypedEntry<SlnetPushConfig>? {
        SLog.d(TAG, "[getPushCfgLocal] deviceId: %s", deviceId)

        val entry = runCatching { cacheStorage.getPushConfigEntry(deviceId) }
        entry.exceptionOrNull()?.let {
            SLog.e(TAG, "[getPushCfgLocal] failed[%s]: %s", deviceId, it)
        }
        entry.onSuccess {
            SLog.d(TAG, "[getPushCfgLocal] succeed[%s]: %s", deviceId, it)
        }

        return entry.getOrNull()
    }

    /**
     * Returns the shared in-flight push config request for this device, or starts one. defer moves
     * the slot lookup to subscription time. cache() gives every subscriber the same single network
     * result, which is also written to the cache as a fresh entry.
     */
    private fun getPushCfgRemote(deviceId: Long): Single<SlnetPushConfig> =
        Single.defer {
            SLog.v(TAG, "[getPushCfgRemote] deviceId: %s", deviceId)

            // Locking on the slot makes check-then-replace atomic, so two simultaneous callers for
            // the same device get one request.
            synchronized(pushCfgCached) {
                val current = pushCfgCached.get()
                if (current != null && pushCfgCachedId.get() == deviceId) return@defer current
                val newCached = slnetClient.settings.getPushConfig(deviceId)
                    .observeOn(scheduler)
                    .doOnError { SLog.e(TAG, "[getPushCfgRemote] failed: %s", it) }
                    .doOnSuccess { SLog.d(TAG, "[getPushCfgRemote] succeed: %s", it) }
                    .doOnSuccess { cacheStorage.putPushConfigEntry(deviceId, createEntry(it)) }
                    .doFinally { SLog.v(TAG, "[getPushCfgRemote] destroyed: %s", pushCfgCached.getAndSet(null)) }
                    .cache()

                // The slot is filled only after the chain is built. doFinally empties it once the
                // request ends, so later calls start a new request.
                pushCfgCached.set(newCached)
                pushCfgCachedId.set(deviceId)
                SLog.v(TAG, "[getPushCfgRemote] created: %s", newCached)
                newCached
            }
        }
            .subscribeOn(scheduler)

    /**
     * Fills SIM, registration plate and category from Info when any of them is missing from the
     * About built from Settings; if one is missing, all three are replaced from Info. concatMap
     * keeps About emissions in order. Each Info emission (cached, then possibly fresh) yields its
     * own About.
     */
    private fun Flowable<AboutImpl>.mergeWithInfo(deviceId: Long): Flowable<AboutImpl> =
        concatMap { about ->
            val simNotDefined = about.simInfo !is SimInfoImpl
            // The SIM check above treats an empty list as defined. mapSimInfoToDomain turns any
            // non-null list into SimInfoImpl, so only a missing list triggers the Info lookup.
            val carNumberNotDefined = about.carNumber.isBlank()
            val categoryNotDefined = about.category == CarType.UNKNOWN
            if (simNotDefined || carNumberNotDefined || categoryNotDefined) {
                getInfo(deviceId)
                    .map { info ->
                        about.copy(
                            simInfo = mapper.mapSimInfoToDomain(info.simInfo),
                            carNumber = mapper.mapCarNumberToDomain(info.registrationPlate),
                            category = mapper.mapCarCategoryToDomain(info.category)
                        )
                    }
            } else {
                Flowable.just(about)
            }
        }

    /**
     * Cached-then-remote read for Info, with the same rules as getPushCfg, using the Info slot and
     * invalidateInfo.
     */
    private fun getInfo(deviceId: Long): Flowable<Info> =
        createFlowable { emitter ->
            SLog.v(TAG, "[getInfo] deviceId: %s", deviceId)

            val local = getInfoLocal(deviceId)
            if (local != null) {
                SLog.v(TAG, "[getInfo] emit local: %s", local.data)
                emitter.onNext(local.data)
            }

            val refreshNeeded = local?.refreshNeeded() ?: true
            val invalidate = invalidateInfo.get()
            if (!refreshNeeded && !invalidate) {
                SLog.v(TAG, "[getInfo] complete (refreshNeeded=%s, invalidate=%s)", refreshNeeded, invalidate)
                emitter.onComplete()
            } else {
                val disposable = getInfoRemote(deviceId)
                    .subscribeBy(
                        onError = {
                            if (local == null) {
                                SLog.w(TAG, "[getInfo] emit error: %s", it)
                                emitter.onError(it)
                            } else {
                                SLog.w(TAG, "[getInfo] complete: %s", it)
                                emitter.onComplete()
                            }
                        },
                        onSuccess = {
                            SLog.v(TAG, "[getInfo] emit remote and complete: %s", it)
                            invalidateInfo.set(false)
                            emitter.onNext(it)
                            emitter.onComplete()
                        },
                    )
                emitter.setDisposable(disposable)
            }
        }
            .subscribeOn(scheduler)

    /**
     * Same fallback as getPushCfgLocal: a throwing cache read is logged and treated as no entry.
     */
    private fun getInfoLocal(deviceId: Long): TypedEntry<Info>? {
        SLog.v(TAG, "[getInfoLocal] deviceId: %s", deviceId)

        val entry = runCatching { cacheStorage.getInfoEntry(deviceId) }
        entry.exceptionOrNull()?.let {
            SLog.e(TAG, "[getInfoLocal] failed[%s]: %s", deviceId, it)
        }
        entry.onSuccess {
            SLog.d(TAG, "[getInfoLocal] succeed[%s]: %s", deviceId, it)
        }
        return entry.getOrNull()
    }

    /**
     * Shared in-flight Info request, built like getPushCfgRemote. Its result becomes a fresh Info
     * entry.
     */
    private fun getInfoRemote(deviceId: Long): Single<Info> =
        Single.defer {
            SLog.v(TAG, "[getInfoRemote] deviceId: %s", deviceId)

            synchronized(infoCached) {
                val current = infoCached.get()
                if (current != null && infoCachedId.get() == deviceId) return@defer current
                val newCached = slnetClient.settings.getInfo(deviceId)
                    .observeOn(scheduler)
                    .doOnError { SLog.e(TAG, "[getInfoRemote] failed: %s", it) }
                    .doOnSuccess { SLog.d(TAG, "[getInfoRemote] succeed: %s", it) }
                    .doOnSuccess { cacheStorage.putInfoEntry(deviceId, createEntry(it)) }
                    .doFinally { SLog.v(TAG, "[getInfoRemote] destroyed: %s", infoCached.getAndSet(null)) }
                    .cache()

                infoCached.set(newCached)
                infoCachedId.set(deviceId)
                SLog.v(TAG, "[getInfoRemote] created: %s", newCached)
                newCached
            }
        }
            .subscribeOn(scheduler)

    /**
     * Cached-then-remote read for Settings, with the same rules as getPushCfg. Several public
     * getters map its emissions, so a subscriber often gets the cached value first and then, after
     * a fetch, the fresh one.
     */
    private fun getSettings(deviceId: Long): Flowable<Settings> =
        createFlowable { emitter ->
            SLog.v(TAG, "[getSettings] deviceId: %s", deviceId)

            val local = getSettingsLocal(deviceId)
            if (local != null) {
                SLog.v(TAG, "[getSettings] emit local: %s", local.data)
                emitter.onNext(local.data)
            }

            val refreshNeeded = local?.refreshNeeded() ?: true
            val invalidate = invalidateSettings.get()
            if (!refreshNeeded && !invalidate) {
                SLog.v(TAG, "[getSettings] complete (refreshNeeded=%s, invalidate=%s)", refreshNeeded, invalidate)
                emitter.onComplete()
            } else {
                val disposable = getSettingsRemote(deviceId)
                    .subscribeBy(
                        onError = {
                            if (local == null) {
                                SLog.w(TAG, "[getSettings] emit error: %s", it)
                                emitter.onError(it)
                            } else {
                                SLog.w(TAG, "[getSettings] complete: %s", it)
                                emitter.onComplete()
                            }
                        },
                        onSuccess = {
                            SLog.v(TAG, "[getSettings] emit remote and complete: %s", it)
                            invalidateSettings.set(false)
                            emitter.onNext(it)
                            emitter.onComplete()
                        },
                    )
                emitter.setDisposable(disposable)
            }
        }
            .subscribeOn(scheduler)

    /**
     * Same fallback as the other local reads.
     */
    private fun getSettingsLocal(deviceId: Long): TypedEntry<Settings>? {
        SLog.v(TAG, "[getSettingsLocal] deviceId: %s", deviceId)

        val entry = runCatching { cacheStorage.getSettingsEntry(deviceId) }
        entry.exceptionOrNull()?.let {
            SLog.e(TAG, "[getSettingsLocal] failed[%s]: %s", deviceId, it)
        }
        entry.onSuccess {
            SLog.d(TAG, "[getSettingsLocal] succeed[%s]: %s", deviceId, it)
        }
        return entry.getOrNull()
    }

    /**
     * Shares one in-flight settings request among all callers for the same device. cache() replays its single result
     * to every subscriber, and doFinally clears settingsCached once the request ends, so the next
     * call after success or failure starts a new request instead of replaying an old result.
     */
    private fun getSettingsRemote(deviceId: Long): Single<Settings> =
        Single.defer {
            SLog.v(TAG, "[getSettingsRemote] deviceId: %s", deviceId)

            // Check and replace happen under one lock, so a caller for another device cannot act
            // between them.
            synchronized(settingsCached) {
                val current = settingsCached.get()
                if (current != null && settingsCachedId.get() == deviceId) return@defer current
                val newCached = slnetClient.settings.getSettingsV4(deviceId)
                    .observeOn(scheduler)
                    .doOnError { SLog.e(TAG, "[getSettingsRemote] failed: %s", it) }
                    .doOnSuccess { SLog.d(TAG, "[getSettingsRemote] succeed: %s", it) }
                    .doOnSuccess { cacheStorage.putSettingsEntry(deviceId, createEntry(it)) }
                    .doFinally { SLog.v(TAG, "[getSettingsRemote] destroyed: %s", settingsCached.getAndSet(null)) }
                    .cache()

                // The new Single replaces a request held for another device.
                // cache() subscribes upstream only on its first subscription.
                settingsCached.set(newCached)
                settingsCachedId.set(deviceId)
                SLog.v(TAG, "[getSettingsRemote] created: %s", newCached)
                newCached
            }
        }
            .subscribeOn(scheduler)

    /**
     * Stamps new data with its creation time, a hard TTL one hour later and a soft TTL 30 seconds
     * later. Example: now 1_000_000 ms gives ttl 4_600_000 and softTtl 1_030_000.
     */
    private fun <T> createEntry(data: T): TypedEntry<T> {
        val now = timeProvider.now
        val ttl = now + 1.hours.inWholeMilliseconds
        val softTtl = now + 30.seconds.inWholeMilliseconds
        return TypedEntry(data, now, ttl, softTtl)
    }

    /**
     * True once the current time is past the hard TTL, one hour after creation.
     */
    private fun <T> TypedEntry<T>.isExpired(): Boolean = ttl < timeProvider.now

    /**
     * Strict comparison, so at exactly softTtl the entry still counts as fresh.
     */
    private fun <T> TypedEntry<T>.refreshNeeded(): Boolean = softTtl < timeProvider.now
}
