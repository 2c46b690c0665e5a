package ru.bravania.app.feature.device.commands

import androidx.lifecycle.MutableLiveData
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.Commands
import ru.bravania.sdk.cmd.domain.model.FixedPosition
import ru.bravania.sdk.cmd.domain.model.UrlImpl
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceState
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DeviceStateTracker
import ru.bravania.sdk.device.domain.model.Mode
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline

private const val TAG = "CommandsViewModel"
private const val CODELESS_HIJACK_XML_SETTING_NAME = "common_settings_disarming_from_any_state"
private const val CODELESS_HIJACK_XML_SETTING_ENABLED = 1
private const val CODELESS_HIJACK_DEFAULT_VALUE = false
private const val MAX_PROGRESS = 100
/**
 * One id per request kind; keep the values distinct.
 */
private const val ID_STATE = 1
private const val ID_CMD_STATE = 2
private const val ID_GET_COMMANDS = 3
private const val ID_SAVE_COMMANDS = 4
private const val ID_UPDATE_HIJACK_SETTING = 5
private const val ID_SEND_SMS = 6
private const val ID_GET_HINT_REQUIRED = 7
private const val ID_RESET_MOTOR_HOURS = 8
private const val EMPTY = ""
private const val MAX_HINTS_COUNT = 3
private const val NULL = -1L
private const val INVALID_TIMESTAMP = 0L
private const val CMD_IGN = "ign"
private const val CMD_ARM = "arm"
private const val CMD_POKE = "poke"
private const val CMD_KEY_PIN_CODE = "pin_code"
private const val CMD_KEY_MINUTES = "minutes"

/**
 * Moves FixedPosition commands to their fixed index and keeps the others in their relative order.
 */
internal fun List<Cmd>.sortCommandsByFixedPosition(): List<Cmd> {
    val sorted = filter { cmd -> cmd.position is FixedPosition }
        .sortedWith { first, second ->
            compareValues((first.position as FixedPosition).position, (second.position as FixedPosition).position)
        }
    // Works on a copy, so the receiver list is never modified.
    val result = ArrayList(this)
    // Removes every element equal to a fixed command, including duplicates.
    result.removeAll(sorted.toSet())
    // Fixed commands are inserted in ascending position order, so each insert leaves the earlier
    // ones in place.
    sorted.forEach { cmd ->
        val position = (cmd.position as FixedPosition).position
        // A position past the end appends instead. Example: others [a,b], c fixed at 5, so 5-1 > 1
        // and c goes to index 2.
        val index = if (position - result.lastIndex > 1) result.size else position
        result.add(index, cmd)
    }
    return result
}

internal fun State.isHijackOffRestricted(): Boolean {
    return getDevice()?.supportedFeatures?.hijackOffRestricted ?: false
}

internal fun State.getDistinctCommands(): DistinctCommands? {
    return getDevice()?.let { device ->
        DistinctCommands(deviceId = device.id,
            status = device.status,
            mode = device.getMode())
    }
}

internal fun State.getDeviceMode() = getDevice()?.getMode()

/**
 * Only StateSelected carries a device; every other state gives null.
 */
internal fun State.getDevice(): Device? {
    return if (this is StateSelected) device else null
}

/**
 * Null for DeviceStateEmpty and DeviceStateTracker.
 */
internal fun Device.getMode(): Mode? {
    return (state as? DeviceStateImpl)?.mode
}

/**
 * Needs the device online, or offline with BLE established, and controls not restricted.
 */
internal fun State.getForceRefreshAllowed() = (this is StateSelected &&
        (device.status is StatusOnline || (device.status as? StatusOffline)?.bleConnection is BleConnectionEstablished) &&
        !device.supportedFeatures.controlsRestricted)

/**
 * index follows commands.commands order. When the device's controls are restricted, every item is
 * disabled.
 */
internal fun mapToView(commands: Commands, device: Device, editing: Boolean = false) : ItemsCmd {
    val controlsRestricted = device.supportedFeatures.controlsRestricted
    return ItemsCmdImpl(
        deviceId = device.id,
        shared = device.shared == Shared.TRUE,
        items = commands.commands.mapIndexed { index, cmd ->
            ItemCmd(
                key = cmd.key,
                name = cmd.name,
                index = index,
                enabled = !controlsRestricted,
                sms = cmd.sms,
                fixedPosition = cmd.position is FixedPosition,
                editing = editing,
                urlPath = (cmd.url as? UrlImpl)?.url ?: "",
                touchProtectionNeeded = cmd.touchProtectionNeeded,
                baseUrl = commands.baseUrl
            )
        },
        commandsEnabled = !controlsRestricted,
        baseUrl = commands.baseUrl,
    )
}

private fun State.toText(): String {
    return when (this) {
        is StateSelected -> "StateSelected(deviceId=${device.id}, " +
                "mode=${device.state.toText()}, " +
                "controls=${device.supportedFeatures.controls}, " +
                "controlsRestricted=${device.supportedFeatures.controlsRestricted})"
        else -> toString()
    }
}

/**
 * This when has no else, so a new DeviceState subtype stops compilation until it is handled here.
 */
private fun DeviceState.toText(): String {
    return when (this) {
        is DeviceStateImpl -> mode.toString()
        is DeviceStateEmpty -> "none(DeviceStateEmpty)"
        is DeviceStateTracker -> "none(DeviceStateTracker)"
    }
}

internal fun MutableLiveData<ItemsCmd>.update(enabled: Boolean, ongoing: Boolean) {
    // Does nothing but log when the value is null or ItemsCmdFailed.
    val itemsCmd = value as? ItemsCmdImpl ?: run {
        SLog.w(TAG, "[update] rejected (no commands)")
        return
    }
    value = itemsCmd.copy(items = itemsCmd.items.map {
        // The AND with commandsEnabled keeps items disabled on a device with restricted controls.
        it.copy(enabled = enabled and itemsCmd.commandsEnabled, ongoing = ongoing)
    })
}

internal fun MutableLiveData<ItemsCmd>.setOngoing(cmdKey: String) {
    val itemsCmd = value as? ItemsCmdImpl ?: run {
        SLog.w(TAG, "[setOngoing] rejected (no commands)")
        return
    }
    value = itemsCmd.copy(items = itemsCmd.items.map {
        // Every item with a matching key becomes ongoing, and all the others are disabled.
        if (it.key == cmdKey) {
            it.copy(enabled = true, ongoing = true)
        } else {
            it.copy(enabled = false, ongoing = false)
        }
    })
}

internal fun MutableLiveData<ItemsCmd>.disableExcept(position: Int) {
    val itemsCmd = value as? ItemsCmdImpl ?: run {
        SLog.w(TAG, "[disableExcept] rejected (no commands)")
        return
    }
    value = itemsCmd.copy(items = itemsCmd.items.mapIndexed { index, itemCmd ->
        if (index != position) {
            itemCmd.copy(enabled = false, ongoing = false)
        } else {
            itemCmd
        }
    })
}

internal fun MutableLiveData<ItemsCmd>.getCommandName(position: Int): String? {
    // Null when there is no list or position is out of range.
    return (value as? ItemsCmdImpl)?.items?.getOrNull(position)?.name
}

internal fun fallbackItems(device: Device): ItemsCmdFailed {
    return ItemsCmdFailed(
        deviceId = device.id,
        shared = device.shared == Shared.TRUE,
    )
}
