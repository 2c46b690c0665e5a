/*
 * Reports analytics events for the parking payment feature. Each public function assembles a
 * StatEvent through its builder with a fixed name, object, subject and the parking space, adds a
 * screen, object name and custom parameters chosen per call, hands the built event to
 * StatisticsManager.collect and calls report on the result. The functions keep no state and can be
 * called in any order. Enum arguments are sent as their lowercase names.
 */
package ru.bravania.app.feature.parkingpay.statistics

import ru.bravania.lib.statistics.StatEvent
import ru.bravania.lib.statistics.StatisticsManager
import ru.bravania.lib.statistics.model.StatEventName
import ru.bravania.lib.statistics.model.StatEventObject
import ru.bravania.lib.statistics.model.StatEventSubject

/**
 * Stateless singleton, so callers invoke the functions directly without creating an instance.
 */
object ParkingPayStatisticsManager {

    /**
     * Автоматическая остановка парковки.
     */
    fun collectSessionAutoStopToggleEvent(
        enabled: Boolean,
    ) {
        // Differs from the settings variant only in the screen value, so the same toggle is told
        // apart by where it was switched; the Boolean is sent unconverted under the "state" key.
        StatEvent.Builder()
            .name(StatEventName.SWITCH_TOGGLE)
            .obj(StatEventObject.TOGGLE)
            .subject(StatEventSubject.USER)
            .space(PARKING_SPACE)
            .screen(SESSION_SETUP_SCREEN)
            .customParam(KEY_SWITCH_STATE_PARAM, enabled)
            .build()
            .let(StatisticsManager::collect)
            .report()
    }

    /**
     * Автоматическая остановка парковки.
     */
    fun collectSettingsAutoStopToggleEvent(
        enabled: Boolean,
    ) {
        // Same event as the session setup toggle, but tagged with the settings screen.
        StatEvent.Builder()
            .name(StatEventName.SWITCH_TOGGLE)
            .obj(StatEventObject.TOGGLE)
            .subject(StatEventSubject.USER)
            .space(PARKING_SPACE)
            .screen(SETTINGS_SCREEN)
            .customParam(KEY_SWITCH_STATE_PARAM, enabled)
            .build()
            .let(StatisticsManager::collect)
            .report()
    }

    /**
     * Результат ввода гос.номера автомобиля.
     */
    fun collectCarNumberSaveEvent(
        state: ParkingPaySetupState,
    ) {
        // The setup state is sent as its lowercase name, so ParkingPaySetupState.DECLINED becomes
        // "declined" under the "state" key.
        StatEvent.Builder()
            .name(StatEventName.TAP)
            .obj(StatEventObject.BUTTON)
            .subject(StatEventSubject.USER)
            .space(PARKING_SPACE)
            .screen(CAR_NUMBER_SETUP_SCREEN)
            .objectName(CAR_NUMBER_SAVE_OBJECT_NAME)
            .customParam(KEY_PARKING_PAY_SETUP_STATE_PARAM, state.name.lowercase())
            .build()
            .let(StatisticsManager::collect)
            .report()
    }

    /**
     * Результат старта настройки карты.
     */
    fun collectCardSetupStartEvent(
        state: ParkingPaySetupState,
    ) {
        // Shares the parameter key and value format with the car number event and is told apart by
        // its screen and object name.
        StatEvent.Builder()
            .name(StatEventName.TAP)
            .obj(StatEventObject.BUTTON)
            .subject(StatEventSubject.USER)
            .space(PARKING_SPACE)
            .screen(CARD_START_SETUP_SCREEN)
            .objectName(CARD_SETUP_START_OBJECT_NAME)
            .customParam(KEY_PARKING_PAY_SETUP_STATE_PARAM, state.name.lowercase())
            .build()
            .let(StatisticsManager::collect)
            .report()
    }

    /**
     * Открытие "приложения парковки" из push.
     *
     * [notificationId] - id оповещения.
     *
     * [clickType] - тип нажатия на уведомление.
     *
     * [which] - необязательный параметр, добавляется только если не null.
     */
    fun collectOpenFromPushEvent(
        notificationId: String,
        clickType: String,
        which: Int?,
    ) {
        // Unlike the other events here, this one sets no screen or object name; the notification
        // id and click type are always sent.
        StatEvent.Builder()
            .name(StatEventName.TAP)
            .obj(StatEventObject.PUSH)
            .subject(StatEventSubject.USER)
            .space(PARKING_SPACE)
            .customParam(KEY_PARKING_PAY_NOTIFICATION_ID, notificationId)
            .customParam(KEY_PARKING_PAY_CLICK_TYPE, clickType)
            .apply {
                // The parameter is added only for a non-null value, so the event has no "which"
                // key when the caller has none; for example, which = 2 adds "which" = 2 and null
                // adds nothing.
                which?.let { customParam(KEY_PARKING_PAY_WHICH, it) }
            }
            .build()
            .let(StatisticsManager::collect)
            .report()
    }

