/*
 * Keeps one widget's button and telemetry settings per device in CacheStorage under composite
 * string keys, with every Rx chain subscribed on the injected scheduler. A save first records the
 * device id in the widget's id list, then writes the button config, then the telemetry config.
 * Sealed setting types are stored as their class simple name plus any extra fields, and reads map
 * the stored name back to a type, falling back to Empty or Default when it doesn't match. A delete
 * uses the recorded id list to re-save default settings for each device.
 */
package ru.bravania.sdk.widget.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.widget.domain.WidgetSettingsRepository
import ru.bravania.sdk.widget.domain.model.CmdButtonSetting
import ru.bravania.sdk.widget.domain.model.Custom
import ru.bravania.sdk.widget.domain.model.Default
import ru.bravania.sdk.widget.domain.model.SyncWithApp
import ru.bravania.sdk.widget.domain.model.TelemetrySetting
import ru.bravania.sdk.widget.domain.model.TelemetryType
import ru.bravania.sdk.widget.domain.model.WidgetSettings

private const val TAG = "WidgetSettingsRepositoryImpl"

private const val PREF_KEY_CUSTOM_BUTTON = "thirdButton"

private const val PREF_KEY_TELEMETRY = "telemetry"

private const val POSTFIX_DEVICE_IDS = "deviceIds"
private const val POSTFIX_TELEMETRY_KEY = "telemetry"
private const val POSTFIX_SIZE = "size"
private const val POSTFIX_CLASS = "class"
private const val POSTFIX_CMD_KEY = "cmdKey"

