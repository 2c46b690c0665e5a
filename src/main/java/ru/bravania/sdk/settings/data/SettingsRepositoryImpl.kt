package ru.bravania.sdk.settings.data

import ru.bravania.lib.slnet.model.device.FuelSettings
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

private const val TAG = "SettingsRepository"
private const val EMPTY_STRING = ""
private const val MAIN_SCREEN_SETTINGS_PREFIX = "mainScreenSettings"
private const val INFO = "info"
private const val SETTINGS = "settings"
private const val PUSH_CFG = "push_cfg"
private const val FUEL_UNIT_CONVERSION = "fuel_unit_conversion"
private const val FUEL_TANK_VOLUME_KIND = "fuel_tank_volume_kind"
private const val FUEL_TANK_VOLUME = "fuel_tank_volume"
private const val FUEL_TANK_VOLUME_EMPTY = "fuel_tank_volume_empty"
private const val FUEL_TANK_VOLUME_IMPL = "fuel_tank_volume_impl"
private const val SOFT_EXPIRED = 30_000L
private const val EXPIRED = 3_600_000L

/**
 * One mapper instance is shared by every cache extension in this file.
 */
internal val mapper: SlnetSettingsMapper = SlnetSettingsMapper()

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
    // Updates only patch entries already cached; with no cached info or settings, nothing is
    // created.
    getInfoEntry(deviceId)?.let { entry ->
        val info = entry.data
        // Only AboutImpl changes the info entry; AboutEmpty leaves it as it is.
        val updatedInfo = if (about is AboutImpl) {
            info.copy(
                name = about.name,
                phone = about.phone,
                simInfo = mapper.mapSimInfoToDTO(about.simInfo),
                vin = about.vin,
                vinApproved = about.vinApproved,
                carNumber = about.carNumber,
                carCategory = mapper.mapCarCategoryToDTO(about.category),
            )
        } else {
            info
        }
        // Writes back only when a field changed, so an identical update leaves the stored entry
        // untouched.
        if (info != updatedInfo) {
            putInfoEntry(deviceId, entry.copy(data = updatedInfo))
        }
    }
    getSettingsEntry(deviceId)?.let { entry ->
        var settings = entry.data
        // A missing general block starts from defaults, so the first update always writes it, even
        // for AboutEmpty.
        val general = settings.general ?: General()
        val updatedGeneral = when (about) {
            is AboutImpl -> general.copy(
                name = about.name,
                phone = about.phone,
                simInfo = mapper.mapSimInfoToDTO(about.simInfo),
                vin = about.vin
            )
            is AboutEmpty -> general.copy(name = EMPTY_STRING, phone = EMPTY_STRING, simInfo = null, vin = EMPTY_STRING)
        }
        // A null general never equals the new block, so this branch runs whenever the cached
        // general was absent.
        if (settings.general != updatedGeneral) {
            settings = settings.copy(general = updatedGeneral)
            putSettingsEntry(deviceId, entry.copy(data = settings))
        }
    }
}

// AUTOSTARTS
internal fun CacheStorage.updateLocalAutostarts(deviceId: Long, autostarts: List<Autostart>) {
    getSettingsEntry(deviceId)?.let { entry ->
        var settings = entry.data
        // A missing remoteStart block starts from RemoteStart() defaults, and the updated block is
        // stored in its place.
        var remoteStart = settings.remoteStart ?: RemoteStart()
        autostarts.forEach { autostart ->
            autostarts.forEach {
                // Each autostart type overwrites its own field, so when the list repeats a type,
                // the later entry wins.
                when (it) {
                    is AutostartByAlarm -> {
                        remoteStart = remoteStart.copy(
                            alarms = it.alarms.mapTo(mutableListOf(), mapper::mapToDTO)
                        )
                    }
                    is AutostartByBattery -> {
                        remoteStart = remoteStart.copy(
                            minVoltage = mapper.mapBatteryToDTO(it)
                        )
                    }
                    is AutostartByTemperature -> {
                        remoteStart = remoteStart.copy(
                            temperature = mapper.mapTemperatureToDTO(it)
                        )
                    }
                    is AutostartDuration -> remoteStart = remoteStart.copy(
                        duration = mapper.mapDurationToDTO(it)
                    )
                    is AutostartPeriodically -> {
                        remoteStart = remoteStart.copy(period = mapper.mapPeriodToDTO(it))
                    }
                }
            }
        }
        // Unchanged autostarts skip the write, keeping the cached entry as it was.
        if (settings.remoteStart != remoteStart) {
            settings = settings.copy(remoteStart = remoteStart)
            putSettingsEntry(deviceId, entry.copy(data = settings))
        }
    }
}

