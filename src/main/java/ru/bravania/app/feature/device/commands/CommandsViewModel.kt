/*
 * Drives the command list. It follows the selected device from DeviceInteractor, loads and filters
 * that device's commands, maps them to ItemsCmd for display, and posts commands through
 * CmdInteractor. init starts two subscriptions. The first reloads commands when the device
 * snapshot differs; the second marks rows ongoing, re-enables them when a command completes and
 * opens an SMS fallback when one is forced. Public methods first require a loaded list with a real
 * device id, then either emit a SingleLiveEvent for the fragment or post a command. In edit mode,
 * modifiedCmdOrder holds the pending key order until save sends it.
 */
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
import androidx.lifecycle.LiveData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ru.bravania.app.AppConfig
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.control.TelemetryUpdatePermission
import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.feature.device.model.StatusType
import ru.bravania.app.feature.device.model.StatusTypeMapper
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.std.strings.md5
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.cmd.domain.engine.CmdStateFailed
import ru.bravania.sdk.cmd.domain.engine.CmdStateFinished
import ru.bravania.sdk.cmd.domain.engine.CmdStateIdle
import ru.bravania.sdk.cmd.domain.engine.CmdStateOngoing
import ru.bravania.sdk.cmd.domain.engine.CmdStateType
import ru.bravania.sdk.cmd.domain.engine.CmdStateTypeEmpty
import ru.bravania.sdk.cmd.domain.engine.CmdStateTypeSingle
import ru.bravania.sdk.cmd.domain.engine.CmdStateTypeToggle
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOff
import ru.bravania.sdk.cmd.domain.exception.CmdSmsForcedException
import ru.bravania.sdk.cmd.domain.exception.CmdValidationTimeoutException
import ru.bravania.sdk.cmd.domain.exception.SmsFallbackImpl
import ru.bravania.sdk.cmd.domain.model.CmdSource
import ru.bravania.sdk.cmd.domain.model.CommandsDataImpl
import ru.bravania.sdk.cmd.domain.model.Variable
import ru.bravania.sdk.cmd.domain.model.VariableInt
import ru.bravania.sdk.cmd.domain.model.VariableString
import ru.bravania.sdk.cmd.domain.model.VariablesEmpty
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.Guard
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.device.domain.model.Value
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

private const val TAG = "CommandsViewModel"
private const val CODELESS_HIJACK_XML_SETTING_NAME = "common_settings_disarming_from_any_state"
private const val CODELESS_HIJACK_XML_SETTING_ENABLED = 1
private const val CODELESS_HIJACK_DEFAULT_VALUE = false
/**
 * Touch-protection progress is a percentage of this value.
 */
private const val MAX_PROGRESS = 100
private const val ID_STATE = 1
private const val ID_CMD_STATE = 2
private const val ID_GET_COMMANDS = 3
private const val ID_SAVE_COMMANDS = 4
private const val ID_UPDATE_HIJACK_SETTING = 5
private const val ID_SEND_SMS = 6
private const val ID_GET_HINT_REQUIRED = 7
private const val ID_RESET_MOTOR_HOURS = 8
private const val EMPTY = ""
/**
 * The click hint is shown while the counter returned by increaseCmdClicksCount is at most this
 * value.
 */
private const val MAX_HINTS_COUNT = 3
private const val NULL = -1L
private const val INVALID_TIMESTAMP = 0L
private const val CMD_IGN = "ign"
private const val CMD_ARM = "arm"
private const val CMD_POKE = "poke"
private const val CMD_KEY_PIN_CODE = "pin_code"
private const val CMD_KEY_MINUTES = "minutes"

/**
 * Keeps unfixed commands in their relative order and inserts the fixed ones in ascending position
 * order. Because they are inserted in ascending order, each fixed command lands on its own index
 * once the lower slots are filled.
 */
internal fun List<Cmd>.sortCommandsByFixedPosition(): List<Cmd> {
    val sorted = filter { cmd -> cmd.position is FixedPosition }
        .sortedWith { first, second ->
            compareValues((first.position as FixedPosition).position, (second.position as FixedPosition).position)
        }
    val result = ArrayList(this)
    result.removeAll(sorted.toSet())
    sorted.forEach { cmd ->
        val position = (cmd.position as FixedPosition).position
        // Positions past the end are appended. Example: [A, B(fixed 0), C, D(fixed 5)] leaves [A,
        // C]. B goes to index 0, giving [B, A, C]. For D, 5 − lastIndex 2 = 3 > 1, so it is
        // appended as [B, A, C, D].
        val index = if (position - result.lastIndex > 1) result.size else position
        result.add(index, cmd)
    }
    return result
}

/**
 * A missing selection or device reads as not restricted.
 */
internal fun State.isHijackOffRestricted(): Boolean {
    return getDevice()?.supportedFeatures?.hijackOffRestricted ?: false
}

/**
 * Null when no device is selected. getCommandsIfNeeded compares these id, status and mode
 * snapshots to decide whether a reload is needed.
 */
internal fun State.getDistinctCommands(): DistinctCommands? {
    return getDevice()?.let { device ->
        DistinctCommands(deviceId = device.id,
            deviceStatus = device.status,
            deviceMode = device.getMode())
    }
}

internal fun State.getDeviceMode() = getDevice()?.getMode()

internal fun State.getDevice(): Device? {
    return if (this is StateSelected) device else null
}

/**
 * Only DeviceStateImpl carries a mode; any other device state gives null.
 */
internal fun Device.getMode(): Mode? {
    return (state as? DeviceStateImpl)?.mode
}

/**
 * A forced refresh needs a selected device that is online, or offline with an established BLE
 * link, and whose controls are not restricted.
 */
internal fun State.getForceRefreshAllowed() = (this is StateSelected &&
        (device.status is StatusOnline || (device.status as? StatusOffline)?.bleConnection is BleConnectionEstablished) &&
        !device.supportedFeatures.controlsRestricted)

