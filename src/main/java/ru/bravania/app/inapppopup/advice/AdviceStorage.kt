/*
 * Storage contract for one advice per type, plus the key names and sentinel values its
 * implementations use. Each key is the type name joined to a field name with an underscore, for
 * example SETUP_ACCESS_timestamp.
 */
package ru.bravania.app.inapppopup.advice

import ru.bravania.app.inapppopup.advice.model.Advice
import ru.bravania.app.inapppopup.advice.model.AdviceType

internal const val PREFS_NAME = "Advice"
/**
 * -1 marks a timestamp or fragment id that has not been stored.
 */
internal const val INVALID_TIMESTAMP = -1L
internal const val INVALID_ID = -1

internal fun adviceTimestampKey(type: AdviceType) = type.name + "_" + KEY_TIMESTAMP
internal fun adviceFragmentIdKey(type: AdviceType) = type.name + "_" + KEY_FRAGMENT_ID
internal fun adviceShownKey(type: AdviceType) = type.name + "_" + KEY_SHOWN

private const val KEY_TIMESTAMP = "timestamp"
private const val KEY_FRAGMENT_ID = "fragmentId"
private const val KEY_SHOWN = "shown"


interface AdviceStorage {
    fun getAdvice(type: AdviceType): Advice
    fun setAdvice(advice: Advice)
}
