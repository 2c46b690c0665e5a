/*
 * Keeps the telemetry layout for each device, meaning which telemetry types are visible and which
 * are hidden. The layout goes to a database through TelemetryDao, and each device's settings go
 * through TelemetrySettingsStorage. Every public call subscribes on the injected scheduler, so
 * database and storage work runs there and not on the caller's thread. A failed layout read is
 * logged and replaced by a default layout in which every listed type is visible and none is
 * hidden. Two private mappers convert between TelemetryTypes and TelemetryEntity, passing the
 * visible and hidden lists across as they are.
 */
package ru.bravania.sdk.telemetry.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.telemetry.data.db.TelemetryDao
import ru.bravania.sdk.telemetry.data.db.TelemetryEntity
import ru.bravania.sdk.telemetry.data.storage.TelemetrySettingsStorage
import ru.bravania.sdk.telemetry.domain.TelemetryRepository
import ru.bravania.sdk.telemetry.domain.model.TelemetrySettings
import ru.bravania.sdk.telemetry.domain.model.TelemetryType
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypeWrapper
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypes

private const val TAG = "TelemetryRepository"
/**
 * Flag passed as the second argument to each default wrapper below.
 */
private const val DEFAULT_SHOW_FIRST_VALUE = true

internal class TelemetryRepositoryImpl(
        private val storage: TelemetrySettingsStorage,
        private val telemetryDao: TelemetryDao,
        private val scheduler: Scheduler
) : TelemetryRepository {

    /**
     * Fallback visible list used by getTelemetry when the database read fails. It holds every
     * listed type in this order, each with the default flag.
     */
    private val defaultVisible = listOf(
            TelemetryTypeWrapper(TelemetryType.BALANCE_ACTIVE_OK, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.BALANCE_ACTIVE_LOW, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.BALANCE_STAND_BY_OK, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.BALANCE_STAND_BY_LOW, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.CAR_BATTERY_VOLT_OK, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.CAR_BATTERY_VOLT_LOW, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.DEVICE_BATTERY_VOLT_OK, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.DEVICE_BATTERY_VOLT_LOW, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.TEMPERATURE, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.ENGINE_TEMPERATURE, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.HEATER_LIQUID_TEMPERATURE, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.HEATER_AIR_TEMPERATURE, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.FUEL, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.DISTANCE_TO_EMPTY, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.ELECTRIC_BATTERY_PERCENT_NOT_CHARGING, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.ELECTRIC_BATTERY_PERCENT_CHARGING, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.ELECTRIC_BATTERY_WATT_NOT_CHARGING, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.ELECTRIC_BATTERY_WATT_CHARGING, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.MILEAGE, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.CAR_BATTERY_PERCENT_OK, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.CAR_BATTERY_PERCENT_LOW, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.DEVICE_BATTERY_PERCENT_OK, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.DEVICE_BATTERY_PERCENT_LOW, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.MOTORHOURS, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.GPS_LEVEL, DEFAULT_SHOW_FIRST_VALUE),
            TelemetryTypeWrapper(TelemetryType.GSM_LEVEL, DEFAULT_SHOW_FIRST_VALUE)
    )

    /**
     * The fallback hidden list is empty, so the fallback layout hides nothing.
     */
    private val defaultHidden = listOf<TelemetryTypeWrapper>()

    /**
     * Writes the device's layout and replaces any existing row. The value from insertOrReplace is
     * only logged and is then dropped by ignoreElement, so callers see only completion or an
     * error. Errors are logged and still passed downstream.
     */
    override fun setTelemetry(deviceId: Long, telemetry: TelemetryTypes): Completable =
            telemetryDao
                    .insertOrReplace(telemetry.mapToDb(deviceId))
                    .subscribeOn(scheduler)
                    .doOnSubscribe { SLog.d(TAG, "#setTelemetry deviceId=%s", deviceId) }
                    .doOnSuccess { SLog.d(TAG, "#setTelemetry; saved to database: %s", it) }
                    .observeOn(scheduler)
                    .doOnError { SLog.e(TAG, "#setTelemetry; failed: %s", it) }
                    .ignoreElement()

    /**
     * Reads the device's layout and maps it to TelemetryTypes. Any error from the lookup or from
     * mapping is logged as an error, then as a warning, and is replaced by the default layout, so
     * subscribers get a value instead of an error.
     */
    override fun getTelemetry(deviceId: Long): Single<TelemetryTypes> =
            telemetryDao
                    .find(deviceId)
                    .subscribeOn(scheduler)
                    .map { it.mapToDomain() }
                    .doOnSuccess { SLog.d(TAG, "#getTelemetry; succeed: %s", it) }
                    .doOnError { SLog.e(TAG, "#getTelemetry; failed on database: %s", it) }
                    .onErrorReturn {
                        SLog.w(TAG, "#getTelemetry; fallback on: %s", it)
                        TelemetryTypes(defaultVisible, defaultHidden)
                    }

    /**
     * Reads settings lazily, only when subscribed and on the scheduler. Anything the storage
     * throws becomes the Single's error.
     */
    override fun getSettings(deviceId: Long): Single<TelemetrySettings> =
            Single.fromCallable {
                storage.getSetting(deviceId)
            }
                    .subscribeOn(scheduler)

    /**
     * Writes settings lazily when subscribed, on the scheduler. Anything the storage throws
     * becomes the Completable's error.
     */
    override fun setSettings(deviceId: Long, telemetrySettings: TelemetrySettings): Completable =
            Completable.fromAction {
                storage.setSetting(deviceId, telemetrySettings)
            }
                    .subscribeOn(scheduler)

    /**
     * Drops the entity's device id and keeps only the visible and hidden lists.
     */
    private fun TelemetryEntity.mapToDomain() =
            TelemetryTypes(
                    visible = visible,
                    hidden = hidden
            )

    /**
     * Builds the database row keyed by the device id the caller passes in, together with the two
     * lists as they are.
     */
    private fun TelemetryTypes.mapToDb(deviceId: Long) =
            TelemetryEntity(
                    deviceId = deviceId,
                    visible = visible,
                    hidden = hidden
            )
}