/**
 * Each item's position is its index in commands.commands, so positions match the order shown.
 * Every item and the list share enabled = !controlsRestricted. A null or non-UrlImpl url becomes
 * an empty string.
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
                position = index,
                enabled = !controlsRestricted,
                sms = cmd.sms,
                hasFixedPosition = cmd.position is FixedPosition,
                editing = editing,
                url = (cmd.url as? UrlImpl)?.url ?: "",
                touchProtection = cmd.touchProtectionNeeded,
                baseUrl = commands.baseUrl
            )
        },
        commandsEnabled = !controlsRestricted,
        commandsBaseUrl = commands.baseUrl,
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

private fun DeviceState.toText(): String {
    return when (this) {
        is DeviceStateImpl -> mode.toString()
        is DeviceStateEmpty -> "none(DeviceStateEmpty)"
        is DeviceStateTracker -> "none(DeviceStateTracker)"
    }
}

/**
 * Applies to every row. enabled is ANDed with the list-wide commandsEnabled, so a restricted list
 * stays disabled. Without a loaded ItemsCmdImpl it only logs.
 */
internal fun MutableLiveData<ItemsCmd>.update(enabled: Boolean, ongoing: Boolean) {
    val itemsCmd = value as? ItemsCmdImpl ?: run {
        SLog.w(TAG, "[update] rejected (no commands)")
        return
    }
    value = itemsCmd.copy(items = itemsCmd.items.map {
        it.copy(enabled = enabled and itemsCmd.commandsEnabled, ongoing = ongoing)
    })
}

/**
 * Example: posting "arm" leaves the arm row enabled and ongoing and disables every other row.
 */
internal fun MutableLiveData<ItemsCmd>.setOngoing(cmdKey: String) {
    val itemsCmd = value as? ItemsCmdImpl ?: run {
        SLog.w(TAG, "[setOngoing] rejected (no commands)")
        return
    }
    value = itemsCmd.copy(items = itemsCmd.items.map {
        if (it.key == cmdKey) {
            it.copy(enabled = true, ongoing = true)
        } else {
            it.copy(enabled = false, ongoing = false)
        }
    })
}

/**
 * The row at position keeps its flags; every other row is disabled and has ongoing cleared.
 */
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

/**
 * Null when no list is loaded or the position is out of range.
 */
internal fun MutableLiveData<ItemsCmd>.getCommandName(position: Int): String? {
    return (value as? ItemsCmdImpl)?.items?.getOrNull(position)?.name
}

/**
 * List shown when loading fails; it keeps the device id and shared flag but holds no commands.
 */
internal fun fallbackItems(device: Device): ItemsCmdFailed {
    return ItemsCmdFailed(
        deviceId = device.id,
        shared = device.shared == Shared.TRUE,
    )
}

