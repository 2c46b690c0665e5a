/*
 * Builds one login statistics event for the login form in the auth space, tagged with a load
 * status from the caller. The event is then passed to StatisticsManager, which collects it and
 * reports it in the same call.
 */
package ru.bravania.app.feature.auth.statistics

import ru.bravania.lib.statistics.StatEvent
import ru.bravania.lib.statistics.StatisticsManager
import ru.bravania.lib.statistics.model.StatEventName
import ru.bravania.lib.statistics.model.StatEventObject
import ru.bravania.lib.statistics.model.StatEventSubject

object AuthStatisticsManager {
    fun collectLoginEvent(
        status: String,
    ) {
        val event = StatEvent.Builder()
            .name(StatEventName.LOGIN)
            .obj(StatEventObject.BUTTON)
            .subject(StatEventSubject.USER)
            .space(AUTH_SPACE)
            .screen(LOGIN_FORM_SCREEN)
            .customParam(KEY_LOAD_STATUS_PARAM, status)
            .build()
        StatisticsManager.collect(event).report()
    }
}

private const val AUTH_SPACE = "auth"
private const val KEY_LOAD_STATUS_PARAM = "load_status"
/**
 * This is the only public constant here, so callers can pass it as the status. Any other string is
 * sent exactly as given.
 */
const val LOAD_STATUS_SUCCESS = "success"
private const val LOGIN_FORM_SCREEN = "login_form"