class WidgetSettingsRepositoryImpl(
    private val cacheStorage: CacheStorage,
    private val scheduler: Scheduler
) : WidgetSettingsRepository {

    /**
     * The three writes are chained with andThen, so they run in order and an error stops the later
     * ones. For widget 3 and device 42, getId gives "3_42", so keys start with "thirdButton_3_42"
     * and "telemetry_3_42".
     */
    override fun saveWidgetSettings(
        appWidgetId: Int,
        deviceId: Long,
        settings: WidgetSettings
    ): Completable = putDeviceId(
        storage = cacheStorage,
        appWidgetId = appWidgetId,
        deviceId = deviceId
    ).andThen(
        putCustomButtonConfig(
            storage = cacheStorage,
            keyPrefix = customButtonKey(id = getId(appWidgetId, deviceId)),
            config = settings.customButtonConfig
        )
    ).andThen(
        putTelemetryConfig(
            storage = cacheStorage,
            keyPrefix = telemetryKey(id = getId(appWidgetId, deviceId)),
            config = settings.telemetryConfig
        )
    ).doOnComplete {
        SLog.d(TAG, "[saveWidgetSettings] saved: %s", settings)
    }.doOnError {
        SLog.e(TAG, "[saveWidgetSettings] error: %s", it)
    }.subscribeOn(scheduler)

    override fun getWidgetSettings(
        appWidgetId: Int,
        deviceId: Long
    ): Single<WidgetSettings> = Single.fromCallable {
        // The id must match the one used on save. Keys that were never written come back as Empty
        // and Default through the getters' fallbacks.
        val id = getId(appWidgetId, deviceId)
        WidgetSettings(
            customButtonConfig = getCustomButtonConfig(
                storage = cacheStorage,
                keyPrefix = customButtonKey(id)
            ),
            telemetryConfig = getTelemetryConfig(
                storage = cacheStorage,
                keyPrefix = telemetryKey(id)
            )
        )
    }.subscribeOn(scheduler)
        .doOnSuccess { SLog.d(TAG, "[getWidgetSettings] settings: %s", it) }
        .doOnError { SLog.e(TAG, it, "[getWidgetSettings] failed: %s", it) }

    // Settings are not removed; every stored device of the widget is reset to the defaults.
    override fun deleteWidgetSettings(appWidgetId: Int): Completable =
        getDeviceIds(
            storage = cacheStorage,
            appWidgetId = appWidgetId
        ).flatMapCompletable { deviceIds ->
            Completable.concat(
                deviceIds.map {
                    // concat runs the saves one after another. putDeviceId finds each id already
                    // in the list, so the list itself is left unchanged.
                    saveWidgetSettings(
                        appWidgetId = appWidgetId,
                        deviceId = it,
                        settings = WidgetSettings()
                    )
                }
            )
        }.doOnComplete {
            SLog.d(TAG, "[deleteWidgetSettings] complete")
        }.doOnError {
            SLog.e(TAG, "[deleteWidgetSettings] error: %s", it)
        }.subscribeOn(scheduler)

    private fun putDeviceId(
        storage: CacheStorage,
        appWidgetId: Int,
        deviceId: Long
    ): Completable = getDeviceIds(
        storage = storage,
        appWidgetId = appWidgetId
    ).flatMapCompletable { deviceIds ->
        Completable.fromCallable {
            // The list is rewritten only when the id is new, so repeated saves for one device keep
            // it free of duplicates. Saving devices 42 and then 7 stores [42, 7].
            if (!deviceIds.contains(deviceId)) {
                storage.putTyped(deviceIdsKey(appWidgetId), deviceIds.plus(deviceId))
            }
        }
    }.doOnComplete {
        SLog.d(TAG, "[putDeviceId] complete")
    }.doOnError {
        SLog.e(TAG, "[putDeviceId] error: %s", it)
    }.subscribeOn(scheduler)

    private fun getDeviceIds(
        storage: CacheStorage,
        appWidgetId: Int
    ): Single<LongArray> = Single.fromCallable {
        // With no stored list the result is an empty array, so deleting a widget that was never
        // saved resaves nothing and completes.
        storage.getTyped<LongArray>(deviceIdsKey(appWidgetId), LongArray::class.java) ?: longArrayOf()
    }.doOnSuccess {
        SLog.d(
            TAG,
            "[getDeviceIds] widgetId: %s, deviceIds: %s",
            appWidgetId,
            it.contentToString()
        )
    }.doOnError {
        SLog.e(
            TAG,
            "[getDeviceIds] error: %s",
            it
        )
    }.subscribeOn(scheduler)

    private fun putCustomButtonConfig(
        storage: CacheStorage,
        keyPrefix: String,
        config: CmdButtonSetting
    ): Completable = Completable.fromCallable {
        // Stores the subclass simple name, such as "Cmd". getCustomButtonConfig matches on these
        // names, so renaming a subclass makes values already stored read back as Empty. Only Cmd
        // also writes its cmdKey.
        storage.putTyped("$keyPrefix.$POSTFIX_CLASS", config::class.simpleName.toString())
        (config as? CmdButtonSetting.Cmd)?.let {
            storage.putTyped("$keyPrefix.$POSTFIX_CMD_KEY", it.cmdKey)
        }
    }.subscribeOn(scheduler)

    private fun putTelemetryConfig(
        storage: CacheStorage,
        keyPrefix: String,
        config: TelemetrySetting
    ): Completable = Completable.fromCallable {
        // Only Custom writes its item list. For the other types a stale list from an earlier
        // Custom save stays in storage but is not read.
        storage.putTyped("$keyPrefix.$POSTFIX_CLASS", config::class.simpleName.toString())
        (config as? Custom)?.let {
            putTelemetryItems(
                storage = storage,
                keyPrefix = "$keyPrefix.$POSTFIX_TELEMETRY_KEY",
                items = it.items
            )
        }
    }.subscribeOn(scheduler)

    private fun putTelemetryItems(
        storage: CacheStorage,
        keyPrefix: String,
        items: List<TelemetryType>
    ) {
        // Layout for two items under "telemetry_3_42.telemetry" is ".size" = 2, ".0" and ".1",
        // each holding an enum ordinal. Reordering TelemetryType therefore changes the meaning of
        // stored values.
        storage.putTyped("$keyPrefix.${POSTFIX_SIZE}", items.size)
        items.forEachIndexed { index, type ->
            storage.putTyped("$keyPrefix.$index", type.ordinal)
        }
    }

    private fun getCustomButtonConfig(
        storage: CacheStorage,
        keyPrefix: String
    ): CmdButtonSetting = when (storage.getTyped<String>("$keyPrefix.$POSTFIX_CLASS", String::class.java).orEmpty()) {
        CmdButtonSetting.AllCommands::class.simpleName -> CmdButtonSetting.AllCommands
        CmdButtonSetting.Cmd::class.simpleName -> {
            CmdButtonSetting.Cmd(
                storage.getTyped<String>("$keyPrefix.$POSTFIX_CMD_KEY", String::class.java).orEmpty()
            )
        }
        else -> CmdButtonSetting.Empty
    }

    private fun getTelemetryConfig(storage: CacheStorage, keyPrefix: String): TelemetrySetting =
        when (storage.getTyped<String>("$keyPrefix.$POSTFIX_CLASS", String::class.java).orEmpty()) {
            SyncWithApp::class.simpleName -> SyncWithApp
            Custom::class.simpleName -> {
                Custom(
                    items = getTelemetryItems(
                        storage = storage,
                        keyPrefix = "$keyPrefix.$POSTFIX_TELEMETRY_KEY"
                    )
                )
            }
            else -> Default
        }

    private fun getTelemetryItems(
        storage: CacheStorage,
        keyPrefix: String
    ): List<TelemetryType> = storage.getTyped<Int>("$keyPrefix.$POSTFIX_SIZE", Int::class.java)?.let { size ->
        (0 until size).map { index ->
            storage.getTyped<Int>("$keyPrefix.$index", Int::class.java)?.let { value ->
                TelemetryType.values().getOrNull(value)
            }
        }.filterNotNull()
    } ?: emptyList()

    private fun customButtonKey(id: String) = "${PREF_KEY_CUSTOM_BUTTON}_$id"

    private fun telemetryKey(id: String) = "${PREF_KEY_TELEMETRY}_$id"

    private fun getId(appWidgetId: Int, deviceId: Long) = "${appWidgetId}_${deviceId}"

    /**
     * The key holds only the widget id, so it spans all of that widget's devices; widget 3 gives
     * "3_deviceIds".
     */
    private fun deviceIdsKey(widgetId: Int) = "${widgetId}_$POSTFIX_DEVICE_IDS"

}
