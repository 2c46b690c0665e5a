/*
 * A view model that decides how a device command should be confirmed and then posts it. The
 * command can come from a widget, shortcut, notification, wear or speech source. A device is
 * resolved first, either fetched by the id a notification carries or taken from the
 * selected-device stream, and onDeviceReceived then starts the security and settings observers.
 * The settings result starts observeCmdState, and each command-state change picks an event for the
 * view: a dialog, auto-execution or denial. onExecuteCommand posts the command only once keepAlive
 * is known to be true, and a later non-empty command state for the device is reported as
 * completion.
 */
package ru.bravania.app.feature.cmdconfirmation

import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import ru.bravania.app.feature.cmdconfirmation.model.CmdParams
import ru.bravania.app.feature.cmdconfirmation.model.CmdParamsAlias
import ru.bravania.app.feature.cmdconfirmation.model.CmdParamsCommon
import ru.bravania.app.feature.cmdconfirmation.model.CmdParamsDefined
import ru.bravania.app.feature.cmdconfirmation.model.CmdParamsNotification
import ru.bravania.app.feature.cmdconfirmation.model.CmdProperties
import ru.bravania.app.feature.cmdconfirmation.model.CommandNotFoundException
import ru.bravania.widgetsync.data.DeviceUpdatePriorityStorage
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdStateLifecycle
import ru.bravania.sdk.cmd.domain.engine.CmdStateTypeEmpty
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DeviceStateTracker
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.model.SecurityStateLocked
import ru.bravania.sdk.security.domain.model.SecurityStateUnlocked

