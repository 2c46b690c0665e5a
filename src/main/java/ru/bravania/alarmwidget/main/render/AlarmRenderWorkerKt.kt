/*
 * Shared input-data keys, the no-widget sentinel and a builder helper that writes the chain state
 * name and widget id, which AlarmRenderWorker.createWork reads back.
 */
@file:JvmName("AlarmRenderWorkerKt")

package ru.bravania.alarmwidget.main.render

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import ru.bravania.alarmwidget.main.model.AlarmWorkerChainState

/**
 * -1 means no specific widget; createWorkData always writes an id, defaulting to this.
 */
internal const val INVALID_APP_WIDGET_ID = -1
internal const val KEY_APP_WIDGET_ID = "appWidgetId"
internal const val KEY_CHAIN_STATE = "chainState"
internal const val INFINITE_PENDING = "infinitePending"


internal fun OneTimeWorkRequest.Builder.createWorkData(
    chainState: AlarmWorkerChainState,
    appWidgetId: Int = INVALID_APP_WIDGET_ID
): OneTimeWorkRequest.Builder = setInputData(
    Data.Builder()
        .putString(KEY_CHAIN_STATE, chainState.name)
        .putInt(KEY_APP_WIDGET_ID, appWidgetId)
        .build()
)
