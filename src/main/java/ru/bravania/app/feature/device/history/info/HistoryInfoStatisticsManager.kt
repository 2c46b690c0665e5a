/*
 * Reports parking-pay history dialog events to the statistics library. Open maps to TAP with
 * parking_history, dismissal to REJECT with parking_history_redir_cancel, and confirmation to
 * CONFIRM with parking_history_redir. All three go through one private builder that fixes object
 * WIDGET, subject USER, space parking and screen history. Every non-null id or scheme is added as
 * a custom parameter under the same key names used as query parameters in the link.
 */
package ru.bravania.app.feature.device.history.info

import ru.bravania.lib.statistics.StatEvent
import ru.bravania.lib.statistics.StatisticsManager
import ru.bravania.lib.statistics.model.StatEventName
import ru.bravania.lib.statistics.model.StatEventObject
import ru.bravania.lib.statistics.model.StatEventSubject

object HistoryInfoStatisticsManager {

    fun collectOpenParkingPayHistoryEvent(
        eventId: String?,
        mainMessageId: String?,
        activeSessionMessageId: String?,
        buttonScheme: String?,
        activeSessionButtonScheme: String?,
    ) {
        collectParkingPayHistoryEvent(
            StatEventName.TAP,
            PARKING_HISTORY_OBJECT_NAME,
            eventId,
            mainMessageId,
            activeSessionMessageId,
            buttonScheme,
            activeSessionButtonScheme,
        )
    }

    fun collectRejectParkingPayHistoryEvent(
        eventId: String?,
        mainMessageId: String?,
        activeSessionMessageId: String?,
        buttonScheme: String?,
        activeSessionButtonScheme: String?,
    ) {
        collectParkingPayHistoryEvent(
            StatEventName.REJECT,
            PARKING_HISTORY_REDIR_CANCEL_OBJECT_NAME,
            eventId,
            mainMessageId,
            activeSessionMessageId,
            buttonScheme,
            activeSessionButtonScheme,
        )
    }

    fun collectConfirmParkingPayHistoryEvent(
        eventId: String?,
        mainMessageId: String?,
        activeSessionMessageId: String?,
        buttonScheme: String?,
        activeSessionButtonScheme: String?,
    ) {
        collectParkingPayHistoryEvent(
            StatEventName.CONFIRM,
            PARKING_HISTORY_REDIR_OBJECT_NAME,
            eventId,
            mainMessageId,
            activeSessionMessageId,
            buttonScheme,
            activeSessionButtonScheme,
        )
    }

    /**
     * Each run step returns either the builder with one parameter added or the same builder when
     * the value is null, so absent values are omitted. For example, with eventId "42" and the
     * other four values null, the event carries only evt_id=42.
     */
    private fun collectParkingPayHistoryEvent(
        name: StatEventName,
        objectName: String,
        eventId: String?,
        mainMessageId: String?,
        activeSessionMessageId: String?,
        buttonScheme: String?,
        activeSessionButtonScheme: String?,
    ) {
        val event = StatEvent.Builder()
            .name(name)
            .obj(StatEventObject.WIDGET)
            .subject(StatEventSubject.USER)
            .space(PARKING_SPACE)
            .screen(HISTORY_SCREEN)
            .objectName(objectName)
            .run { eventId?.let { customParam(KEY_EVENT_ID, it) } ?: this }
            .run { mainMessageId?.let { customParam(KEY_MAIN_MESSAGE_ID, it) } ?: this }
            .run {
                activeSessionMessageId?.let {
                    customParam(KEY_ACTIVE_SESSION_MESSAGE_ID, it)
                } ?: this
            }
            .run { buttonScheme?.let { customParam(KEY_BUTTON_SCHEME, it) } ?: this }
            .run {
                activeSessionButtonScheme?.let {
                    customParam(KEY_ACTIVE_SESSION_BUTTON_SCHEME, it)
                } ?: this
            }
            .build()
        // The built event is passed to collect(), and report() is called on the result right away.
        StatisticsManager.collect(event).report()
    }
}

private const val PARKING_SPACE = "parking"

private const val HISTORY_SCREEN = "history"

private const val PARKING_HISTORY_OBJECT_NAME = "parking_history"
private const val PARKING_HISTORY_REDIR_OBJECT_NAME = "parking_history_redir"
private const val PARKING_HISTORY_REDIR_CANCEL_OBJECT_NAME = "parking_history_redir_cancel"

/**
 * These keys are public and shared with the dialog's Uri properties, so renaming one changes both
 * link parsing and the reported parameter name.
 */
const val KEY_EVENT_ID = "evt_id"
const val KEY_MAIN_MESSAGE_ID = "main_msg_id"
const val KEY_ACTIVE_SESSION_MESSAGE_ID = "active_session_msg_id"
const val KEY_BUTTON_SCHEME = "btn_scheme"
const val KEY_ACTIVE_SESSION_BUTTON_SCHEME = "active_session_btn_scheme"
