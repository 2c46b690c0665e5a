/*
 * Reports user button taps from informing banners to the shared StatisticsManager. The first two
 * methods send the same tap event for the tariff discount banner and its reactivation banner on
 * the main indicators screen, differing only in object name. The third sends a top-up tap with the
 * operator and state as custom parameters. Each call builds one StatEvent and reports it at once,
 * and nothing is kept between calls.
 */
package ru.bravania.app.informing

import ru.bravania.lib.statistics.StatEvent
import ru.bravania.lib.statistics.StatisticsManager
import ru.bravania.lib.statistics.model.StatEventName
import ru.bravania.lib.statistics.model.StatEventObject
import ru.bravania.lib.statistics.model.StatEventSubject

/**
 * These private constants carry the same names and values as the internal ones in
 * InformingStatisticsConstantsKt.
 */
private const val SIM_BALANCE_TOP_UP_SCREEN = "sim_balance_top_up"
private const val MAIN_INDICATORS_SCREEN = "main_indicators"
private const val MAIN_SPACE = "main"
private const val DISCOUNT_BANNER_OBJECT_NAME = "discount_ad_notification"
private const val DISCOUNT_EXPIRE_BANNER_OBJECT_NAME = "discount_reactivate"
private const val KEY_OPERATOR_PARAM = "mobile_operator"
private const val KEY_TOP_UP_STATE = "state"


internal object InformingStatisticsManager {

    fun collectTariffDiscountOkTapEvent() {
        StatisticsManager.collect(
            StatEvent.Builder()
                .name(StatEventName.TAP)
                .objectName(DISCOUNT_BANNER_OBJECT_NAME)
                .obj(StatEventObject.BUTTON)
                .subject(StatEventSubject.USER)
                .space(MAIN_SPACE)
                .screen(MAIN_INDICATORS_SCREEN)
                .build()
        ).report()
    }

    fun collectTariffExpireOkTapEvent() {
        StatisticsManager.collect(
            StatEvent.Builder()
                .name(StatEventName.TAP)
                .objectName(DISCOUNT_EXPIRE_BANNER_OBJECT_NAME)
                .obj(StatEventObject.BUTTON)
                .subject(StatEventSubject.USER)
                .space(MAIN_SPACE)
                .screen(MAIN_INDICATORS_SCREEN)
                .build()
        ).report()
    }

    /**
     * The state is sent as its enum constant name in lowercase; unlike the two banner events, no
     * objectName is set here.
     */
    fun collectTopUpEvent(operator: String, state: TopUpBalanceState) {
        StatisticsManager.collect(
            StatEvent.Builder()
                .name(StatEventName.TAP)
                .customParam(KEY_OPERATOR_PARAM, operator)
                .customParam(KEY_TOP_UP_STATE, state.name.lowercase())
                .obj(StatEventObject.BUTTON)
                .subject(StatEventSubject.USER)
                .space(MAIN_SPACE)
                .screen(SIM_BALANCE_TOP_UP_SCREEN)
                .build()
        ).report()
    }
}