// SENSORS
internal fun CacheStorage.updateLocalSensors(deviceId: Long, sensors: List<Sensor>) {
    getSettingsEntry(deviceId)?.let { entry ->
        var settings = entry.data
        // Same rule as autostarts: defaults when absent, and a later sensor of the same type
        // overrides an earlier one.
        var snsrs = settings.sensors ?: Sensors()
        sensors.forEach { sensor ->
            snsrs = when (sensor) {
                is SensorShockHigh -> snsrs.copy(shockHigh = sensor.value)
                is SensorShockLow -> snsrs.copy(shockLow = sensor.value)
                is SensorTilt -> snsrs.copy(tilt = sensor.value)
            }
        }
        if (settings.sensors != snsrs) {
            settings = settings.copy(sensors = snsrs)
            putSettingsEntry(deviceId, entry.copy(data = settings))
        }
    }
}

// PUSH_CFG
internal fun CacheStorage.updateLocalPushConfig(deviceId: Long, pushConfig: PushConfig) {
    // The whole cached push config is replaced by the mapped one, and only if a config is already
    // cached.
    getPushConfigEntry(deviceId)?.let { entry ->
        val dto = mapper.mapToDTO(pushConfig)
        if (entry.data != dto) {
            putPushConfigEntry(deviceId, entry.copy(data = dto))
        }
    }
}

/**
 * Keeps the data but sets updated back to created and expired to softTtl; does nothing if no entry
 * is cached.
 */
private fun CacheStorage.invalidateSettingsEntry(deviceId: Long) =
    getSettingsEntry(deviceId)?.let {
        putSettingsEntry(
            deviceId = deviceId,
            entry = it.copy(
                updated = it.created,
                expired = it.softTtl,
            )
        )
    }

private fun CacheStorage.invalidatePushConfigEntry(deviceId: Long) =
    getPushConfigEntry(deviceId)?.let {
        putPushConfigEntry(
            deviceId = deviceId,
            entry = it.copy(
                updated = it.created,
                expired = it.softTtl,
            )
        )
    }

internal fun CacheStorage.getFuelSettings(deviceId: Long): FuelSettings {
    // No stored conversion falls back to NO_CONVERSION.
    val fuelUnitConversion: FuelUnitConversion? = getTyped(fuelUnitConversionKey(deviceId), FuelUnitConversion::class.java)
    val fuelTankVolumeKind: String? = getTyped(fuelTankVolumeKindKey(deviceId), String::class.java)
    var fuelSettings = FuelSettings(
        fuelUnitConversion = fuelUnitConversion ?: FuelUnitConversion.NO_CONVERSION
    )
    // The kind key alone decides whether the volume key is read; with an absent or unknown kind,
    // tankVolume keeps the FuelSettings default.
    if (fuelTankVolumeKind == FUEL_TANK_VOLUME_IMPL) {
        val fuelTankVolumeValue: Int? = getTyped(fuelTankVolumeKey(deviceId), Int::class.java)
        // Kind IMPL with no stored value still yields FuelTankVolumeEmpty.
        val fuelTankVolume: FuelTankVolume = fuelTankVolumeValue?.let {
            FuelTankVolumeImpl(it)
        } ?: FuelTankVolumeEmpty
        fuelSettings = fuelSettings.copy(tankVolume = fuelTankVolume)
    } else if (fuelTankVolumeKind == FUEL_TANK_VOLUME_EMPTY) {
        // tank volume stays empty
    }
    return fuelSettings
}

internal fun CacheStorage.putFuelSettings(deviceId: Long, fuelSettings: FuelSettings) {
    // Conversion is always written; the volume key is written only for FuelTankVolumeImpl.
    putTyped(fuelUnitConversionKey(deviceId), fuelSettings.fuelUnitConversion)
    val fuelTankVolume = fuelSettings.tankVolume
    when (fuelTankVolume) {
        is FuelTankVolumeImpl -> {
            putTyped(fuelTankVolumeKindKey(deviceId), FUEL_TANK_VOLUME_IMPL)
            putTyped(fuelTankVolumeKey(deviceId), fuelTankVolume.value)
        }
        is FuelTankVolumeEmpty -> {
            // The old volume value is not removed, but the EMPTY kind makes reads ignore it.
            putTyped(fuelTankVolumeKindKey(deviceId), FUEL_TANK_VOLUME_EMPTY)
        }
    }
}

/**
 * Keys are prefix, underscore, device id, e.g. deviceId 42 gives "settings_42", so each device has
 * its own entries.
 */
private fun mainScreenSettingsKey(deviceId: Long): String = "${MAIN_SCREEN_SETTINGS_PREFIX}_$deviceId"
private fun infoKey(deviceId: Long): String = "${INFO}_$deviceId"
private fun settingsKey(deviceId: Long): String = "${SETTINGS}_$deviceId"
private fun pushCfgKey(deviceId: Long): String = "${PUSH_CFG}_$deviceId"
private fun fuelUnitConversionKey(deviceId: Long) = "${FUEL_UNIT_CONVERSION}_$deviceId"
private fun fuelTankVolumeKindKey(deviceId: Long) = "${FUEL_TANK_VOLUME_KIND}_$deviceId"
private fun fuelTankVolumeKey(deviceId: Long) = "${FUEL_TANK_VOLUME}_$deviceId"
