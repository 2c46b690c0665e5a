package ru.bravania.sdk.appsettings.data.storage

import android.content.Context
import android.content.SharedPreferences
import ru.bravania.sdk.MapConfig
import ru.bravania.sdk.MapType
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings

internal class AppSettingsStorageImpl(
    private val context: Context,
    private val mapConfig: MapConfig
) : AppSettingsStorage {

    /**
     * The preferences file is opened on first access, not when the object is built.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE) }

    /**
     * Every read builds a new object from storage; a missing key gives the default passed next to
     * it.
     */
    override var appSettings: AppSettings
        get() = AppSettings(
            stayAwake = prefs.getBoolean("stay_awake", true),
            soundsAllowed = prefs.getBoolean("sounds_allowed", true),
            turboBluetoothEnabled = prefs.getBoolean("turbo_bluetooth_enabled", false),
            notifications = getNotifications(),
            cmdSounds = getCmdSounds(),
            maps = getMaps(),
            appTheme = getAppTheme(),
            widget = getWidget(),
            unauthorizedControl = getUnauthorizedControlSettings(),
            cmdVibroAllowed = prefs.getBoolean("cmd_vibro_allowed", true),
            logsEnabled = prefs.getBoolean("logs_enabled", false),
            backgroundSoundsAllowed = prefs.getBoolean("background_sounds_allowed", false),
            alarmOverlay = getAlarmOverlay(),
            huaweiWatchSyncEnabled = prefs.getBoolean("huawei_watch_sync_enabled", true)
        )
        set(value) {
            // All values go into one editor, and commit() writes them in a single synchronous
            // step, so a read right after the assignment already sees the whole new object.
            prefs.edit().apply {
                putBoolean("stay_awake", value.stayAwake)
                putBoolean("sounds_allowed", value.soundsAllowed)
                putBoolean("cmd_vibro_allowed", value.cmdVibroAllowed)
                putBoolean("turbo_bluetooth_enabled", value.turboBluetoothEnabled)
                putBoolean("logs_enabled", value.logsEnabled)
                putBoolean("background_sounds_allowed", value.backgroundSoundsAllowed)
                putBoolean("huawei_watch_sync_enabled", value.huaweiWatchSyncEnabled)
                putAlarmOverlay(value.alarmOverlay)
                putNotifications(value.notifications)
                putCmdSounds(value.cmdSounds)
                putMaps(value.maps)
                putAppTheme(value.appTheme)
                putWidget(value.widget)
                putUnauthorizedControl(value.unauthorizedControl)

                commit()
            }
        }

    private fun getAlarmOverlay(): AppSettings.AlarmOverlay {
        return AppSettings.AlarmOverlay(
            allowed = prefs.getBoolean("alarm_overlay_allowed", false),
            lastDisplayedTimeStamp = prefs.getLong("alarm_overlay_last_shown_ts", 0L)
        )
    }

    private fun getNotifications(): AppSettings.Notifications {
        return AppSettings.Notifications(
            getVibro(),
            getNotificationRingtones(),
            prefs.getBoolean("notifications_inbox_mode", true)
        )
    }

    private fun getCmdSounds(): AppSettings.CmdSounds {
        val map = HashMap<AppSettings.CmdType, AppSettings.CmdSounds.CmdSoundType>()
        AppSettings.CmdType.values().forEach {
            // A missing or unrecognised stored value falls back to Default, so every CmdType
            // always gets an entry.
            val soundType = when (prefs.getString("cmd_sound_type_${it.key}", "")) {
                // Only the Custom type reads the per-command ringtone keys.
                CMD_SOUND_TYPE_CUSTOM -> AppSettings.CmdSounds.CmdSoundType.Custom(getCmdRingtone(it))
                CMD_SOUND_TYPE_SILENT -> AppSettings.CmdSounds.CmdSoundType.Silent
                CMD_SOUND_TYPE_REMOTE_KEY -> AppSettings.CmdSounds.CmdSoundType.RemoteKey
                else -> AppSettings.CmdSounds.CmdSoundType.Default
            }

            map[it] = soundType
        }

        return AppSettings.CmdSounds(map)
    }

    private fun getCmdRingtone(cmd: AppSettings.CmdType): AppSettings.Ringtone{
        val uri = prefs.getString("cmd_ringtone_uri_${cmd.key}", "")
        val title = prefs.getString("cmd_ringtone_name_${cmd.key}", "")

        // A ringtone needs both a non-blank uri and a non-blank title; if either is missing, it
        // reads as Empty. The non-null assertions hold because isNullOrBlank() returned false.
        return if (uri.isNullOrBlank().not() && title.isNullOrBlank().not()) {
            AppSettings.Ringtone.Defined(uri!!, title!!)
        } else EMPTY_RINGTONE
    }

    private fun getNotificationRingtones(): Map<AppSettings.NotificationType, AppSettings.Ringtone> {
        val map = HashMap<AppSettings.NotificationType, AppSettings.Ringtone>()
        AppSettings.NotificationType.values().forEach {

            val uri = prefs.getString("ringtone_uri_${it.key}", "")
            val title = prefs.getString("ringtone_name_${it.key}", "")

            map[it] = if (uri.isNullOrBlank().not() && title.isNullOrBlank().not()) {
                AppSettings.Ringtone.Defined(uri!!, title!!)
            } else EMPTY_RINGTONE
        }

        return map
    }

    private fun getVibro(): Map<AppSettings.NotificationType, Boolean> {
        val map = HashMap<AppSettings.NotificationType, Boolean>()
        AppSettings.NotificationType.values().forEach {
            map[it] = prefs.getBoolean("notifications_vibro_allowed_${it.key}", false)
        }

        return map
    }

    private fun getWidget(): AppSettings.Widget {
        val transparency = prefs.getFloat("widget_transparency", 0.6f)
        val speechConfirmation = prefs.getBoolean("speech_confirmation", true)
        // A missing or unknown value reads as PERIODICALLY, the same as a stored "periodically".
        val updateReason = when(prefs.getString("widget_update_reason", "")){
            "manually" -> AppSettings.Widget.UpdateReason.MANUALLY
            "periodically" -> AppSettings.Widget.UpdateReason.PERIODICALLY
            "byEvents" -> AppSettings.Widget.UpdateReason.BY_EVENTS
            "combined" -> AppSettings.Widget.UpdateReason.COMBINED
            else -> AppSettings.Widget.UpdateReason.PERIODICALLY
        }
        return AppSettings.Widget(transparency, speechConfirmation, updateReason)
    }

    /**
     * Still read here and written back by the setter, so these keys stay in the same preferences
     * file.
     */
    @Deprecated("Unauthorized control settings storage moved to UserSettingsRepository")
    private fun getUnauthorizedControlSettings(): UnauthorizedControlSettings {
        return UnauthorizedControlSettings(
            allowedFromWidget = prefs.getBoolean("widget_unauthorized_control", false),
            allowedFromShortcut = prefs.getBoolean("shortcut_unauthorized_control", false),
            allowedFromNotification = prefs.getBoolean("notification_unauthorized_control", false)
        )
    }

    private fun getMaps(): AppSettings.Maps {

        // Without a recognised stored type, the choice comes from mapConfig.defaultMap, so
        // different configs can start on different maps.
        val type = when (prefs.getString("maps_type", "")) {
            "google" -> AppSettings.Maps.Type.GOOGLE
            "yandex" -> AppSettings.Maps.Type.YANDEX
            "starline" -> AppSettings.Maps.Type.STARLINE
            else -> when (mapConfig.defaultMap) {
                MapType.GOOGLE -> AppSettings.Maps.Type.GOOGLE
                MapType.YANDEX -> AppSettings.Maps.Type.YANDEX
                MapType.STARLINE -> AppSettings.Maps.Type.STARLINE
            }
        }

        val layer = when (prefs.getString("maps_layer", "")) {
            "satellite" -> AppSettings.Maps.Layer.SATELLITE
            "hybrid" -> AppSettings.Maps.Layer.HYBRID
            "scheme" -> AppSettings.Maps.Layer.SCHEME
            else -> AppSettings.Maps.Layer.SCHEME
        }

        val theme = when (prefs.getString("maps_theme", "")) {
            "light_theme" -> AppSettings.Maps.Theme.LIGHT
            "dark_theme" -> AppSettings.Maps.Theme.DARK
            "follow_app_theme" -> AppSettings.Maps.Theme.FOLLOW_APP
            else -> mapConfig.defaultMapTheme
        }

        val phoneLocation = prefs.getBoolean("maps_phone_location", false)
        val traffic = prefs.getBoolean("maps_traffic", false)
        val parkings = prefs.getBoolean("maps_parkings", false)
        val geofences = prefs.getBoolean("maps_geofences", false)
        // Unset values give a stop time of 10 and a parking time of 30, in the units named by
        // carStopTimeMin and parkingTimeMin.
        val stopTime = prefs.getInt("maps_car_stop_time", 10)
        val parkingTime = prefs.getInt("maps_parking_time", 30)

        return AppSettings.Maps(
            type = type,
            layer = layer,
            theme = theme,
            hasPhoneLocation = phoneLocation,
            hasTraffic = traffic,
            hasParkings = parkings,
            isVisibleGeofences = geofences,
            carStopTimeMin = stopTime,
            parkingTimeMin = parkingTime
        )
    }

    private fun getAppTheme(): AppSettings.AppTheme {
        // Any unrecognised value, including the missing key, reads as LIGHT. The "light_theme" and
        // "dark_theme" strings are shared with the map theme keys.
        return when (prefs.getString("app_theme", "")) {
            "light_theme" -> AppSettings.AppTheme.LIGHT
            "dark_theme" -> AppSettings.AppTheme.DARK
            "system_theme" -> AppSettings.AppTheme.SYSTEM
            else -> AppSettings.AppTheme.LIGHT
        }
    }

    /**
     * Stored command sound types are compared against these strings. Changing one makes already
     * saved values read back as Default.
     */
    private companion object {

        const val CMD_SOUND_TYPE_SILENT = "cmd_sound_type_silent"
        const val CMD_SOUND_TYPE_CUSTOM = "cmd_sound_type_custom"
        const val CMD_SOUND_TYPE_REMOTE_KEY = "cmd_sound_type_remote_key"
        val EMPTY_RINGTONE = AppSettings.Ringtone.Empty
    }
}
