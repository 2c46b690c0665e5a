/*
 * Maps an AppSettings value to and from one private SharedPreferences file, key by key. The
 * appSettings getter builds a fresh object on each read through the private get* helpers. Wherever
 * a key is missing or holds an unrecognised string, it substitutes a fixed default or a MapConfig
 * default. The setter opens one editor, stages every field through the file-level Editor
 * extensions put*, and commits once. Reads use string literals while writes use the file-level
 * constants, so each pair must stay spelled identically for a value to survive a write-then-read
 * round trip.
 */
package ru.bravania.sdk.appsettings.data.storage

import android.content.Context
import android.content.SharedPreferences
import ru.bravania.sdk.MapConfig
import ru.bravania.sdk.MapType
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings

/**
 * Needs an Android Context to open the preferences and a MapConfig that supplies the map type and
 * map theme defaults when nothing usable is stored.
 */
internal class AppSettingsStorageImpl(
    private val context: Context,
    private val mapConfig: MapConfig
) : AppSettingsStorage {

    /**
     * Opened on first access rather than in the constructor, so creating this class touches no
     * storage.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE) }

    /**
     * Nothing is cached: every read of this property repeats all lookups, so two reads separated
     * by a write from elsewhere can differ. Defaults here, such as stay_awake true and
     * logs_enabled false, apply only while the key has never been written.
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
            // The outer apply is Kotlin's scope function, not Editor.apply, so the edits are
            // persisted only by the commit call at the end of the block.
            prefs.edit().apply {
                putBoolean("stay_awake", value.stayAwake)
                putBoolean("sounds_allowed", value.soundsAllowed)
                putBoolean("cmd_vibro_allowed", value.cmdVibroAllowed)
                putBoolean("turbo_bluetooth_enabled", value.turboBluetoothEnabled)
                putBoolean("logs_enabled", value.logsEnabled)
                putBoolean("background_sounds_allowed", value.backgroundSoundsAllowed)
                putBoolean("huawei_watch_sync_enabled", value.huaweiWatchSyncEnabled)
                // Each put* extension only stages values on this editor and none of them writes by
                // itself, so their order does not matter.
                putAlarmOverlay(value.alarmOverlay)
                putNotifications(value.notifications)
                putCmdSounds(value.cmdSounds)
                putMaps(value.maps)
                putAppTheme(value.appTheme)
                putWidget(value.widget)
                putUnauthorizedControl(value.unauthorizedControl)

                // commit writes synchronously on the calling thread, and all keys staged above are
                // applied in one operation.
                commit()
            }
        }

    /**
     * Missing keys give a disabled overlay and a last-shown timestamp of 0; putAlarmOverlay writes
     * the same pair back.
     */
    private fun getAlarmOverlay(): AppSettings.AlarmOverlay {
        return AppSettings.AlarmOverlay(
            enabled = prefs.getBoolean("alarm_overlay_allowed", false),
            lastShownTs = prefs.getLong("alarm_overlay_last_shown_ts", 0L)
        )
    }

    /**
     * Arguments are positional: per-type vibration flags, per-type ringtones, then inbox mode,
     * which defaults to true.
     */
    private fun getNotifications(): AppSettings.Notifications {
        return AppSettings.Notifications(
            getVibro(),
            getNotificationRingtones(),
            prefs.getBoolean("notifications_inbox_mode", true)
        )
    }

    /**
     * Builds an entry for every CmdType constant, even ones never saved, so the resulting map is
     * complete. A missing key reads as "" and lands in the else branch.
     */
    private fun getCmdSounds(): AppSettings.CmdSounds {
        val map = HashMap<AppSettings.CmdType, AppSettings.CmdSounds.CmdSoundType>()
        AppSettings.CmdType.values().forEach {
            // Example: "cmd_sound_type_silent" stored under "cmd_sound_type_<key>" gives Silent.
            // The written marker "cmd_sound_type_default", a missing key and any unknown string
            // all give Default.
            val soundType = when (prefs.getString("cmd_sound_type_${it.key}", "")) {
                CMD_SOUND_TYPE_CUSTOM -> AppSettings.CmdSounds.CmdSoundType.Custom(getCmdRingtone(it))
                CMD_SOUND_TYPE_SILENT -> AppSettings.CmdSounds.CmdSoundType.Silent
                CMD_SOUND_TYPE_REMOTE_KEY -> AppSettings.CmdSounds.CmdSoundType.RemoteKey
                else -> AppSettings.CmdSounds.CmdSoundType.Default
            }

            map[it] = soundType
        }

        return AppSettings.CmdSounds(map)
    }

    /**
     * Both the uri and the name must be non-blank to form a Defined ringtone; if either is missing
     * or blank the result is Empty. Example: a stored uri with name "" gives Empty.
     */
    private fun getCmdRingtone(cmd: AppSettings.CmdType): AppSettings.Ringtone{
        val uri = prefs.getString("cmd_ringtone_uri_${cmd.key}", "")
        val title = prefs.getString("cmd_ringtone_name_${cmd.key}", "")

        // isNullOrBlank rules out null first, which is what lets the following !! unwrap both
        // values.
        return if (uri.isNullOrBlank().not() && title.isNullOrBlank().not()) {
            AppSettings.Ringtone.Defined(uri!!, title!!)
        } else EMPTY_RINGTONE
    }

    /**
     * Produces one entry per NotificationType from keys "ringtone_uri_<key>" and
     * "ringtone_name_<key>". putNotifications stores Empty as two empty strings, and this check
     * turns them back into Empty.
     */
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

    /**
     * Vibration is off for any type whose "notifications_vibro_allowed_<key>" flag was never
     * written.
     */
    private fun getVibro(): Map<AppSettings.NotificationType, Boolean> {
        val map = HashMap<AppSettings.NotificationType, Boolean>()
        AppSettings.NotificationType.values().forEach {
            map[it] = prefs.getBoolean("notifications_vibro_allowed_${it.key}", false)
        }

        return map
    }

    /**
     * Transparency defaults to 0.6 and speech confirmation to true; the stored float is returned
     * without any range check.
     */
    private fun getWidget(): AppSettings.Widget {
        val transparency = prefs.getFloat("widget_transparency", 0.6f)
        val speechConfirmation = prefs.getBoolean("speech_confirmation", true)
        // Reads the strings written by putWidget; a missing or unknown value falls back to
        // PERIODICALLY, the same result as an explicit "periodically".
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
     * Still read here and written by putUnauthorizedControl, so the three flags keep
     * round-tripping through AppSettings; each defaults to false.
     */
    @Deprecated("Unauthorized control settings storage moved to UserSettingsRepository")
    private fun getUnauthorizedControlSettings(): UnauthorizedControlSettings {
        return UnauthorizedControlSettings(
            widgetControl = prefs.getBoolean("widget_unauthorized_control", false),
            shortcutControl = prefs.getBoolean("shortcut_unauthorized_control", false),
            notificationControl = prefs.getBoolean("notification_unauthorized_control", false)
        )
    }

    /**
     * Unlike the other groups, the type and theme defaults come from MapConfig, so two different
     * configs read the same empty prefs differently.
     */
    private fun getMaps(): AppSettings.Maps {

        // Stored names are "google", "yandex" and "starline". Anything else, including a missing
        // key, uses mapConfig.defaultMap translated to the matching AppSettings type.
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

        // Both a missing key and an unrecognised name fall back to SCHEME.
        val layer = when (prefs.getString("maps_layer", "")) {
            "satellite" -> AppSettings.Maps.Layer.SATELLITE
            "hybrid" -> AppSettings.Maps.Layer.HYBRID
            "scheme" -> AppSettings.Maps.Layer.SCHEME
            else -> AppSettings.Maps.Layer.SCHEME
        }

        // putMaps stores "unknown_theme" for Theme.UNKNOWN. That string matches no branch here, so
        // it reads back as mapConfig.defaultMapTheme rather than UNKNOWN.
        val theme = when (prefs.getString("maps_theme", "")) {
            "light_theme" -> AppSettings.Maps.Theme.LIGHT
            "dark_theme" -> AppSettings.Maps.Theme.DARK
            "follow_app_theme" -> AppSettings.Maps.Theme.FOLLOW_APP
            else -> mapConfig.defaultMapTheme
        }

        // The four map overlay flags all default to false when unwritten.
        val phoneLocation = prefs.getBoolean("maps_phone_location", false)
        val traffic = prefs.getBoolean("maps_traffic", false)
        val parkings = prefs.getBoolean("maps_parkings", false)
        val geofences = prefs.getBoolean("maps_geofences", false)
        // Times are whole minutes. The defaults are 10 for car stop time and 30 for parking time,
        // taken from the file-level constants.
        val stopTime = prefs.getInt("maps_car_stop_time", DEFAULT_CAR_STOP_TIME_IN_MIN)
        val parkingTime = prefs.getInt("maps_parking_time", DEFAULT_PARKING_TIME_IN_MIN)

        return AppSettings.Maps(
            type = type,
            layer = layer,
            theme = theme,
            phoneLocation = phoneLocation,
            traffic = traffic,
            parkings = parkings,
            geofences = geofences,
            carStopTime = stopTime,
            parkingTime = parkingTime
        )
    }

    /**
     * Reads the name written by putAppTheme; a missing or unknown value gives LIGHT rather than
     * SYSTEM.
     */
    private fun getAppTheme(): AppSettings.AppTheme {
        return when (prefs.getString("app_theme", "")) {
            "light_theme" -> AppSettings.AppTheme.LIGHT
            "dark_theme" -> AppSettings.AppTheme.DARK
            "system_theme" -> AppSettings.AppTheme.SYSTEM
            else -> AppSettings.AppTheme.LIGHT
        }
    }

    /**
     * getCmdSounds compares against these private copies inside the class. Their values equal the
     * file-level constants that putCmdSounds writes, and they must stay equal.
     */
    private companion object {

        const val CMD_SOUND_TYPE_SILENT = "cmd_sound_type_silent"
        const val CMD_SOUND_TYPE_CUSTOM = "cmd_sound_type_custom"
        const val CMD_SOUND_TYPE_REMOTE_KEY = "cmd_sound_type_remote_key"
        /**
         * Shared result for every missing or incomplete ringtone.
         */
        val EMPTY_RINGTONE = AppSettings.Ringtone.Empty
    }
}

private const val NAME = "app_prefs"

/**
 * File-level keys and stored string values used by the put* extensions; the getter spells the same
 * strings as literals.
 */
private const val ALARM_OVERLAY_ALLOWED = "alarm_overlay_allowed"
private const val ALARM_OVERLAY_LAST_SHOWN_TS = "alarm_overlay_last_shown_ts"
private const val NOTIFICATIONS_INBOX_MODE = "notifications_inbox_mode"
private const val NOTIFICATIONS_VIBRO_ALLOWED = "notifications_vibro_allowed"
private const val NOTIFICATIONS_RINGTONE_URI = "ringtone_uri"
private const val NOTIFICATIONS_RINGTONE_NAME = "ringtone_name"
private const val MAPS_TYPE = "maps_type"
private const val MAPS_GOOGLE = "google"
private const val MAPS_YANDEX = "yandex"
private const val MAPS_STARLINE = "starline"
private const val MAPS_LAYER = "maps_layer"
private const val MAPS_SCHEME = "scheme"
private const val MAPS_SATELLITE = "satellite"
private const val MAPS_HYBRID = "hybrid"
private const val MAPS_THEME = "maps_theme"
private const val DEFAULT_PHONE_LOCATION_VALUE = false
private const val MAPS_PHONE_LOCATION = "maps_phone_location"
private const val DEFAULT_TRAFFIC_VALUE = false
private const val MAPS_TRAFFIC = "maps_traffic"
private const val DEFAULT_PARKINGS_VALUE = false
private const val MAPS_PARKINGS = "maps_parkings"
private const val DEFAULT_GEOFENCES_VALUE = false
private const val MAPS_GEOFENCES = "maps_geofences"
/**
 * getMaps also uses these two defaults, so changing them changes what an install with no saved map
 * times reports.
 */
private const val DEFAULT_CAR_STOP_TIME_IN_MIN = 10
private const val MAPS_CAR_STOP_TIME = "maps_car_stop_time"
private const val DEFAULT_PARKING_TIME_IN_MIN = 30
private const val MAPS_PARKING_TIME = "maps_parking_time"
private const val LIGHT_THEME = "light_theme"
private const val DARK_THEME = "dark_theme"
private const val FOLLOW_APP_THEME = "follow_app_theme"
private const val UNKNOWN_THEME = "unknown_theme"
private const val SOUNDS_ALLOWED = "sounds_allowed"
private const val CMD_SOUND_TYPE_DEFAULT = "cmd_sound_type_default"
private const val CMD_SOUND_TYPE_CUSTOM = "cmd_sound_type_custom"
private const val CMD_SOUND_TYPE_REMOTE_KEY = "cmd_sound_type_remote_key"
private const val CMD_SOUND_TYPE_SILENT = "cmd_sound_type_silent"
private const val CMD_SOUND_TYPE = "cmd_sound_type"
private const val CMD_RINGTONE_NAME = "cmd_ringtone_name"
private const val CMD_RINGTONE_URI = "cmd_ringtone_uri"
private const val SYSTEM_THEME = "system_theme"
private const val APP_THEME = "app_theme"
private const val DEFAULT_WIDGET_TRANSPARENCY = 0.6f
private const val WIDGET_TRANSPARENCY = "widget_transparency"
private const val DEFAULT_SPEECH_CONFIRMATION = true
private const val SPEECH_CONFIRMATION = "speech_confirmation"
private const val UPDATE_REASON_PERIODICALLY = "periodically"
private const val UPDATE_REASON_MANUALLY = "manually"
private const val UPDATE_REASON_BY_EVENTS = "byEvents"
private const val UPDATE_REASON_COMBINED = "combined"
private const val UPDATE_REASON = "widget_update_reason"
private const val DEFAULT_ALARM_OVERLAY_LAST_SHOWN_TS = 0L

/**
 * These three keys are still written and read by this file even though they are marked deprecated.
 */
@Deprecated("Unauthorized control settings storage moved to AppSettingsRepository")
private const val WIDGET_UNAUTHORIZED_CONTROL = "widget_unauthorized_control"

@Deprecated("Unauthorized control settings storage moved to AppSettingsRepository")
private const val SHORTCUT_UNAUTHORIZED_CONTROL = "shortcut_unauthorized_control"

@Deprecated("Unauthorized control settings storage moved to AppSettingsRepository")
private const val NOTIFICATION_UNAUTHORIZED_CONTROL = "notification_unauthorized_control"

private const val LOGS_ENABLED = "logs_enabled"
private const val HUAWEI_WATCH_SYNC_ENABLED = "huawei_watch_sync_enabled"
private const val TURBO_BLUETOOTH_ENABLED = "turbo_bluetooth_enabled"
private const val BACKGROUND_SOUNDS_ALLOWED = "background_sounds_allowed"
private const val CMD_VIBRO_ALLOWED = "cmd_vibro_allowed"
private const val STAY_AWAKE = "stay_awake"

/**
 * The Editor extensions from here on only stage values; the caller must commit or apply the
 * editor, as the appSettings setter does.
 */
internal fun SharedPreferences.Editor.putAlarmOverlay(
    alarmOverlay: AppSettings.AlarmOverlay,
) {
    putBoolean(ALARM_OVERLAY_ALLOWED, alarmOverlay.enabled)
    putLong(ALARM_OVERLAY_LAST_SHOWN_TS, alarmOverlay.lastShownTs)
}

/**
 * Keys are built as prefix, underscore, then the type's key, for example "ringtone_uri_<key>"; the
 * "_" interpolation yields a plain underscore.
 */
internal fun SharedPreferences.Editor.putNotifications(
    notifications: AppSettings.Notifications,
) {
    putBoolean(NOTIFICATIONS_INBOX_MODE, notifications.inboxMode)

    // Only types present in the vibro map are written; a type absent from it keeps its previously
    // stored flag.
    notifications.vibro.forEach { (category, allowed) ->
        putBoolean("$NOTIFICATIONS_VIBRO_ALLOWED${"_"}${category.key}", allowed)
    }

    // Empty is stored as "" for both uri and name, which overwrites any earlier Defined ringtone
    // for that type.
    notifications.ringtones.forEach { (category, ringtone) ->
        putString(
            "$NOTIFICATIONS_RINGTONE_URI${"_"}${category.key}",
            when (ringtone) {
                is AppSettings.Ringtone.Empty -> ""
                is AppSettings.Ringtone.Defined -> ringtone.uri
            },
        )
        putString(
            "$NOTIFICATIONS_RINGTONE_NAME${"_"}${category.key}",
            when (ringtone) {
                is AppSettings.Ringtone.Empty -> ""
                is AppSettings.Ringtone.Defined -> ringtone.name
            },
        )
    }
}

/**
 * Each when lists every enum constant. A new constant needs a stored name here and a matching
 * branch in getMaps, or it reads back as the default.
 */
internal fun SharedPreferences.Editor.putMaps(
    maps: AppSettings.Maps,
) {
    when (maps.type) {
        AppSettings.Maps.Type.GOOGLE -> putString(MAPS_TYPE, MAPS_GOOGLE)
        AppSettings.Maps.Type.YANDEX -> putString(MAPS_TYPE, MAPS_YANDEX)
        AppSettings.Maps.Type.STARLINE -> putString(MAPS_TYPE, MAPS_STARLINE)
    }
    when (maps.layer) {
        AppSettings.Maps.Layer.SCHEME -> putString(MAPS_LAYER, MAPS_SCHEME)
        AppSettings.Maps.Layer.SATELLITE -> putString(MAPS_LAYER, MAPS_SATELLITE)
        AppSettings.Maps.Layer.HYBRID -> putString(MAPS_LAYER, MAPS_HYBRID)
    }
    when (maps.theme) {
        AppSettings.Maps.Theme.LIGHT -> putString(MAPS_THEME, LIGHT_THEME)
        AppSettings.Maps.Theme.DARK -> putString(MAPS_THEME, DARK_THEME)
        AppSettings.Maps.Theme.FOLLOW_APP -> putString(MAPS_THEME, FOLLOW_APP_THEME)
        // Written as "unknown_theme", which getMaps does not recognise.
        AppSettings.Maps.Theme.UNKNOWN -> putString(MAPS_THEME, UNKNOWN_THEME)
    }
    putBoolean(MAPS_PHONE_LOCATION, maps.phoneLocation)
    putBoolean(MAPS_TRAFFIC, maps.traffic)
    putBoolean(MAPS_PARKINGS, maps.parkings)
    putBoolean(MAPS_GEOFENCES, maps.geofences)
    putInt(MAPS_CAR_STOP_TIME, maps.carStopTime)
    putInt(MAPS_PARKING_TIME, maps.parkingTime)
}

/**
 * The sound type is written for every command in the map, but ringtone keys change only for
 * Custom.
 */
internal fun SharedPreferences.Editor.putCmdSounds(
    cmdSounds: AppSettings.CmdSounds,
) {
    cmdSounds.sounds.forEach { (cmd, soundType) ->
        val cmdSoundTypeKey = "$CMD_SOUND_TYPE${"_"}${cmd.key}"
        putString(
            cmdSoundTypeKey,
            when (soundType) {
                is AppSettings.CmdSounds.CmdSoundType.Default -> CMD_SOUND_TYPE_DEFAULT
                is AppSettings.CmdSounds.CmdSoundType.RemoteKey -> CMD_SOUND_TYPE_REMOTE_KEY
                is AppSettings.CmdSounds.CmdSoundType.Silent -> CMD_SOUND_TYPE_SILENT
                is AppSettings.CmdSounds.CmdSoundType.Custom -> CMD_SOUND_TYPE_CUSTOM
            }
        )
        // Non-Custom types give null here and leave the ringtone keys untouched, so an older
        // custom ringtone stays stored; getCmdSounds reads it only while the type is custom.
        val ringtone = (soundType as? AppSettings.CmdSounds.CmdSoundType.Custom)?.ringtone
        when (ringtone) {
            is AppSettings.Ringtone.Defined -> putCmdRingtone(cmd, ringtone.uri, ringtone.name)
            is AppSettings.Ringtone.Empty -> putCmdRingtone(cmd, uri = "", name = "")
            null -> Unit
        }
    }
}

/**
 * Writes "cmd_ringtone_uri_<key>" and "cmd_ringtone_name_<key>", the pair that getCmdRingtone
 * reads.
 */
private fun SharedPreferences.Editor.putCmdRingtone(
    cmd: AppSettings.CmdType,
    uri: String,
    name: String,
) {
    putString("$CMD_RINGTONE_URI${"_"}${cmd.key}", uri)
    putString("$CMD_RINGTONE_NAME${"_"}${cmd.key}", name)
}

/**
 * Stores "light_theme", "dark_theme" or "system_theme", the strings that getAppTheme matches.
 */
internal fun SharedPreferences.Editor.putAppTheme(
    appTheme: AppSettings.AppTheme,
) {
    val themeName = when (appTheme) {
        AppSettings.AppTheme.LIGHT -> LIGHT_THEME
        AppSettings.AppTheme.DARK -> DARK_THEME
        AppSettings.AppTheme.SYSTEM -> SYSTEM_THEME
    }
    putString(APP_THEME, themeName)
}

/**
 * Transparency is stored as given, so any float, including values outside 0 to 1, reaches
 * getWidget unchanged.
 */
internal fun SharedPreferences.Editor.putWidget(
    widget: AppSettings.Widget,
) {
    putFloat(WIDGET_TRANSPARENCY, widget.transparency)
    putBoolean(SPEECH_CONFIRMATION, widget.speechConfirmation)
    val updateReason = when (widget.updateReason) {
        AppSettings.Widget.UpdateReason.PERIODICALLY -> UPDATE_REASON_PERIODICALLY
        AppSettings.Widget.UpdateReason.MANUALLY -> UPDATE_REASON_MANUALLY
        AppSettings.Widget.UpdateReason.BY_EVENTS -> UPDATE_REASON_BY_EVENTS
        AppSettings.Widget.UpdateReason.COMBINED -> UPDATE_REASON_COMBINED
    }
    putString(UPDATE_REASON, updateReason)
}

/**
 * The suppression is needed because the body refers to the deprecated key constants.
 */
@Suppress("DEPRECATION")
@Deprecated("Unauthorized control settings storage moved to AppSettingsRepository")
internal fun SharedPreferences.Editor.putUnauthorizedControl(
    unauthorizedControlSettings: UnauthorizedControlSettings,
) {
    putBoolean(WIDGET_UNAUTHORIZED_CONTROL, unauthorizedControlSettings.widgetControl)
    putBoolean(SHORTCUT_UNAUTHORIZED_CONTROL, unauthorizedControlSettings.shortcutControl)
    putBoolean(NOTIFICATION_UNAUTHORIZED_CONTROL, unauthorizedControlSettings.notificationControl)
}
