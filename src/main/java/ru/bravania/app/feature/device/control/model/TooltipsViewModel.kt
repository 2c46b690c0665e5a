/*
 * Shows at most one tooltip over the device control icons and keeps it in step with the live
 * device state. Click handlers toggle a tooltip: they open one only when none is shown, and
 * otherwise close the current one. Handlers that need device data read the last state stored in
 * stateInternal. Some tooltips carry actions that post prolong commands or navigate, and their
 * failures surface through one-shot events. Every state emission from the device stream is first
 * checked against the shown tooltip, which is hidden if no longer supported, and only then stored
 * for later clicks.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Locale
import ru.bravania.app.AppConfig
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.util.getLastUpdatedLinkDevice
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdStateTypeEmpty
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.AutostartByAlarms
import ru.bravania.sdk.device.domain.model.AutostartByBattery
import ru.bravania.sdk.device.domain.model.AutostartByPeriod
import ru.bravania.sdk.device.domain.model.AutostartByTemperature
import ru.bravania.sdk.device.domain.model.AutostartsDefined
import ru.bravania.sdk.device.domain.model.BatteryEmpty
import ru.bravania.sdk.device.domain.model.BatteryImpl
import ru.bravania.sdk.device.domain.model.BatteryValuePercent
import ru.bravania.sdk.device.domain.model.BatteryValueVolt
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.Guard
import ru.bravania.sdk.device.domain.model.LinkDeviceEmpty
import ru.bravania.sdk.device.domain.model.LinkDeviceImpl
import ru.bravania.sdk.device.domain.model.Mode
import ru.bravania.sdk.device.domain.model.PeriodEmpty
import ru.bravania.sdk.device.domain.model.PeriodHours
import ru.bravania.sdk.device.domain.model.PeriodMinutes
import ru.bravania.sdk.device.domain.model.PeriodImpl
import ru.bravania.sdk.device.domain.model.SensorsImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TemperatureEmpty
import ru.bravania.sdk.device.domain.model.TemperatureImpl
import ru.bravania.sdk.device.domain.model.TimerEmpty
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.device.domain.model.Value
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

/**
 * All subscriptions deliver on uiScheduler, so LiveData values are set and SingleLiveEvents called
 * from that scheduler's thread.
 */
