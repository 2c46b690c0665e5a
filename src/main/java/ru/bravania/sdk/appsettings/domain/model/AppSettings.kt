/*
 * Immutable snapshot of app preferences, with one root data class nesting value types for
 * notifications, command sounds, maps, widget, ringtones and the alarm overlay. Because these are
 * data classes, a change means copying with new values, and equality compares every field. Enums
 * that carry a key give each constant a fixed string that is separate from its name.
 */
package ru.bravania.sdk.appsettings.domain.model

/**
 * The two deprecated properties are still required constructor parameters with no default, so
 * every direct construction must pass them.
 */
data class AppSettings(
    val stayAwake: Boolean,
    val soundsAllowed: Boolean,
    val turboBluetoothEnabled: Boolean,
    val notifications: Notifications,
    val cmdSounds: CmdSounds,
    val maps: Maps,
    @Deprecated("App theme settings moved to AppThemeManager from stdlibthemeandroid module")
    val appTheme: AppTheme,
    val widget: Widget,
    @Deprecated("Unauthorized control settings storage moved to UserSettingsRepository")
    val unauthorizedControl: UnauthorizedControlSettings,
    val cmdVibroAllowed: Boolean,
    val logsEnabled: Boolean,
    val backgroundSoundsAllowed: Boolean,
    val alarmOverlay: AlarmOverlay,
    val huaweiWatchSyncEnabled: Boolean,
) {

    /**
     * Both maps are keyed by NotificationType, and nothing here requires every type to have an
     * entry.
     */
    data class Notifications(
        val vibro: Map<NotificationType, Boolean>,
        val ringtones: Map<NotificationType, Ringtone>,
        val inboxMode: Boolean,
    )

    data class CmdSounds(
        val sounds: Map<CmdType, CmdSoundType>,
    ) {

        /**
         * The three fixed choices are singletons and Custom carries its own ringtone, so a when
         * over the sealed class can be exhaustive. The toString overrides make the objects print
         * as readable names.
         */
        sealed class CmdSoundType {
            object Default : CmdSoundType() {
                override fun toString(): String = "CmdSoundType.Default"
            }

            object RemoteKey : CmdSoundType() {
                override fun toString(): String = "CmdSoundType.RemoteKey"
            }

            object Silent : CmdSoundType() {
                override fun toString(): String = "CmdSoundType.Silent"
            }

            /**
             * Two Custom values are equal when their ringtones are equal.
             */
            data class Custom(val ringtone: Ringtone) : CmdSoundType()
        }
    }

    /**
     * Each key is separate from the constant name; for example, ARM_ON has the key "cmd_arm", not
     * "cmd_arm_on".
     */
    enum class CmdType(val key: String) {
        START("cmd_start"),
        FAILED("cmd_failed"),
        ENGINE_START("cmd_engine_start"),
        ENGINE_STOP("cmd_engine_stop"),
        ARM_ON("cmd_arm"),
        DISARM("cmd_disarm"),
        PANIC("cmd_panic"),
        HORN("cmd_horn"),
        WEBASTO("cmd_webasto"),
        TRUNK("cmd_trunk")
    }

    /**
     * ARM_ON here has the key "arm_on", unlike the "cmd_arm" key of CmdType.ARM_ON, so the two
     * enums use different strings for their ARM_ON constants.
     */
    enum class NotificationType(val key: String) {
        ALARM("alarm"),
        ARB_OFF("arb_off"),
        ARB_ON("arb_on"),
        ARM_ON("arm_on"),
        ARM_OFF("arm_off"),
        BALANCE("balance"),
        COMMON("common"),
        IGN_OFF("ign_off"),
        IGN_ON("ign_on"),
        OUT_OFF("out_off"),
        OUT_ON("out_on"),
        SMART_PUSH("smart_push"),
        CONTROL_CHANNEL("control_channel"),
        REED("reed"),
        PARKING_PAY("parking_pay"),
        REMINDERS("reminders"),
        GEOFENCES("geofences"),
    }

    data class Maps(
        val type: Type,
        val layer: Layer,
        val theme: Theme,
        val phoneLocation: Boolean,
        val traffic: Boolean,
        val parkings: Boolean,
        val geofences: Boolean,
        val carStopTime: Int,
        val parkingTime: Int,
    ) {
        enum class Type {
            GOOGLE,
            YANDEX,
            STARLINE
        }

        enum class Layer {
            SCHEME,
            SATELLITE,
            HYBRID
        }

        enum class Theme {
            UNKNOWN,
            LIGHT,
            DARK,
            FOLLOW_APP
        }
    }

    @Deprecated("App theme settings moved to AppThemeManager from stdlibthemeandroid module")
    enum class AppTheme {
        LIGHT,
        DARK,
        SYSTEM
    }

    data class Widget(
        val transparency: Float,
        val speechConfirmation: Boolean,
        val updateReason: UpdateReason,
    ) {

        enum class UpdateReason {
            PERIODICALLY,
            MANUALLY,
            BY_EVENTS,
            COMBINED
        }
    }

    /**
     * Empty means no ringtone, as opposed to Defined, which holds a uri and a name.
     */
    sealed class Ringtone {
        data class Defined(val uri: String, val name: String) : Ringtone()

        object Empty : Ringtone() {
            override fun toString(): String = "Ringtone.Empty"
        }
    }

    data class AlarmOverlay(
        val enabled: Boolean,
        val lastShownTs: Long,
    )
}