    /**
     * Подтверждение старта парковки.
     *
     * [action]:
     * [ParkingPaySessionAction.START] начать сессию.
     * [ParkingPaySessionAction.EXTENSION] продлить сессию.
     */
    fun collectSessionStartEvent(
        state: ParkingPaySessionState,
        action: ParkingPaySessionAction,
    ) {
        // Sends both enums lowercased: ERROR and EXTENSION become state "error" and action
        // "extension".
        StatEvent.Builder()
            .name(StatEventName.TAP)
            .obj(StatEventObject.BUTTON)
            .subject(StatEventSubject.USER)
            .space(PARKING_SPACE)
            .screen(SESSION_SETUP_SCREEN)
            .objectName(SESSION_SETUP_OBJECT_NAME)
            .customParam(KEY_PARKING_PAY_SESSION_STATE_PARAM, state.name.lowercase())
            .customParam(KEY_PARKING_PAY_ACTION_PARAM, action.name.lowercase())
            .build()
            .let(StatisticsManager::collect)
            .report()
    }

    /**
     * Подтверждение старта сессии.
     */
    fun collectSessionConfirmEvent(
        state: ParkingPaySessionState,
        action: ParkingPaySessionAction,
    ) {
        // Uses the same two keys as the session setup event and is told apart by the confirm
        // screen and the session_start object name.
        StatEvent.Builder()
            .name(StatEventName.TAP)
            .obj(StatEventObject.BUTTON)
            .subject(StatEventSubject.USER)
            .space(PARKING_SPACE)
            .screen(SESSION_CONFIRM_SCREEN)
            .objectName(SESSION_START_OBJECT_NAME)
            .customParam(KEY_PARKING_PAY_ACTION_PARAM, action.name.lowercase())
            .customParam(KEY_PARKING_PAY_SESSION_STATE_PARAM, state.name.lowercase())
            .build()
            .let(StatisticsManager::collect)
            .report()
    }
}

/**
 * Every event in this file is tagged with this space.
 */
private const val PARKING_SPACE = "parking"

// region set_car_number_screen
private const val CAR_NUMBER_SETUP_SCREEN = "parking_car_number_setup"

private const val CAR_NUMBER_SAVE_OBJECT_NAME = "car_number_save"

/**
 * The setup, switch and session state keys are separate constants with the same "state" value;
 * each event carries only one of them, so they do not collide.
 */
private const val KEY_PARKING_PAY_SETUP_STATE_PARAM = "state"
// endregion

// region set_card_after_car_number_screen
private const val CARD_START_SETUP_SCREEN = "parking_card_start_setup"

private const val CARD_SETUP_START_OBJECT_NAME = "card_setup_start"
// endregion

// region settings_screen
private const val SETTINGS_SCREEN = "parking_settings"

/**
 * Carries the raw Boolean switch position, unlike the other "state" keys, which carry lowercase
 * enum names.
 */
private const val KEY_SWITCH_STATE_PARAM = "state"
// endregion

// region session_setup_screen
private const val SESSION_SETUP_SCREEN = "parking_session_setup"

private const val SESSION_SETUP_OBJECT_NAME = "session_setup"

private const val KEY_PARKING_PAY_SESSION_STATE_PARAM = "state"

/**
 * Holds the lowercased ParkingPaySessionAction name, "start" or "extension".
 */
private const val KEY_PARKING_PAY_ACTION_PARAM = "action"
// endregion

// region session_confirm_screen
private const val SESSION_CONFIRM_SCREEN = "parking_session_confirm"

private const val SESSION_START_OBJECT_NAME = "session_start"
// endregion

// region open_from_push
private const val KEY_PARKING_PAY_NOTIFICATION_ID = "nid"

private const val KEY_PARKING_PAY_CLICK_TYPE = "click_type"

private const val KEY_PARKING_PAY_WHICH = "which"
// endregion