class TooltipsViewModel(
        private val deviceInteractor: DeviceInteractor,
        private val featureConfigInteractor: FeatureConfigInteractor,
        private val cmdInteractor: CmdInteractor,
        private val obdNameProvider: ObdNameProvider,
        private val navigator: DeviceFeatureNavigator,
        private val appConfig: AppConfig,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Read-only view of typeInternal. The getter reads the backing field on each call, so
     * declaring it above typeInternal is fine.
     */
    val itemTooltip: LiveData<ItemTooltip> get() = typeInternal

    /**
     * Called when a prolong command is refused because controls are restricted, or when posting it
     * fails; the two events split engine from Webasto.
     */
    val onProlongEngineError = SingleLiveEvent<Unit>()
    val onProlongWebastoError = SingleLiveEvent<Unit>()

    /**
     * Fired by the action of the disconnected-tag tooltip.
     */
    val onTagDisconnectedHelp = SingleLiveEvent<Unit>()

    /**
     * Fired only from onTagLowBatteryExtraInfoClick.
     */
    val onTagLowBatteryExtraInfo = SingleLiveEvent<Unit>()

    /**
     * Pattern day.month.year hours:minutes in the default locale; used for the alarm autostart
     * time and the tag timestamp.
     */
    private val timeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    /**
     * Null until the first state arrives; handlers that need a selected device return without
     * changing the tooltip until then.
     */
    private val stateInternal = MutableLiveData<State>()
    /**
     * Starts as ItemTooltipEmpty because every toggle tests for it, so the first click on any icon
     * opens its tooltip.
     */
    private val typeInternal = MutableLiveData<ItemTooltip>().apply { value = ItemTooltipEmpty }
    /**
     * Stays false until the config arrives, and stays false if the request fails, so the parking
     * pay action does nothing in those cases.
     */
    private val parkingPayAvailableInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Kotlin runs initializers in textual order, so this block must stay below the LiveData fields
     * that applyState and the config callback write.
     */
    init {
        getParkingPayConfig()
        listenState()
    }

    /**
     * The result only feeds parkingPayAvailableInternal; errors are logged and leave the flag
     * false.
     */
    private fun getParkingPayConfig() {
        add(DISPOSABLE_PARKING_PAY_CONFIG, featureConfigInteractor.getParkingPay()
                .observeOn(uiScheduler)
                .doOnNext { SLog.v(TAG, "[getParkingPayConfig] succeed: %s", it) }
                .subscribe(
                        {
                            // Both the server feature flag and the app build flag must be true;
                            // either one false disables navigation to parking pay.
                            val available = it.available && appConfig.featuresConfig.parkingPayEnabled
                            parkingPayAvailableInternal.value = available
                        },
                        { SLog.e(TAG, "[getParkingPayConfig] failed: %s", it) }
                ))
    }

    /**
     * If nothing is shown, this opens the alarm tooltip; if any tooltip is shown, even a different
     * one, it closes it. Clicking a second icon while one is open therefore closes the first
     * rather than switching.
     */
    fun onAlarmClick() {
        // Returns without any change when no device is selected or the device's autostarts are not
        // AutostartsDefined; the same guard is used by the other three autostart handlers.
        val autostarts = (stateInternal.value as? StateSelected)?.device?.autostarts as? AutostartsDefined ?: return

        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipAlarm(getAlarmsValue(autostarts)) else ItemTooltipEmpty
    }

    fun onTemperatureClick() {
        val autostarts = (stateInternal.value as? StateSelected)?.device?.autostarts as? AutostartsDefined ?: return

        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipTemperature(getTemperatureValue(autostarts)) else ItemTooltipEmpty
    }

    fun onBatteryClick() {
        val autostarts = (stateInternal.value as? StateSelected)?.device?.autostarts as? AutostartsDefined ?: return

        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipBattery(getBatteryValue(autostarts)) else ItemTooltipEmpty
    }

    fun onClockClick() {
        val autostarts = (stateInternal.value as? StateSelected)?.device?.autostarts as? AutostartsDefined ?: return

        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipClock(getPeriodValue(autostarts)) else ItemTooltipEmpty
    }

    /**
     * Needs no device data, so it toggles even before the first state arrives; the same holds for
     * the other plain toggles below.
     */
    fun onHandClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipHand else ItemTooltipEmpty
    }

    fun onParkingClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipParking else ItemTooltipEmpty
    }

    fun onKeyClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipKey else ItemTooltipEmpty
    }

    fun onNeutralClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipNeutral else ItemTooltipEmpty
    }

    fun onDomeClick() {
        val device = (stateInternal.value as? StateSelected)?.device ?: return

        // The tooltip carries the device name taken from the state at click time; a later rename
        // does not update an open tooltip.
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipDome(device.name) else ItemTooltipEmpty
    }

    fun onStopSignClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipStopSign else ItemTooltipEmpty
    }

    fun onEngineLockClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipEngineLock else ItemTooltipEmpty
    }

    fun onHoodLockClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipHoodLock else ItemTooltipEmpty
    }

    fun onAntiHijackClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipAntiHijack else ItemTooltipEmpty
    }

    fun onValetClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipValet else ItemTooltipEmpty
    }

    fun onLeftAlarmSensorClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipLeftAlarmSensor else ItemTooltipEmpty
    }

    fun onTiltClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipTilt else ItemTooltipEmpty
    }

    fun onAlarmMoveClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipAlarmMove else ItemTooltipEmpty
    }

    fun onStayHomeClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipStayHome else ItemTooltipEmpty
    }

    fun onShockLowClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipShockLow else ItemTooltipEmpty
    }

    fun onShockHighClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipShockHigh else ItemTooltipEmpty
    }

    fun onRightAlarmSensorClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipRightAlarmSensor else ItemTooltipEmpty
    }

    /**
     * The prolong variant is offered only when the device supports prolonging Webasto and controls
     * are not restricted. Otherwise a plain timer tooltip is shown.
     */
    fun onWebastoClick() {
        val device = (stateInternal.value as? StateSelected)?.device ?: return

        val item: ItemTooltip = when (typeInternal.value) {
            is ItemTooltipEmpty -> {
                if (device.supportedFeatures.prolongWebasto && !device.supportedFeatures.controlsRestricted) {
                    // The lambda runs later, when the user taps the action, and then reads
                    // stateInternal again rather than the device captured here.
                    ItemTooltipWebastoTimerWithProlong { sendProlongWebastoCommand() }
                } else {
                    ItemTooltipWebastoTimer
                }
            }

            else -> {
                ItemTooltipEmpty
            }
        }

        typeInternal.value = item
    }

    /**
     * Posts "webasto_on" to whichever device is selected when the action runs, which can differ
     * from the one shown when the tooltip opened.
     */
    private fun sendProlongWebastoCommand() {
        val device = (stateInternal.value as? StateSelected)?.device ?: return

        // Restriction is checked again at send time because the state may have changed after the
        // tooltip was built.
        if (device.supportedFeatures.controlsRestricted) {
            SLog.w(TAG, "[sendProlongWebastoCommand] controls restricted")
            onProlongWebastoError.call()
            return
        }
        // Registered through BaseViewModel.add under its own key. Success is only logged; only
        // errors reach the UI, through onProlongWebastoError.
        add(DISPOSABLE_SEND_PROLONG_WEBASTO, cmdInteractor
                .postCommand(device.id, CmdStateTypeEmpty, "webasto_on")
                .observeOn(uiScheduler)
                .subscribeBy(
                        onError = { SLog.e(TAG, "[sendProlongWebastoCommand] failed[%s]: %s", device.id, it); onProlongWebastoError.call() },
                        onComplete = { SLog.d(TAG, "[sendProlongWebastoCommand] posted[%s]", device.id) }
                ))
    }

    /**
     * Same flow as onWebastoClick, gated on prolongRStart instead of prolongWebasto.
     */
    fun onEngineClick() {
        val device = (stateInternal.value as? StateSelected)?.device ?: return

        val item: ItemTooltip = when (typeInternal.value) {
            is ItemTooltipEmpty -> {
                if (device.supportedFeatures.prolongRStart && !device.supportedFeatures.controlsRestricted) {
                    ItemTooltipEngineTimerWithProlong { sendProlongEngineCommand() }
                } else {
                    ItemTooltipEngineTimer
                }
            }

            else -> {
                ItemTooltipEmpty
            }
        }

        typeInternal.value = item
    }

    /**
     * Same shape as sendProlongWebastoCommand, posting "ign_start" and reporting through
     * onProlongEngineError.
     */
    private fun sendProlongEngineCommand() {
        val device = (stateInternal.value as? StateSelected)?.device ?: return

        if (device.supportedFeatures.controlsRestricted) {
            SLog.w(TAG, "[sendProlongEngineCommand] controls restricted")
            onProlongEngineError.call()
            return
        }
        add(DISPOSABLE_SEND_PROLONG_ENGINE, cmdInteractor
                .postCommand(device.id, CmdStateTypeEmpty, "ign_start")
                .observeOn(uiScheduler)
                .subscribeBy(
                        onError = { SLog.e(TAG, "[sendProlongEngineCommand] failed[%s]: %s", device.id, it); onProlongEngineError.call() },
                        onComplete = { SLog.d(TAG, "[sendProlongEngineCommand] posted[%s]", device.id) }
                ))
    }

    fun onDvrClick() {
        typeInternal.value = if (typeInternal.value is ItemTooltipEmpty) ItemTooltipDVR else ItemTooltipEmpty
    }

    /**
     * Opens even when parking pay is unavailable; availability is checked only when the action is
     * invoked, so an early tap before the config arrives does nothing.
     */
    fun onParkingPayClick() {
        val item: ItemTooltip = when (typeInternal.value) {
            is ItemTooltipEmpty -> {
                ItemTooltipParkingPay {
                    if (parkingPayAvailableInternal.value == true) {
                        navigator.navigateToParkingPay()
                    }
                }
            }

            else -> {
                ItemTooltipEmpty
            }
        }

        typeInternal.value = item
    }

    /**
     * Requires a selected device, but the link device is chosen by getLastUpdatedLinkDevice from
     * all linked devices.
     */
    fun onTagClick() {
        val state = stateInternal.value as? StateSelected ?: return
        SLog.v(TAG, "[onTagClick] linkDevices: %s", state.device.linkDevices)

        val item: ItemTooltip = when (typeInternal.value) {
            is ItemTooltipEmpty -> {
                when (val linkDevice = state.device.linkDevices.getLastUpdatedLinkDevice()) {
                    is LinkDeviceImpl -> {
                        // Offline takes precedence: a tag that is both offline and low on battery
                        // shows the disconnected tooltip, not the low-battery one.
                        when {
                            !linkDevice.online -> ItemTooltipTagDisconnected { onTagDisconnectedHelp.call() }

                            // A tag with no timestamp gets an empty string in place of the
                            // formatted time.
                            linkDevice.lowBattery -> ItemTooltipTagLowBattery(when (val timestamp = linkDevice.timestamp) {
                                is TimestampEmpty -> ""
                                is TimestampImpl -> timeFormat.format(timestamp.date)
                            })

                            else -> ItemTooltipTag
                        }
                    }

                    is LinkDeviceEmpty -> {
                        // With no linked device, a click while nothing is shown leaves the tooltip
                        // empty, so nothing appears.
                        ItemTooltipEmpty
                    }
                }
            }

            else -> {
                ItemTooltipEmpty
            }
        }

        typeInternal.value = item
    }

    fun onTagLowBatteryExtraInfoClick() {
        onTagLowBatteryExtraInfo.call()
    }

    /**
     * The modify action is offered only when the device supports smart comfort. Otherwise the
     * tooltip shown has no action.
     */
    fun onSmartComfortClick() {
        val state = stateInternal.value as? StateSelected ?: return

        val item: ItemTooltip = when (typeInternal.value) {
            is ItemTooltipEmpty -> {
                if (state.device.supportedFeatures.smartComfort) {
                    ItemTooltipSmartComfortWithModify { navigator.navigateToSmartComfort() }
                } else {
                    ItemTooltipSmartComfort
                }
            }

            else -> {
                ItemTooltipEmpty
            }
        }

        typeInternal.value = item
    }

    /**
     * Also called by applyTooltipVisibility to drop a stale tooltip.
     */
    fun hideTooltip() {
        typeInternal.value = ItemTooltipEmpty
    }

    /**
     * Uses only the first temperature autostart in the list; no such autostart, or an empty
     * temperature, gives "".
     */
    private fun getTemperatureValue(defined: AutostartsDefined): String {
        return defined.autostarts.filterIsInstance<AutostartByTemperature>().firstOrNull()?.temperature?.let {
            when (it) {
                is TemperatureEmpty -> ""
                is TemperatureImpl -> it.value.toString()
            }
        } ?: ""
    }

    /**
     * Formats the next trigger time of the first alarm autostart with timeFormat; missing or empty
     * gives "".
     */
    private fun getAlarmsValue(defined: AutostartsDefined): String {
        return defined.autostarts.filterIsInstance<AutostartByAlarms>().firstOrNull()?.next?.let {
            when (it) {
                is TimestampEmpty -> ""
                is TimestampImpl -> timeFormat.format(it.date)
            }
        } ?: ""
    }

    /**
     * Both percent and volt thresholds become their bare number with no unit, so the two look
     * alike in this string.
     */
    private fun getBatteryValue(defined: AutostartsDefined): String {
        return defined.autostarts.filterIsInstance<AutostartByBattery>().firstOrNull()?.threshold?.let {
            when (it) {
                is BatteryEmpty -> ""
                is BatteryImpl -> when (val value = it.value) {
                    is BatteryValuePercent -> value.value.toString()
                    is BatteryValueVolt -> value.value.toString()
                }
            }
        } ?: ""
    }

    /**
     * Hours are turned into minutes before formatting, so PeriodHours with hours 2 is passed as
     * formatMinutes(120).
     */
    private fun getPeriodValue(defined: AutostartsDefined): String {
        return defined.autostarts.filterIsInstance<AutostartByPeriod>().firstOrNull()?.period?.let {
            when (it) {
                is PeriodEmpty -> ""
                is PeriodHours -> obdNameProvider.formatMinutes(it.hours * 60)
                is PeriodMinutes -> obdNameProvider.formatMinutes(it.minutes)
                // No codec builds a PeriodImpl, so it has no text of its own.
                is PeriodImpl -> ""
            }
        } ?: ""
    }

    /**
     * Each emission goes through applyState on uiScheduler; the subscription is held under
     * DISPOSABLE_LISTEN_STATE.
     */
    private fun listenState() {
        add(DISPOSABLE_LISTEN_STATE, deviceInteractor.state
                .observeOn(uiScheduler)
                .subscribe { applyState(it) })
    }

    /**
     * The check runs before the state is stored, so it judges the new state against the tooltip
     * already shown; storing afterwards lets later clicks see the new state.
     */
    private fun applyState(state: State) {
        applyTooltipVisibility(state)

        stateInternal.value = state
    }

    // Hides the shown tooltip once the device state no longer backs it
    private fun applyTooltipVisibility(state: State) {
        // Leaving the selected state, for any reason, hides whatever tooltip is shown.
        val selected = state as? StateSelected
        if (selected == null) {
            hideTooltip()
            return
        }
        // A device state that is not a DeviceStateImpl gives nothing to check against, so the
        // tooltip is hidden.
        val deviceState = selected.device.state as? DeviceStateImpl
        if (deviceState == null) {
            hideTooltip()
            return
        }
        // If the shown tooltip is not an ItemTooltipImpl, the cast gives null and no branch below
        // matches, so nothing changes.
        val item = itemTooltip.value as? ItemTooltipImpl
        val appliedLinkDevice = selected.device.linkDevices.getLastUpdatedLinkDevice() as? LinkDeviceImpl

        // Each branch pairs one tooltip type with the state that makes it stale. At most one
        // branch can match, since item has one type; when none matches, the tooltip stays.
        when {
            item is ItemTooltipDome && deviceState.guard != Guard.ARMED -> hideTooltip()

            item is ItemTooltipParking && deviceState.brake != Value.ACTIVE -> hideTooltip()

            item is ItemTooltipKey && deviceState.ignition != Value.ACTIVE -> hideTooltip()

            item is ItemTooltipHand && !deviceState.handsFree -> hideTooltip()

            item is ItemTooltipNeutral && !deviceState.neutral -> hideTooltip()

            item is ItemTooltipDVR && deviceState.dvr is TimerEmpty -> hideTooltip()

            item is ItemTooltipWebastoTimerWithProlong && deviceState.webastoTimer is TimerEmpty -> hideTooltip()

            item is ItemTooltipWebastoTimer && deviceState.webastoTimer is TimerEmpty -> hideTooltip()

            item is ItemTooltipEngineTimerWithProlong && deviceState.autostartTimer is TimerEmpty -> hideTooltip()

            item is ItemTooltipEngineTimer && deviceState.autostartTimer is TimerEmpty -> hideTooltip()

            // If sensors is not a SensorsImpl, the safe call yields null, null != true holds, and
            // the tooltip is hidden; the five sensor branches below work the same way.
            item is ItemTooltipLeftAlarmSensor && (deviceState.sensors as? SensorsImpl)?.extraLeft != true -> hideTooltip()

            item is ItemTooltipRightAlarmSensor && (deviceState.sensors as? SensorsImpl)?.extraRight != true -> hideTooltip()

            item is ItemTooltipAlarmMove && (deviceState.sensors as? SensorsImpl)?.move != true -> hideTooltip()

            item is ItemTooltipTilt && (deviceState.sensors as? SensorsImpl)?.tilt != true -> hideTooltip()

            item is ItemTooltipShockHigh && (deviceState.sensors as? SensorsImpl)?.shockHigh != true -> hideTooltip()

            item is ItemTooltipShockLow && (deviceState.sensors as? SensorsImpl)?.shockLow != true -> hideTooltip()

            item is ItemTooltipHoodLock && deviceState.hoodLocks.isEmpty() -> hideTooltip()

            // Hides only when autostarts are AutostartsDefined and contain no alarm autostart; an
            // empty list also hides, since all() is true. If autostarts are not defined, the chain
            // is null, == true fails and the tooltip stays.
            item is ItemTooltipAlarm && (selected.device.autostarts as? AutostartsDefined)?.autostarts?.all { it !is AutostartByAlarms } == true -> hideTooltip()

            item is ItemTooltipBattery && (selected.device.autostarts as? AutostartsDefined)?.autostarts?.all { it !is AutostartByBattery } == true -> hideTooltip()

            item is ItemTooltipClock && (selected.device.autostarts as? AutostartsDefined)?.autostarts?.all { it !is AutostartByPeriod } == true -> hideTooltip()

            item is ItemTooltipTemperature && (selected.device.autostarts as? AutostartsDefined)?.autostarts?.all { it !is AutostartByTemperature } == true -> hideTooltip()

            item is ItemTooltipSmartComfort && !deviceState.smartComfort -> hideTooltip()

            item is ItemTooltipSmartComfortWithModify && !deviceState.smartComfort -> hideTooltip()

            // With no LinkDeviceImpl, appliedLinkDevice is null and the three tag branches keep
            // their tooltip. Here the plain tag tooltip hides once the tag goes offline or low on
            // battery.
            item is ItemTooltipTag && appliedLinkDevice?.let { it.lowBattery || !it.online } == true -> hideTooltip()

            // The low-battery tooltip hides once the battery is no longer low, even if the tag has
            // gone offline.
            item is ItemTooltipTagLowBattery && appliedLinkDevice?.let { !it.lowBattery } == true -> hideTooltip()

            item is ItemTooltipTagDisconnected && appliedLinkDevice?.let { it.online } == true -> hideTooltip()

            item is ItemTooltipParkingPay && deviceState.parkingPayTimer is TimerEmpty -> hideTooltip()

            // The three mode branches each hide their tooltip as soon as the device mode leaves
            // the matching value.
            item is ItemTooltipValet && deviceState.mode != Mode.VALET -> hideTooltip()

            item is ItemTooltipAntiHijack && deviceState.mode != Mode.HIJACK -> hideTooltip()

            item is ItemTooltipStopSign && deviceState.mode != Mode.STOP -> hideTooltip()

            item is ItemTooltipStayHome && !deviceState.stayHome -> hideTooltip()

            item is ItemTooltipEngineLock && !deviceState.engineLock -> hideTooltip()
        }
    }

    /**
     * Keys for BaseViewModel.add; each subscription uses its own distinct value.
     */
    companion object {
        private const val TAG = "TooltipsViewModel"

        private const val DISPOSABLE_SEND_PROLONG_ENGINE = 2
        private const val DISPOSABLE_SEND_PROLONG_WEBASTO = 3

        private const val DISPOSABLE_LISTEN_STATE = 1
        private const val DISPOSABLE_PARKING_PAY_CONFIG = 4
    }
}