class CommandsViewModel(
    private val editModeOnly: Boolean,
    private val deviceInteractor: DeviceInteractor,
    private val cmdInteractor: CmdInteractor,
    private val xmlSettingsInteractor: XmlSettingsInteractor,
    private val demoManager: DemoManager,
    val appConfig: AppConfig,
    private val navigator: DeviceFeatureNavigator,
    private val emergencyCodePublisher: EmergencyCodePublisher,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    companion object {
        private const val TAG = "CommandsViewModel"
        private const val HIJACK_OFF_KEY = "hijack"
        private const val UPDATE_INFO_CMD = "update_info"

        // Набор команд для Demo mode
        private val demoFriendlyCommands = arrayOf("ign", "arm", "poke")
    }

    /**
     * Formats a millisecond value as minutes and seconds. UTC keeps the local offset out, so 90000
     * formats as 01:30.
     */
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Keys in the order the user dragged them to; empty means no reorder is pending. save sorts
     * rows by it, isOrderChanged compares against it, and updateOrder sends it.
     */
    private val modifiedCmdOrder = mutableListOf<String>()

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Starts in edit mode when the screen is edit-only.
     */
    private val inEditingInternal = MutableLiveData<Boolean>().apply { value = editModeOnly }
    /**
     * Holds ItemsCmdEmpty until the first load; getCommandsOrNull treats anything other than
     * ItemsCmdImpl as no list.
     */
    private val commandsInternal = MutableLiveData<ItemsCmd>().apply { value = ItemsCmdEmpty }
    private val touchProtectionProgressInternal = MutableLiveData<TouchProtectionProgress>().apply { value = TouchProtectionProgress() }
    private val buttonLongPressEnabledInternal = MutableLiveData<TimedButtonLongPressStatus>().apply { value = TimedButtonLongPressStatus() }
    private val isOfflineReasonVisibleInternal = MutableLiveData<Boolean>().apply { value = false }

    val touchProtectionProgress: MutableLiveData<TouchProtectionProgress> = touchProtectionProgressInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val inEditing: LiveData<Boolean> = inEditingInternal
    val commands: LiveData<ItemsCmd> = commandsInternal
    val buttonLongPressEnabled: LiveData<TimedButtonLongPressStatus> = buttonLongPressEnabledInternal
    val isOfflineReasonVisible: LiveData<Boolean> = isOfflineReasonVisibleInternal

    // запрошено подтверждение hijack при ограниченном отключении
    val hijackOffRestrictedRequired = SingleLiveEvent<CmdApproveRequired>()

    // запрошено подтверждение для включения hijack
    val hijackApproveRequired = SingleLiveEvent<CmdApproveRequired>()

    // запрошен ПинКод для отключения hijack
    val hijackPinCodeRequired = SingleLiveEvent<CmdApproveRequired>()

    // запрошено количество минут для запуска двигателя
    val engineStartMinutesSelectRequired = SingleLiveEvent<CmdApproveRequired>()

    // время ожидания выполнения команды истекло
    val cmdValidationTimeout = SingleLiveEvent<CmdValidationTimeout>()

    // необходимо открыть приложение "Сообщения"
    val openSmsApp = SingleLiveEvent<CmdFallback>()

    // доступ запрещён для редактирования команд
    val onEditRestricted = SingleLiveEvent<Unit>()

    // разрешение на обновление телеметрии
    val telemetryUpdatePermission = SingleLiveEvent<TelemetryUpdatePermission>()

    // необходимо показать диалог команды аккумулятора
    val batteryCmdDialog = SingleLiveEvent<Unit>()

    // ошибки выполнения действий
    val onError = SingleLiveEvent<ErrorResult>()

    // диалог с вопросом: "сохранить изменения в порядке команд?"
    val saveCmdOrderDialog = SingleLiveEvent<Unit>()

    // открытие внешней ссылки
    val openUrl = SingleLiveEvent<String>()

    // команда уже выполняется
    val onCmdAlreadyRunning = SingleLiveEvent<Unit>()

    // показать подсказку об использовании команды
    val showCmdClickHint = SingleLiveEvent<String>()

    // порядок команд обновлён
    val onCmdOrderSaved = SingleLiveEvent<Unit>()

    // обнуление моточасов завершено
    val onMotorHoursResetCompleted = SingleLiveEvent<Unit>()

    // для hijack требуется запущенный двигатель
    val onHijackRequiresEngineRunning = SingleLiveEvent<Unit>()

    /**
     * Last device state seen. postCmd, disableHijack, refreshCommands and onItemTelemetryClick
     * read it to choose dialogs, checks and the target device.
     */
    private var state: State = StateEmpty

    init {
        listenState()
        listenCmdState()
    }

    private fun listenState() {
        deviceInteractor.state
            .observeOn(uiScheduler)
            .subscribe(
                { newState ->
                    applyState(newState)
                    // Assigned after applyState, so getCommandsIfNeeded can still compare the new
                    // state with the previous one.
                    state = newState
                },
                { e -> SLog.e(TAG, "[listenState] failed: %s", e) }
            )
            .let { add(ID_STATE, it) }
    }

    private fun applyState(newState: State) {
        when (newState) {
            is StateSelected -> {
                getCommandsIfNeeded(newState, state)
                updateIsOfflineReasonVisible(newState)
            }
            else -> {
                // Leaving the selected-device state resets the list, progress, edit mode and
                // pending order.
                commandsInternal.value = ItemsCmdEmpty
                inProgressInternal.value = false
                inEditingInternal.value = editModeOnly
                touchProtectionProgressInternal.value = TouchProtectionProgress()
                modifiedCmdOrder.clear()
            }
        }
    }

    private fun updateIsOfflineReasonVisible(newState: StateSelected) {
        val statusType = StatusTypeMapper.mapToStatusType(newState.device.status)
        val visible =
            if (statusType is StatusType.Offline) {
                val connected = statusType.bleConnected == StatusType.BleStatus.CONNECTED
                // A geo timestamp of exactly epoch 0 counts as no GPS. A missing or non-GeoImpl
                // geo compares null to 0L and does not count as no GPS.
                val noGPS = ((newState.device.geo as? GeoImpl)?.timestamp as? TimestampImpl)?.date?.time == 0L
                // Example: an offline device without a BLE connection and with a real GPS fix
                // shows the offline reason.
                !connected && !noGPS
            } else {
                false
            }
        isOfflineReasonVisibleInternal.value = visible
    }

    private fun getCommandsIfNeeded(newState: StateSelected, curState: State) {
        val newDistinctCommands = newState.getDistinctCommands()
        val curDistinctCommands = curState.getDistinctCommands()

        val mode = newState.getDeviceMode()
        val skipNeeded = newDistinctCommands == curDistinctCommands

        val skipNeededModified =
            if (skipNeeded) {
                val features = newState.device.supportedFeatures
                // An unchanged snapshot still reloads in hijack mode when the device can turn
                // hijack off. In that case the load reads the codeless XML setting in
                // observeCodelessHijack, and that decides which list is shown.
                if (mode == Mode.HIJACK && !features.hijackOffRestricted && features.superUser && features.config.xml) {
                    SLog.w(TAG, "[getCommandsIfNeeded] same distinctCommands but update needed. hijack mode activated")
                    false // в режиме hijack обновляем
                } else {
                    true
                }
            } else {
                false
            }

        if (!skipNeededModified) {
            getCommands(newState.device)
        } else {
            SLog.w(TAG, "[getCommandsIfNeeded] rejected (same distinctCommands): %s", newDistinctCommands)
        }
    }

    private fun listenCmdState() {
        cmdInteractor.getCmdState()
            .observeOn(uiScheduler)
            .doOnNext { SLog.v(TAG, "[listenCmdState] snapshot: %s", it) }
            .map { snapshot -> getCommandsOrNull()?.let { commands -> snapshot.get(commands.deviceId) } ?: CmdStateIdle }
            .doOnNext { SLog.v(TAG, "[listenCmdState] state: %s", it) }
            .doOnError { SLog.e(TAG, "[listenCmdState] failed: %s", it) }
            .subscribeBy { state ->
                if (state is CmdStateFailed) {
                    // A forced SMS fallback opens the messaging app with the command name; other
                    // failures are handled in postCmd's own subscription.
                    when (val error = state.error) {
                        is CmdSmsForcedException -> {
                            (error.fallback as? SmsFallbackImpl)?.let { fallback ->
                                openSmsApp.value = CmdFallback(state.task.cmd.name, fallback)
                            }
                        }
                    }
                }

                when (state) {
                    is CmdStateOngoing -> {
                        getCommandsOrNull()?.let { commands ->
                            val updatedItems = commands.items.map { item ->
                                if (item.key == state.task.cmd.key) {
                                    // Only user-started commands show as ongoing, so a
                                    // system-started one clears the row's ongoing flag; editing
                                    // follows the current mode.
                                    item.copy(
                                        ongoing = state.task.source == CmdSource.USER,
                                        editing = inEditingInternal.value == true
                                    )
                                } else {
                                    item
                                }
                            }
                            commandsInternal.value = commands.copy(items = updatedItems)
                        }
                    }
                    is CmdStateCompleted -> {
                        // Completion re-enables every row. A completed hijack-off command passes
                        // its pin_code parameter, if present, to the emergency code publisher.
                        commandsInternal.update(enabled = true, ongoing = false)
                        when {
                            state.task.cmd.key == HIJACK_OFF_KEY && state.targetValue == CmdTargetValueOff -> {
                                // HIJACK Off
                                state.task.cmd.params.filterIsInstance<VariableString>().firstOrNull { it.key == "pin_code" }
                                    ?.value
                                    ?.let(emergencyCodePublisher::publishEmergencyCode)
                            }
                        }
                    }
                    is CmdStateFinished -> {
                        // A finished but not completed command also re-enables every row.
                        commandsInternal.update(enabled = true, ongoing = false)
                    }
                    else -> {}
                }
            }
            .let { add(ID_CMD_STATE, it) }
    }

    /**
     * A device id of -1 marks a list with no real device, so such a list is treated as absent as
     * well.
     */
    private fun getCommandsOrNull(): ItemsCmdImpl? =
        (commandsInternal.value as? ItemsCmdImpl)
            ?.takeIf { it.deviceId != -1L }
            ?: run {
                SLog.w(TAG, "[getCommandsOrNull] rejected (commands !is ItemsCmdImpl): %s", commandsInternal.value)
                null
            }

    /**
     * Reloads only if the id still matches the selected device; a result for a device no longer
     * selected is dropped.
     */
    private fun refreshCommands(deviceId: Long) {
        SLog.d(TAG, "[refreshCommands] deviceId: %s", deviceId)

        val device = state.getDevice()
        if (device != null && device.id == deviceId) {
            getCommands(device)
            return
        }
        SLog.w(TAG, "[refreshCommands] rejected (not matching deviceId): %s", state)
    }

    /**
     * Merges one fetch with the live updates for the same device, so the list renders again on
     * each change. Each emission is paired with its filtered form, turned into ItemsCmd by
     * observeCodelessHijack and pushed to commandsInternal on the UI scheduler. onErrorReturn
     * emits the fallback list and then completes the stream.
     */
    private fun getCommands(device: Device) {
        cmdInteractor
            .getCommands(device.id)
            .doOnSubscribe { SLog.d(TAG, "[getCommands] deviceId: %s", device.id) }
            .mergeWith(
                cmdInteractor.observeCommands(device.id)
                    .filter { it is CommandsDataImpl }
                    .map { it as CommandsDataImpl }
                    .map { it.commands }
            )
            .map { commands -> commands to filterCommands(commands, device) }
            .doOnNext { SLog.v(TAG, "[getCommands] succeed[%s]: %s", device.id, it) }
            .doOnError { SLog.e(TAG, "[getCommands] failed[%s]: %s", device.id, it) }
            .observeOn(uiScheduler)
            .observeCodelessHijack(device)
            .onErrorReturn { fallbackItems(device) } // при ошибке показываем заглушку
            .doOnNext { commands ->
                if (commands is ItemsCmdImpl) {
                    commandsInternal.setDistinctValue(commands)

                    // проверяем режим кнопки с защитой от случайного касания
                    commands.items.checkTouchProtection()
                } else if (commands is ItemsCmdFailed) {
                    commandsInternal.value = commands
                }
            }
            .subscribe(
                { SLog.v(TAG, "[getCommands] commands updated") },
                { SLog.e(TAG, "[getCommands] fatal failure[%s]: %s", device.id, it) }
            )
            .let { add(ID_GET_COMMANDS, it) }
    }

    /**
     * Example: two rows with touchProtection true and false give first true, second false and
     * third false. Missing rows count as unprotected.
     */
    private fun List<ItemCmd>.checkTouchProtection() {
        // защита учитывается только для первых трёх команд
        val iterator = iterator()
        val first = if (iterator.hasNext()) iterator.next().touchProtection else false
        val second = if (iterator.hasNext()) iterator.next().touchProtection else false
        val third = if (iterator.hasNext()) iterator.next().touchProtection else false
        buttonLongPressEnabledInternal.value = TimedButtonLongPressStatus(
            firstButtonEnabled = first,
            secondButtonEnabled = second,
            thirdButtonEnabled = third
        )
    }

    /**
     * Emissions where hijack can be turned off read the codeless XML setting; other emissions pass
     * false. When the setting is enabled, the unfiltered list is cut down to the "arm_stop"
     * command; otherwise the filtered list is shown. In the final map, type holds the unfiltered
     * list and commands the filtered one.
     */
    private fun Flowable<Pair<Commands, Commands>>.observeCodelessHijack(device: Device): Flowable<ItemsCmd> {
        // Built without the edit flag, so items start with editing false.
        fun Commands.mapToViewRemoveHijack(): ItemsCmd =
            mapToView(copy(commands = commands.filter { command -> command.key == "arm_stop" }), device)

        // Keeps the current edit flag when a list is reloaded in the middle of editing.
        fun Commands.mapToView(): ItemsCmd = mapToView(this, device, inEditingInternal.value == true)

        return this
            .flatMapSingle { (commands, filteredCommands) ->
                if (device.canTurnHijackModeOff()) {
                    // подготавливаем данные для причины отображения команды HIJACK_OFF
                    device.id.isCodelessHijackMode()
                        .map { Triple(commands, filteredCommands, it) }
                } else {
                    // возвращаем неизменённые данные
                    Single.just(Triple(commands, filteredCommands, false))
                }
            }
            .map { (type, commands, codeLess) ->
                when (codeLess) {
                    true -> type.mapToViewRemoveHijack()
                    else -> commands.mapToView()
                }
            }
    }

    /**
     * Same condition that getCommandsIfNeeded and postCmd use to force a reload in hijack mode.
     */
    private fun Device.canTurnHijackModeOff(): Boolean =
        (state as? DeviceStateImpl)?.mode == Mode.HIJACK &&
            !supportedFeatures.hijackOffRestricted &&
            supportedFeatures.superUser &&
            supportedFeatures.config.xml

    /**
     * forceRemote = false permits a stored value. Any read failure is treated as "not codeless", so the
     * normal filtered list is shown.
     */
    private fun Long.isCodelessHijackMode(): Single<Boolean> =
        xmlSettingsInteractor.readVariable(
            deviceId = this,
            key = "common_settings_disarming_from_any_state",
            forceRemote = false
        )
            .map { it.mapToBool() }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v(TAG, "[isCodelessHijackMode] codeless: %s", it) }
            .doOnError { SLog.e(TAG, "[isCodelessHijackMode] failed: %s", it) }
            .onErrorReturn { false }

    /**
     * Example: "1" or 1 gives true; "0" or 2 gives false; any other type, null included, logs and
     * gives false. A non-numeric string throws in toInt, and isCodelessHijackMode turns that error
     * into false.
     */
    private fun Any?.mapToBool(): Boolean =
        when (this) {
            is String ->
                toInt()
            is Number ->
                toInt()
            else -> {
                SLog.w(TAG, "[mapToBool] invalid xml setting. type = %s value = %s", this?.javaClass, this)
                false
            }
        } == CODELESS_HIJACK_XML_SETTING_ENABLED

    /**
     * Replaces the pending order with the full key order the adapter now shows.
     */
    fun onItemsOrderChanged(commands: List<ItemCmd>) {
        modifiedCmdOrder.clear()
        modifiedCmdOrder.addAll(commands.map { it.key })
    }

    /**
     * Sends the command by SMS for the selected device with CmdStateTypeEmpty; the result is only
     * logged.
     */
    fun onSendSmsClick(itemCmd: ItemCmd) {
        deviceInteractor.getSelectedDeviceLocal()
            .flatMapSingle { device -> cmdInteractor.postSmsCommand(device.id, CmdStateTypeEmpty, itemCmd.key) }
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = { SLog.e(TAG, "[onSendSmsClick] failed: %s", it) },
                onSuccess = { SLog.v(TAG, "[onSendSmsClick] fallback: %s", it) }
            )
            .let { add(ID_SEND_SMS, it) }
    }

    /**
     * Sorts rows by their index in the pending order. Keys missing from it map to null and
     * sortedBy puts them first. With no pending order, the stable sort leaves the list as it is.
     * Example: rows [a, b, c] with pending [c, a, b] become [c, a, b]. The rows leave edit mode
     * before the order is sent.
     */
    fun save(navigateUp: Boolean = false) {
        val commands = getCommandsOrNull() ?: run {
            SLog.w(TAG, "[save] rejected (no commands)")
            return
        }
        val orderMap = HashMap<String, Int>().apply {
            modifiedCmdOrder.forEachIndexed { index, item -> put(item, index) }
        }
        val updatedItems = commands
            .items
            .sortedBy { orderMap[it.key] }
            .map { it.copy(editing = false) }

        commandsInternal.value = commands.copy(items = updatedItems)
        inEditingInternal.value = false

        commands.deviceId
            .takeIf { it != -1L }
            ?.let(::updateOrder)

        if (editModeOnly) {
            // Only edit-only screens announce the save.
            onCmdOrderSaved.call()
        }

        if (navigateUp) {
            navigator.navigateUp()
        }
    }

    /**
     * Nothing is sent when no order is pending, and demo mode reports an error instead. The
     * pending order is cleared after the request ends, whether it succeeds or fails. On success
     * the list is reloaded; the MD5 of the joined keys is only logged.
     */
    private fun updateOrder(deviceId: Long) {
        if (modifiedCmdOrder.isEmpty()) {
            SLog.w(TAG, "[updateOrder] rejected[%s]: order is not modified", deviceId)
            return
        }

        if (demoManager.isDemoEnabled()) {
            onError.value = ErrorResult.DemoException
            return
        }

        // Copied, so the keys being sent do not change if the pending order changes later.
        val commandKeys = modifiedCmdOrder.toList()

        cmdInteractor
            .updateOrder(deviceId, commandKeys)
            .doOnSubscribe { SLog.d(TAG, "[updateOrder] order[%s]: %s", deviceId, commandKeys) }
            .andThen(Single.fromCallable { commandKeys.joinToString().md5 })
            .observeOn(uiScheduler)
            .doFinally { modifiedCmdOrder.clear() }
            .subscribe(
                { hash ->
                    SLog.d(TAG, "[updateOrder] completed[%s]: '%s'", deviceId, hash)
                    refreshCommands(deviceId)
                },
                {
                    SLog.e(TAG, "[updateOrder] failed[%s]: %s", deviceId, commandKeys)
                    onError.value = ErrorResult.Error(ru.bravania.app.R.string.error_save_msg)
                }
            )
            .let { add(ID_SAVE_COMMANDS, it) }
    }

    fun onEditClick() {
        val commands = getCommandsOrNull() ?: run {
            SLog.w(TAG, "[onEditClick] rejected (no commands)")
            return
        }

        // Для общих команд редактирование запрещено
        when (commands.shared) {
            true -> onEditRestricted.call()
            else -> enableCmdEditMode()
        }
    }

    private fun enableCmdEditMode() {
        val commands = getCommandsOrNull() ?: run {
            SLog.w(TAG, "[enableCmdEditMode] rejected (no commands)")
            return
        }

        // Edit mode is mirrored on every row and in inEditing; disableCmdEditMode undoes both.
        commandsInternal.value = commands.copy(items = commands.items.map { it.copy(editing = true) })
        inEditingInternal.value = true
    }

    private fun disableCmdEditMode() {
        val commands = getCommandsOrNull() ?: run {
            SLog.w(TAG, "[disableCmdEditMode] rejected (no commands)")
            return
        }

        commandsInternal.value = commands.copy(items = commands.items.map { it.copy(editing = false) })
        inEditingInternal.value = false
    }

    /**
     * The order of the branches matters. On a normal screen in edit mode, back with no drag leaves
     * edit mode, back after a drag to a new order asks whether to save, and back after a drag to
     * the same order leaves edit mode. An edit-only screen with no real change navigates up.
     */
    fun onBackPressed(forceNavigateUp: Boolean = false) {
        when {
            forceNavigateUp -> navigator.navigateUp()
            inEditingInternal.value == true && modifiedCmdOrder.isEmpty() && !editModeOnly -> disableCmdEditMode()
            inEditingInternal.value == true && isOrderChanged() -> saveCmdOrderDialog.call()
            inEditingInternal.value == true && !editModeOnly -> disableCmdEditMode()
            else -> navigator.navigateUp()
        }
    }

    /**
     * Compares keys index by index; a mismatch, or a pending order longer than the list, counts as
     * a change. Example: list [a, b, c] with pending [a, c, b] differs at index 1 and returns
     * true.
     */
    private fun isOrderChanged(): Boolean {
        val commands = getCommandsOrNull() ?: run {
            SLog.w(TAG, "[isOrderChanged] rejected (no commands)")
            return false
        }
        val oldKeys = commands.items.map { it.key }
        modifiedCmdOrder.forEachIndexed { index, keyOfOrderList ->
            // Если команда по этому индексу отличается от ключа команды в списке порядка (изменение порядка)
            val keyOfOldList = oldKeys.getOrNull(index)
            if (keyOfOldList != keyOfOrderList) return true
        }

        return false
    }

    /**
     * Discards the pending order, leaves edit mode, then always navigates up.
     */
    fun onRestoreCmdOrderAccept() {
        modifiedCmdOrder.clear()
        disableCmdEditMode()
        onBackPressed(true)
    }

    /**
     * Called while a protected button is held. Example: timeout 3000 and timeLeft 750 give (3000 −
     * 750) × 100 / 3000 = 75 percent. Every other row is disabled during the press.
     */
    fun onCmdTimedUpdate(position: Int, timeLeft: Long, timeout: Long) {
        val percent = ((timeout - timeLeft) * MAX_PROGRESS / timeout).toInt()

        SLog.v(TAG, "[onCmdTimedUpdate] position: %s, progress: %s", position, percent)

        touchProtectionProgressInternal.value = touchProtectionProgressInternal.value?.copy(progress = percent, ongoing = true)

        commandsInternal.disableExcept(position)
    }

    fun onCmdTimedCancel(position: Int) {
        SLog.v(TAG, "[onCmdTimedCancel] position: %s", position)

        // Releasing early resets progress and re-enables every row.
        touchProtectionProgressInternal.value = touchProtectionProgressInternal.value?.copy(progress = 0, ongoing = false)

        commandsInternal.update(enabled = true, ongoing = false)
        // увеличиваем счётчик нажатий для показа подсказки
        increaseCmdClicksCount(position)
    }

    /**
     * Runs when a protected press completes or an unprotected row is tapped. A row with a URL
     * opens it and posts nothing.
     */
    fun onCmdTimedClick(position: Int) {
        val commands = getCommandsOrNull() ?: run {
            SLog.w(TAG, "[onCmdTimedClick] rejected (no commands)")
            return
        }
        SLog.v(TAG, "[onCmdTimedClick] position: %s", position)

        val item = commands.items.getOrNull(position)
        if (item != null && item.url.isNotBlank()) {
            openUrl.value = item.url
            return
        }

        touchProtectionProgressInternal.value = touchProtectionProgressInternal.value?.copy(progress = 0, ongoing = false)

        commandsInternal.update(enabled = true, ongoing = false)
        postCmd(position)
    }

    /**
     * Entry by key; unlike onCmdTimedClick it does not touch progress or row flags before posting.
     */
    fun onCmdClick(cmdKey: String) {
        val commands = getCommandsOrNull() ?: run {
            SLog.w(TAG, "[onCmdClick] rejected (no commands)")
            return
        }
        val item = commands.items.firstOrNull { it.key == cmdKey } ?: run {
            SLog.w(TAG, "[onCmdClick] rejected (no such command): %s", cmdKey)
            return
        }
        if (item.url.isNotBlank()) {
            SLog.d(TAG, "[onCmdClick] open url: %s", item.url)
            openUrl.value = item.url
            return
        }

        postCmd(cmdKey)
    }

    private fun increaseCmdClicksCount(position: Int) {
        cmdInteractor
            .increaseCmdClicksCount()
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = { SLog.e(TAG, it, "[increaseCmdClicksCount] failed: %s", it) },
                onSuccess = { hintNumber ->
                    if (hintNumber <= MAX_HINTS_COUNT) {
                        // An out-of-range position shows an empty hint text.
                        showCmdClickHint.value = commandsInternal.getCommandName(position).orEmpty()
                    }

                    SLog.d(TAG, "[increaseCmdClicksCount] hint number: %d", hintNumber)
                }
            )
            .let { add(ID_GET_HINT_REQUIRED, it) }
    }

    /**
     * Posts through the device-id overload, so the hijack dialogs in postCmd(cmdKey) are not
     * raised again.
     */
    fun approve(approved: CmdApproveRequired) {
        SLog.v(TAG, "[approve] approved: %s", approved)
        postCmd(approved.deviceId, approved.key)
    }

    /**
     * Checks the restriction again against the current state before sending the PIN as the
     * pin_code parameter.
     */
    fun disableHijack(approved: CmdApproveRequired, pinCode: String) {
        val disableHijackRestricted = state.isHijackOffRestricted()
        if (disableHijackRestricted) {
            SLog.w(TAG, "[disableHijack] disable hijack is restricted by device features")
            return
        }

        SLog.v(TAG, "[disableHijack] approved: %s", approved)
        postCmd(approved.deviceId, approved.key, listOf(VariableString("pin_code", pinCode)))
    }

    fun startEngineMinutes(approved: CmdApproveRequired, minutes: Int) {
        postCmd(approved.deviceId, approved.key, params = listOf(VariableInt("minutes", minutes)))
    }

    /**
     * Subscribes to completion of this key before posting. onMotorHoursResetCompleted fires for
     * each state snapshot that shows the key completed, for as long as the subscription is held.
     */
    fun resetMotorHours(cmdKey: String) {
        val commands = getCommandsOrNull() ?: return
        val deviceId = commands.deviceId

        SLog.v(TAG, "[resetMotorHours] deviceId: %s", deviceId)

        cmdInteractor
            .getCmdState()
            .filter { map ->
                val state = map.get(deviceId)
                state is CmdStateCompleted && state.task.cmd.key == cmdKey
            }
            .observeOn(uiScheduler)
            .subscribe { onMotorHoursResetCompleted.call() }
            .let { add(ID_RESET_MOTOR_HOURS, it) }

        postCmd(cmdKey)
    }

    /**
     * Returns null when no list is loaded and Unit otherwise. "ign_start_nn" first asks for
     * minutes, and "hijack" outside demo mode goes through the engine check and one of three
     * confirmation dialogs. Every other key, and "hijack" in demo mode, is posted at once.
     */
    fun postCmd(cmdKey: String, source: CmdSource = CmdSource.USER): Unit? {
        val commands = getCommandsOrNull() ?: return null
        val deviceId = commands.deviceId
        SLog.v(TAG, "[postCmd] cmdKey = %s, source: %s", cmdKey, source)

        when {
            cmdKey == "ign_start_nn" -> engineStartMinutesSelectRequired.value = CmdApproveRequired(deviceId, cmdKey)
            cmdKey == "hijack" && !demoManager.isDemoEnabled() -> {
                // Example: a device that does not allow hijack with the engine off, and whose
                // engine is not ACTIVE, gets the engine-running dialog and nothing is posted.
                if ((state as? StateSelected)?.device?.supportedFeatures?.hijackAllowedWhenEngineOff == false &&
                    ((state as? StateSelected)?.device?.state as? DeviceStateImpl)?.engine != Value.ACTIVE
                ) {
                    onHijackRequiresEngineRunning.call()
                    return Unit
                }

                when {
                    // Отключение hijack ограничено
                    state.isHijackOffRestricted() -> hijackOffRestrictedRequired.value = CmdApproveRequired(deviceId, cmdKey)
                    // Hijack активен, для отключения нужен ПинКод
                    state.getDeviceMode() == Mode.HIJACK -> hijackPinCodeRequired.value = CmdApproveRequired(deviceId, cmdKey)
                    // Иной режим. Показываем стандартный диалог
                    else -> hijackApproveRequired.value = CmdApproveRequired(deviceId, cmdKey)
                }
            }
            else -> postCmd(deviceId, cmdKey, source = source)
        }
        return Unit
    }

    /**
     * Maps a row index to its key; an out-of-range index is ignored.
     */
    private fun postCmd(position: Int) {
        val commands = getCommandsOrNull() ?: run {
            SLog.w(TAG, "[postCmd] rejected (no commands)")
            return
        }
        commands.items
            .getOrNull(position)
            ?.let { item -> postCmd(item.key) }
    }

    /**
     * Checks run first. A SYSTEM request for getbalance or update_info needs
     * getForceRefreshAllowed, and demo mode allows only ign, arm and poke. The target state comes
     * from the current device state, or is CmdStateTypeEmpty when there is none.
     */
    private fun postCmd(deviceId: Long, cmdKey: String, params: List<Variable> = VariablesEmpty, source: CmdSource = CmdSource.USER) {
        if (source == CmdSource.SYSTEM && (cmdKey == "getbalance" || cmdKey == UPDATE_INFO_CMD) && !state.getForceRefreshAllowed()) {
            SLog.w(TAG, "[postCmd] cmdKey: %s, source: %s; rejected (force refresh not allowed)", cmdKey, source)
            return
        }

        if (demoManager.isDemoEnabled() && cmdKey !in demoFriendlyCommands) {
            onError.value = ErrorResult.DemoException
            return
        }

        val device = (state as? StateSelected)?.device
        var cmdState: CmdStateType = CmdStateTypeEmpty
        val deviceState = device?.state as? DeviceStateImpl

        deviceState?.let { cmdState = cmdKey.mapCmdKey(it) }

        // Only user commands mark their row ongoing and disable the others.
        if (source == CmdSource.USER) {
            commandsInternal.setOngoing(cmdKey)
        }
        // Takes one snapshot of the engine state. If the device is already running something, the
        // user is told the command is queued, and the command is still posted.
        cmdInteractor.getCmdState()
            .take(1)
            .singleOrError()
            .doOnSuccess { snapshot ->
                snapshot.get(deviceId)
                    ?.let { runningState ->
                        if (runningState !is CmdStateIdle) {
                            onCmdAlreadyRunning.call()
                        }
                    }
            }
            .flatMapCompletable { cmdInteractor.postCommand(deviceId, cmdState, cmdKey, params, source) }
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = { e ->
                    SLog.e(TAG, "[postCmd] failed[%s]: %s", deviceId, e)
                    commandsInternal.update(enabled = true, ongoing = false)

                    if (source == CmdSource.USER) {
                        // Every failure re-enables the rows; only user commands turn a validation
                        // timeout into a dialog.
                        handleCmdFailure(e)
                    }
                },
                onComplete = { SLog.d(TAG, "[postCmd] posted[%s]: %s", deviceId, cmdKey) }
            )

        // Runs alongside the post. For "hijack" on devices with XML config, it re-reads the
        // codeless setting. On completion it reloads the list if the device captured above was in
        // hijack mode and could turn hijack off.
        updateHijackSettingsIfNeeded(deviceId, cmdKey)
            .subscribeOn(uiScheduler)
            .subscribeBy(
                onError = { SLog.e(TAG, "[postCmd] update hijack error: %s", it) },
                onComplete = {
                    SLog.d(TAG, "[postCmd] update hijack completed. cmd key = %s", cmdKey)
                    device?.let { d ->
                        val features = d.supportedFeatures
                        if (d.getMode() == Mode.HIJACK && !features.hijackOffRestricted && features.superUser && features.config.xml) {
                            refreshCommands(deviceId)
                        }
                    }
                }
            )
            .let { add(ID_UPDATE_HIJACK_SETTING, it) }
    }

    /**
     * Команде соответствует определённое состояние, на которое влияет её воздействие
     */
    private fun String.mapCmdKey(deviceState: DeviceStateImpl): CmdStateType =
        when (this) {
            "arm" -> CmdStateTypeToggle(deviceState.guard == Guard.ARMED)
            "ign" -> CmdStateTypeToggle(deviceState.engine == Value.ACTIVE)
            "hijack" -> CmdStateTypeToggle(deviceState.mode == Mode.HIJACK)
            "arm_quiet" -> CmdStateTypeToggle(deviceState.guard == Guard.ARMED)
            "valet" -> CmdStateTypeToggle(deviceState.mode == Mode.VALET)
            else -> CmdStateTypeSingle
        }

    /**
     * Devices without XML config skip the read. Any key other than "hijack" completes at once.
     * forceRemote = true re-reads the setting instead of using a stored value.
     */
    private fun updateHijackSettingsIfNeeded(deviceId: Long, cmdKey: String): Completable =
        deviceInteractor
            .getDevice(deviceId)
            .observeOn(uiScheduler)
            .filter { it.supportedFeatures.config.xml }
            .flatMapCompletable { device ->
                when (cmdKey) {
                    "hijack" ->
                        xmlSettingsInteractor
                            .readVariable(
                                deviceId = deviceId,
                                key = "common_settings_disarming_from_any_state",
                                forceRemote = true
                            )
                            .doOnSuccess { SLog.v(TAG, "[updateHijackSettingsIfNeeded] success = %s", it) }
                            .ignoreElement()
                            .doOnComplete { SLog.v(TAG, "[updateHijackSettingsIfNeeded] complete") }
                    else -> Completable.complete()
                }
            }

    /**
     * Only CmdValidationTimeoutException produces UI. getbalance shows the balance dialog,
     * update_info and motohours_reset show the info dialog, and any other key shows nothing.
     * Example: a timeLeft of 90000 is shown as 01:30.
     */
    private fun handleCmdFailure(error: Throwable) {
        val timeoutException = error as? CmdValidationTimeoutException ?: return
        val formattedTimeLeft = timeFormat.format(timeoutException.timeLeft)

        when (timeoutException.cmdKey) {
            "getbalance" -> cmdValidationTimeout.value = CmdValidationTimeoutGetBalance(formattedTimeLeft)
            UPDATE_INFO_CMD, "motohours_reset" -> cmdValidationTimeout.value = CmdValidationTimeoutUpdateInfo(formattedTimeLeft)
        }
    }

    /**
     * Checks run in order: no list, commands disabled (declined), then a blank key (ignored).
     * After that, the telemetry type picks the action. Battery rows open the chart dialog when the
     * device supports obdVbatChart and otherwise approve an update. A battery row with no selected
     * device does nothing.
     */
    fun onItemTelemetryClick(item: ItemTelemetryImpl) {
        val commands = getCommandsOrNull() ?: run {
            SLog.w(TAG, "[onItemTelemetryClick] rejected (no commands)")
            return
        }

        // Команды недоступны - обновление телеметрии запрещено
        if (!commands.commandsEnabled) {
            telemetryUpdatePermission.value = TelemetryUpdatePermission.Declined
            return
        }

        if (item.cmdKey.isBlank()) return
        // Выбор действия по типу телеметрии
        when (item.type) {
            is ItemTelemetryType.CarBatteryVoltOk,
            is ItemTelemetryType.CarBatteryVoltLow,
            is ItemTelemetryType.CarBatteryPercentOk,
            is ItemTelemetryType.CarBatteryPercentLow,
            is ItemTelemetryType.DeviceBatteryVoltOk,
            is ItemTelemetryType.DeviceBatteryVoltLow,
            is ItemTelemetryType.DeviceBatteryPercentOk,
            is ItemTelemetryType.DeviceBatteryPercentLow -> {
                state.getDevice()
                    ?.supportedFeatures
                    ?.let { f ->
                        if (f.obdVbatChart) {
                            batteryCmdDialog.call() // поддерживает получение графика напряжения бортсети
                        } else {
                            telemetryUpdatePermission.value = TelemetryUpdatePermission.Approved(item)
                        }
                    }
            }
            is ItemTelemetryType.Temperature,
            is ItemTelemetryType.EngineTemperature,
            is ItemTelemetryType.MotorHours,
            is ItemTelemetryType.GPS,
            is ItemTelemetryType.GSM -> {
                // Non-battery readings are approved for update directly; other types do nothing.
                telemetryUpdatePermission.value = TelemetryUpdatePermission.Approved(item)
            }
            else -> {}
        }
    }

    fun onBalanceItemClick() {
        navigator.navigateToSimInfo()
    }

    fun navigateToBatteryChart() {
        navigator.navigateToBatteryChart()
    }

    fun onParkingPayItemClick() {
        navigator.navigateToParkingPay()
    }

    /**
     * The list is emptied when the device cannot be controlled or has no DeviceStateImpl. In
     * hijack mode only "call" remains when hijack-off is restricted, and only "hijack" otherwise.
     * In valet mode only "valet" and "call" remain. In other modes, commands with no name and no
     * fixed position are dropped, and the fixed ones are placed by sortCommandsByFixedPosition.
     */
    private fun filterCommands(commands: Commands, device: Device): Commands {
        // Устройство не может управляться
        if (!device.supportedFeatures.controls) {
            return commands.copy(commands = emptyList())
        }

        return when (val state = device.state as? DeviceStateImpl ?: return commands.copy(commands = emptyList())) {
            else -> when {
                // Режим Hijack
                state.mode == Mode.HIJACK -> when {
                    device.supportedFeatures.hijackOffRestricted ->
                        commands.copy(commands = commands.commands.filter { it.key == "call" }) // ограниченный hijack
                    // отфильтровываем все команды, оставляя только HIJACK
                    else -> commands.copy(commands = commands.commands.filter { it.key == "hijack" })
                }
                // Режим Valet
                state.mode == Mode.VALET ->
                    commands.copy(commands = commands.commands.filter { it.key == "valet" || it.key == "call" },)
                // Остальные режимы
                else ->
                    commands.copy(
                        commands = commands
                            .commands
                            .filter { command -> command.position is FixedPosition || command.name.isNotEmpty() }
                            .sortCommandsByFixedPosition()
                    )
            }
        }
    }
}