class CmdConfirmationViewModel @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val cmdInteractor: CmdInteractor,
    private val securityInteractor: SecurityInteractor,
    private val deviceUpdatePriorityStorage: DeviceUpdatePriorityStorage,
    private val cmdParamsInput: CmdParams,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Set only in onDeviceReceived. postCommand does nothing while it is null, and command-state
     * device ids are compared against it.
     */
    private val deviceId = MutableLiveData<Long>()
    private val controlsRestricted = MutableLiveData<Boolean>(false)
    /**
     * Null until the first security state arrives, and while it is null onExecuteCommand posts
     * nothing.
     */
    private val keepAlive = MutableLiveData<Boolean>()
    /**
     * Set to true only by onExecuteCommand. A non-empty command state that arrives while this is
     * still false is reported as cmdAlreadyRunning as well as complete.
     */
    private val actionFromUser = MutableLiveData<Boolean>(false)

    /**
     * One-shot events for the view. The Unit events are raised with call(), and the payload events
     * are set with postValue.
     */
    private val onConfirmAction = SingleLiveEvent<Unit>()
    private val onCommandComplete = SingleLiveEvent<Unit>()
    private val onCommandError = SingleLiveEvent<Unit>()
    private val onCommandNotSupportedError = SingleLiveEvent<Unit>()
    private val cmdAlreadyRunning = SingleLiveEvent<Unit>()
    private val onNotAuthenticatedError = SingleLiveEvent<Unit>()
    private val onControlsRestricted = SingleLiveEvent<Unit>()
    private val onControlsDenied = SingleLiveEvent<String>()
    private val onDeviceAccessRejected = SingleLiveEvent<Unit>()
    private val showCmdConfirmationDialog = SingleLiveEvent<CmdProperties>()
    private val showBiometricsConfirmationDialog = SingleLiveEvent<CmdProperties>()
    private val onSpeechExecuteCommand = SingleLiveEvent<CmdProperties>()

    /**
     * A notification input carries its own device id, so that device is fetched once. Every other
     * input waits for the selected device instead.
     */
    init {
        if (cmdParamsInput is CmdParamsNotification) {
            getDevice(cmdParamsInput.deviceId)
        } else {
            listenState()
        }
    }

    fun getOnConfirmAction(): SingleLiveEvent<Unit> = onConfirmAction
    fun getOnCommandComplete(): SingleLiveEvent<Unit> = onCommandComplete
    fun getOnCommandError(): SingleLiveEvent<Unit> = onCommandError
    fun getOnCommandNotSupportedError(): SingleLiveEvent<Unit> = onCommandNotSupportedError
    fun getCmdAlreadyRunning(): SingleLiveEvent<Unit> = cmdAlreadyRunning
    fun getOnNotAuthenticatedError(): SingleLiveEvent<Unit> = onNotAuthenticatedError
    fun getOnControlsRestricted(): SingleLiveEvent<Unit> = onControlsRestricted
    fun getOnControlsDenied(): SingleLiveEvent<String> = onControlsDenied
    fun getOnDeviceAccessRejected(): SingleLiveEvent<Unit> = onDeviceAccessRejected
    fun getShowCmdConfirmationDialog(): SingleLiveEvent<CmdProperties> = showCmdConfirmationDialog
    fun getShowBiometricsConfirmationDialog(): SingleLiveEvent<CmdProperties> = showBiometricsConfirmationDialog
    fun getOnSpeechExecuteCommand(): SingleLiveEvent<CmdProperties> = onSpeechExecuteCommand

    /**
     * Success goes on to onDeviceReceived. Any error is reported only as onDeviceAccessRejected,
     * with no retry.
     */
    private fun getDevice(deviceId: Long) {
        val disposable = deviceInteractor.getDevice(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.v(TAG, "[getDevice] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v(TAG, "[getDevice] device: %s", it) }
            .doOnError { SLog.e(TAG, "[getDevice] failed: %s", it) }
            .subscribe(
                this::onDeviceReceived,
                { onDeviceAccessRejected.call() }
            )
        add(DISPOSE_DEVICE_REQUEST, disposable)
    }

    /**
     * Both device paths end here. deviceId must be stored before the observers start, because
     * getCmdParams, checkCmdControlAvailability and postCommand all read it. When listenState sees
     * a different device id, this runs again and starts fresh subscriptions under the same keys.
     */
    private fun onDeviceReceived(device: Device) {
        deviceId.value = device.id
        controlsRestricted.value = device.supportedFeatures.controlsRestricted
        observeSecurityState()
        observeControlWithoutAuth(device.name)
    }

    /**
     * Called by the view and also by checkCmdControlAvailability for the wear and semantic
     * sources. Setting actionFromUser first means the command state that follows counts as this
     * screen's own command. onConfirmAction fires even when keepAlive is null and nothing is
     * posted.
     */
    fun onExecuteCommand() {
        actionFromUser.value = true
        onConfirmAction.call()
        when (keepAlive.value) {
            true -> postCommand()
            false -> onNotAuthenticatedError.call()
            null -> Unit
        }
    }

    /**
     * The restriction check runs before anything is sent, and the device is marked as the update
     * priority just before posting. onComplete only logs; completion reaches the view through
     * observeCmdState once the command state turns non-empty.
     */
    private fun postCommand() {
        val deviceId = deviceId.value ?: return
        if (controlsRestricted.value == true) {
            SLog.w(TAG, "[sendProlongCommand] controls restricted")
            onControlsRestricted.call()
        } else {
            deviceUpdatePriorityStorage.setPriorityDeviceId(deviceId)
            val disposable = getCmdParams(cmdParamsInput)
                .flatMapCompletable { cmdInteractor.postCommand(deviceId, CmdStateTypeEmpty, it.cmdKey) }
                .doOnSubscribe { SLog.v(TAG, "[postCmd] deviceId: %s, item: %s", this@CmdConfirmationViewModel.deviceId.value, cmdParamsInput) }
                .doOnError { SLog.e(TAG, "[postCmd] failed[%s]: %s", this@CmdConfirmationViewModel.deviceId.value, it) }
                .doFinally { SLog.v(TAG, "[postCmd] finally, item: %s", cmdParamsInput) }
                .observeOn(uiScheduler)
                .subscribeBy(
                    onError = { onCommandError.call() },
                    onComplete = { SLog.d(TAG, "[postCmd] posted[%s]: %s", deviceId, cmdParamsInput) }
                )
            add(DISPOSE_POST_CMD_REQUEST, disposable)
        }
    }

    /**
     * Resolves the input lazily on each subscription, so alias input fetches the command list
     * again every time observeCmdState sees a new state. An alias maps to the first command whose
     * key equals it, keeping the input's action. A missing match fails the !! step, and that
     * error, like any fetch error, becomes CommandNotFoundException. All callers run after
     * onDeviceReceived has set deviceId.
     */
    private fun getCmdParams(input: CmdParams): Single<CmdParamsDefined> = Single.create {
        SLog.w(TAG, "[getCmdParams] input = %s deviceId = %s", input, deviceId.value)
        when (input) {
            is CmdParamsAlias -> {
                deviceId.value?.let { deviceId ->
                    it.setDisposable(
                        cmdInteractor.getCommands(deviceId)
                            .observeOn(uiScheduler)
                            .map { commandList -> commandList.commands.firstOrNull { it.key == input.alias } }
                            .map { it!! }
                            .subscribe(
                                { command -> it.onSuccess(CmdParamsCommon(command.key, command.name, input.action)) },
                                { _ -> it.onError(CommandNotFoundException()) }
                            )
                    )
                }
            }
            is CmdParamsDefined -> it.onSuccess(input)
            else -> it.onError(IllegalStateException("invalid input cmd params = $input"))
        }
    }

    /**
     * Only selected devices with a DeviceStateImpl state pass. distinctUntilChanged compares
     * device ids only, so updates for the same device are dropped, and only switching to another
     * device reaches applyState again.
     */
    private fun listenState() {
        val disposable = deviceInteractor.state
            .observeOn(uiScheduler)
            .doOnNext { SLog.d(TAG, "[listenState] state: %s", it) }
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .filter { it.device.state is DeviceStateImpl }
            .distinctUntilChanged { prev, next -> prev.device.id == next.device.id }
            .subscribe(this::applyState)
        add(DISPOSE_DEVICE_STATE, disposable)
    }

    /**
     * Only DeviceStateImpl leads to onDeviceReceived; the empty and tracker states are ignored.
     */
    private fun applyState(state: StateSelected) {
        when (state.device.state) {
            is DeviceStateEmpty -> Unit
            is DeviceStateTracker -> Unit
            is DeviceStateImpl -> onDeviceReceived(state.device)
        }
    }

    /**
     * Locked and unlocked states both carry their own keepAlive flag. Any other security state
     * sets it to false, which makes onExecuteCommand report onNotAuthenticatedError.
     */
    private fun observeSecurityState() {
        val disposable = securityInteractor.state
            .observeOn(uiScheduler)
            .doOnNext { SLog.v(TAG, "[observeSecurityState] securityState = %s", it) }
            .subscribe {
                keepAlive.value = when (it) {
                    is SecurityStateUnlocked -> it.keepAlive
                    is SecurityStateLocked -> it.keepAlive
                    else -> false
                }
            }
        add(DISPOSE_SECURITY_STATE, disposable)
    }

    /**
     * Each emission is reduced to the pair (device id of the first state, isEmpty), and repeated
     * pairs are skipped. Every new pair then resolves the command parameters and the biometrics
     * flag, and runs checkCmdControlAvailability as a side effect. For example, with deviceId 42,
     * the pair (null, true) only lets the availability check choose a dialog, while a later (42,
     * false) passes the filter and reports completion.
     */
    private fun observeCmdState(deviceName: String, controlsAllowed: Boolean, speechConfirmation: Boolean) {
        val disposable = cmdInteractor.getCmdState()
            .doOnNext { SLog.v(TAG, "[observeCmdState] state: %s", it) }
            .map {
                val cmdState = it.states().firstOrNull() as CmdStateLifecycle?
                cmdState?.deviceId to it.isEmpty
            }
            .distinctUntilChanged()
            .flatMapSingle { (deviceId, isEmpty) ->
                getCmdParams(cmdParamsInput).map { Triple(deviceId, isEmpty, it) }
            }
            .flatMapSingle { result -> securityInteractor.isBiometricsEnabled().map { result to it } }
            .observeOn(uiScheduler)
            .doOnNext { (result, biometricsEnabled) ->
                checkCmdControlAvailability(deviceName, result, controlsAllowed, biometricsEnabled, speechConfirmation)
            }
            .map { it.first }
            // a non-empty command state for this device (or any widget command) means the command is running
            .filter { (deviceId, isEmpty, cmdParams) -> !isEmpty && (cmdParams.action == "ru.bravania.app.feature.cmdconfirmation.SOURCE_WIDGET" || deviceId == this.deviceId.value) }
            .doOnNext { SLog.v(TAG, "[observeCmdState] empty: %s", it) }
            .subscribe(
                {
                    // actionFromUser starts as false, so a command already running when this
                    // screen opens raises cmdAlreadyRunning before onCommandComplete.
                    SLog.v(TAG, "[observeCmdState] complete: %s", it)
                    if (actionFromUser.value == false) {
                        cmdAlreadyRunning.call()
                    }
                    onCommandComplete.call()
                },
                {
                    // After this error the subscription has terminated, so no further command
                    // states are observed.
                    onCommandError.call()
                    SLog.e(TAG, "[observeCmdState] failed: %s", it)
                }
            )
        add(DISPOSE_CMD_STATE, disposable)
    }

    private fun checkCmdControlAvailability(
        deviceName: String,
        cmdParams: Triple<Long?, Boolean, CmdParamsDefined>,
        controlsAllowed: Boolean,
        biometricsEnabled: Boolean,
        speechConfirmation: Boolean
    ) {
        // Acts only when the command state is empty and belongs to no device or to the current
        // one. The order of the branches matters. Wear always auto-executes. Semantic
        // auto-executes only when neither speech confirmation nor biometrics is on. Otherwise
        // controlsAllowed shows the plain dialog before biometrics is considered. For example, a
        // widget source with widgetControl false and biometrics on shows the biometrics dialog,
        // and with biometrics off it raises onControlsDenied with the action string.
        val (deviceId, isEmpty, cmdParamsDefined) = cmdParams
        if ((deviceId == this.deviceId.value || deviceId == null) && isEmpty) {
            val properties = CmdProperties(deviceName, cmdParamsDefined.cmdKey, cmdParamsDefined.cmdName)
            when {
                cmdParamsDefined.action == "ru.bravania.app.feature.cmdconfirmation.SOURCE_WEAR" -> {
                    onExecuteCommand()
                }
                cmdParamsDefined.action == "ru.bravania.app.feature.cmdconfirmation.SOURCE_SEMANTIC" && !speechConfirmation && !biometricsEnabled -> {
                    onSpeechExecuteCommand.postValue(properties)
                    onExecuteCommand()
                }
                controlsAllowed -> {
                    showCmdConfirmationDialog.postValue(properties)
                }
                biometricsEnabled -> {
                    showBiometricsConfirmationDialog.postValue(properties)
                }
                else -> {
                    onControlsDenied.postValue(cmdParamsDefined.action)
                }
            }
        }
    }

    /**
     * All three sources must succeed before observeCmdState starts. An alias lookup failure or a
     * settings failure ends here with an error event, and the command state is never watched.
     */
    private fun observeControlWithoutAuth(deviceName: String) {
        val disposable = Singles.zip(getCmdParams(cmdParamsInput), appSettingsInteractor.getUnauthorizedControl(), appSettingsInteractor.getSettings())
            .map { (params, unauthorizedControl, settings) -> Triple(params, unauthorizedControl, settings.widget.speechConfirmation) }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v(TAG, "[observeControlWithoutAuth] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[observeControlWithoutAuth] failed: %s", it) }
            .subscribe(
                { (cmdParams, unauthorizedControl, needBiometricsConfirmationWidget) ->
                    val controlsAllowed = when (cmdParams.action) {
                        "ru.bravania.app.feature.cmdconfirmation.SOURCE_WIDGET" -> unauthorizedControl.widgetControl
                        "ru.bravania.app.feature.cmdconfirmation.SOURCE_SHORTCUT" -> unauthorizedControl.shortcutControl
                        "ru.bravania.app.feature.cmdconfirmation.SOURCE_NOTIFICATION" -> unauthorizedControl.notificationControl
                        "ru.bravania.app.feature.cmdconfirmation.SOURCE_SEMANTIC" -> unauthorizedControl.widgetControl
                        else -> false
                    }
                    // The third value comes from settings.widget.speechConfirmation and is passed
                    // on as the speechConfirmation argument.
                    observeCmdState(deviceName, controlsAllowed, needBiometricsConfirmationWidget)
                },
                { error ->
                    if (error is CommandNotFoundException) {
                        onCommandNotSupportedError.call()
                    } else {
                        onCommandError.call()
                    }
                }
            )
        add(DISPOSE_SETTINGS_REQUEST, disposable)
    }

    /**
     * The integer keys label each disposable registered through add.
     */
    companion object {
        private const val TAG: String = "CmdConfirmationViewModel"

        private const val DISPOSE_DEVICE_STATE: Int = 1
        private const val DISPOSE_CMD_STATE: Int = 2
        private const val DISPOSE_SECURITY_STATE: Int = 3
        private const val DISPOSE_POST_CMD_REQUEST: Int = 4
        private const val DISPOSE_SETTINGS_REQUEST: Int = 5
        private const val DISPOSE_DEVICE_REQUEST: Int = 6
    }
}
