/*
 * Exposes the statistics screen, space, object and parameter names as internal constants, compiled
 * into the Java class InformingStatisticsConstantsKt.
 */
@file:JvmName("InformingStatisticsConstantsKt")

package ru.bravania.app.informing

internal const val SIM_BALANCE_TOP_UP_SCREEN = "sim_balance_top_up"
internal const val MAIN_INDICATORS_SCREEN = "main_indicators"
internal const val MAIN_SPACE = "main"
internal const val DISCOUNT_BANNER_OBJECT_NAME = "discount_ad_notification"
internal const val DISCOUNT_EXPIRE_BANNER_OBJECT_NAME = "discount_reactivate"
internal const val KEY_OPERATOR_PARAM = "mobile_operator"
internal const val KEY_TOP_UP_STATE = "state"
