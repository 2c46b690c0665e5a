/*
 * Input-data keys and small helpers shared with WidgetRenderWorker. The chain state is stored as
 * its enum name, and one helper checks whether a device widget still has a command in progress.
 */
@file:JvmName("WidgetRenderWorkerKt")

package ru.bravania.widgetrender.data

import androidx.work.Data

import ru.bravania.sdk.widget.domain.model.CmdResultInProgress
import ru.bravania.sdk.widget.domain.model.DeviceWidgetItem
import ru.bravania.sdk.widget.domain.model.WidgetItem
import ru.bravania.widgetsync.domain.WidgetWorkerChainState

private const val PERIODIC_WORK_NAME = "WidgetRenderWorker_periodic"

internal const val KEY_CHAIN_STATE = "chainState"
internal const val POSTFIX_PERIODIC = "_periodic"
internal const val KEY_UPDATE_REASON = "updateReason"

/**
 * A null item, a non-device item, or a null or empty cmdList gives false. Otherwise the result is
 * true when any command's state is CmdResultInProgress.
 */
internal fun WidgetItem?.isWidgetCommandInProgress(): Boolean =
    (this as? DeviceWidgetItem)
        ?.cmdList
        ?.takeIf { it.isNotEmpty() }
        ?.any { it.state is CmdResultInProgress }
        ?: false

internal fun Data.Builder.putChainState(chainState: WidgetWorkerChainState): Data.Builder =
    putString(KEY_CHAIN_STATE, chainState.name)
