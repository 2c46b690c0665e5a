/*
 * Builds one widget item for a device by chaining several reactive sources: app settings,
 * authentication state, the chosen device, biometrics, units, fuel settings, vehicle imagery,
 * commands and command progress. sync() wraps the chain in a Single, so whichever item is produced
 * first wins. That can be an unauthenticated item, a device-not-selected item or a full
 * DeviceWidgetItem, after which the whole chain is disposed. While a sync runs, side subscriptions
 * keep the disconnected and keepAlive fields current. Those fields and the stored alpha and
 * controlWithoutAuth values are instance state, shared by every sync call on the same object.
 */
package ru.bravania.widgetsync.domain

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import org.reactivestreams.Publisher
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.auth.domain.model.Authentication
import ru.bravania.sdk.auth.domain.model.Unauthenticated
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdStateCanceled
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.cmd.domain.engine.CmdStateFailed
import ru.bravania.sdk.cmd.domain.engine.CmdStateIgnored
import ru.bravania.sdk.cmd.domain.engine.CmdStateLifecycle
import ru.bravania.sdk.cmd.domain.engine.CmdStateOngoing
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.Commands
import ru.bravania.sdk.connection.domain.ConnectionInteractor
import ru.bravania.sdk.connection.domain.model.Disconnected
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.Guard
import ru.bravania.sdk.device.domain.model.OfflineReason
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.Status
import ru.bravania.sdk.device.domain.model.StatusEmpty
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.device.domain.model.Value
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.model.SecurityStateLocked
import ru.bravania.sdk.security.domain.model.SecurityStateUnlocked
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.vehicles.domain.model.VehicleResources
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefault
import ru.bravania.sdk.widget.createCmdIconUri
import ru.bravania.sdk.widget.domain.model.CmdResultEmpty
import ru.bravania.sdk.widget.domain.model.CmdResultFinished
import ru.bravania.sdk.widget.domain.model.CmdResultInProgress
import ru.bravania.sdk.widget.domain.model.ConnectionMode
import ru.bravania.sdk.widget.domain.model.DeviceNotSelectedWidgetItem
import ru.bravania.sdk.widget.domain.model.DeviceWidgetItem
import ru.bravania.sdk.widget.domain.model.ItemCommand
import ru.bravania.sdk.widget.domain.model.ItemVehicleState
import ru.bravania.sdk.widget.domain.model.UnauthenticatedWidgetItem
import ru.bravania.sdk.widget.domain.model.WidgetDeviceId
import ru.bravania.sdk.widget.domain.model.WidgetDeviceIdFixed
import ru.bravania.sdk.widget.domain.model.WidgetDeviceIdSameAsInApp
import ru.bravania.sdk.widget.domain.model.WidgetItem
import ru.bravania.widgetsync.domain.mapper.DeviceWidgetItemMapper
import ru.bravania.widgetsync.domain.mapper.VehicleMapper
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import ru.bravania.sdk.device.domain.model.StatusEstablished

/**
 * Every interactor call is made fresh per sync; the only work moved onto scheduler is the
 * observeOn hops for settings, connection, security state and BLE addresses.
 */
class WidgetSyncEngineImpl(
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val userInteractor: UserInteractor,
    private val cmdInteractor: CmdInteractor,
    private val authInteractor: AuthInteractor,
    private val connectionInteractor: ConnectionInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val securityInteractor: SecurityInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val vehicleManager: VehicleManager,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler
) : WidgetSyncEngine {

    /**
     * Holds the connection and keep-alive observers under fixed tags, so onSyncStopped can release
     * both together.
     */
    private val disposables: Disposables = Disposables()

    /**
     * Widget transparency copied into every produced item; it keeps the 0.6 default until
     * observeAppSettings runs at the start of a sync.
     */
    private var alpha: Float = DEFAULT_WIDGET_TRANSPARENCY

    /**
     * Set from the unauthorized control settings and passed to DeviceWidgetItemMapper; it stays
     * false until settings arrive.
     */
    private var controlWithoutAuth: Boolean = false

    /**
     * Kept current by observeConnection and read only by the timeout fallback in sync.
     */
    private var disconnected: Boolean = false

    /**
     * Kept current by observeKeepAlive; when false, a stalled sync falls back to the last device
     * instead of failing.
     */
    private var keepAlive: Boolean = false

    /**
     * Completes with the first item any branch hands to the emitter. Because the chain's
     * disposable is set on the emitter, that first success cancels the upstream, which in turn
     * runs doFinally and onSyncStopped. Later emitter calls from other branches have no effect.
     */
    override fun sync(widgetDeviceId: WidgetDeviceId): Single<WidgetItem> = Single.create { emitter ->
        var lastDevice: Device? = null
        // Both settings sources are Singles turned into Flowables, so the zip yields exactly one
        // pair; that pair updates alpha and controlWithoutAuth before the auth state is observed.
        appSettingsInteractor.getSettings()
            .observeOn(scheduler)
            .toFlowable()
            .zipWith(appSettingsInteractor.getUnauthorizedControl().toFlowable())
            .doOnNext { (appSettings, unauthenticatedSettings) ->
                observeAppSettings(appSettings, unauthenticatedSettings)
            }
            .map { (appSettings, _) ->
                appSettings
            }
            .flatMap { authInteractor.state }
            .doOnSubscribe { onSyncStarted() }
            .doOnNext { authState ->
                onUnauthenticated(emitter, authState)
            }
            .filter { authState -> authState is Authenticated }
            .flatMapSingle { areMultipleDevicesAvailable() }
            .flatMap { canSelectOtherDevice -> getDevice(emitter, widgetDeviceId, canSelectOtherDevice) }
            .doOnNext { (device, _) ->
                lastDevice = device
            }
            .map { (device, canSelectOtherDevice) ->
                WidgetSyncData(
                    device = device,
                    canSelectOtherDevice = canSelectOtherDevice,
                    connectionMode = connectionMode(device.status, false)
                )
            }
            .timeout(10L, TimeUnit.SECONDS, Publisher { subscriber ->
                SLog.w(TAG, "[sync] timeout")
                // The timeout applies between items, so 10 s without a new device item switches to
                // this fallback. Since && binds tighter than ||, the fallback is used when
                // keepAlive is off, or when disconnected without BLE. If no device has arrived
                // yet, or neither condition holds, the subscriber gets a timeout error.
                lastDevice?.let { lastDevice ->
                    if (disconnected && !lastDevice.hasBleConnection() || !keepAlive) {
                        // Emits a single WidgetSyncData for the last device, with connectionMode
                        // computed in timeout mode, so NO_INTERNET can surface here.
                        onSyncTimeout(lastDevice)
                            .subscribe(subscriber)
                    } else null
                } ?: Flowable.error<WidgetSyncData>(TimeoutException()).subscribe(subscriber)
                // Runs right after the fallback or error is wired up, in either branch, so
                // connection and keep-alive tracking stop once a timeout has happened.
                onSyncStopped()
            })
            .filter { widgetItem ->
                widgetItem.device.status !is StatusEmpty
            }
            .flatMapSingle { siteItem ->
                isBiometricsEnabled().map { siteItem.copy(biometricsEnabled = it) }
            }
            .flatMap { siteItem ->
                settingsInteractor.observeUnits(siteItem.device.id)
                    .map { siteItem.copy(units = it) }
            }
            .flatMapSingle { siteItem ->
                settingsInteractor.getFuelSettings(siteItem.device.id)
                    .map { siteItem.copy(fuelSettings = it) }
                    .take(1)
                    .singleOrError()
            }
            .flatMapSingle { siteItem ->
                val vehicleState = mapToVehicleState(siteItem.device.state as? DeviceStateImpl)
                // Read once per device item; a null value becomes an empty string when passed to
                // the mapper.
                val vehicleDefaultUri = vehicleManager.getDefaultUriString
                // Vehicle resources map to a URI chosen from the door, hood, trunk, engine and
                // alarm flags, so the widget image can reflect the car's state.
                observeVehicle(siteItem.device.id)
                    .map { VehicleMapper.mapToResources(it) }
                    .flatMap { vehicleManager.getUri(vehicleState, it) }
                    .doOnSuccess { SLog.w(TAG, "[sync] vehicle uri = %s", it) }
                    .map { vehicleUri ->
                        DeviceWidgetItemMapper.mapToDeviceWidgetItem(
                            device = siteItem.device,
                            alpha = alpha,
                            controlWithoutAuth = controlWithoutAuth,
                            defaultUriString = vehicleDefaultUri.orEmpty(),
                            resourceUri = vehicleUri,
                            biometricsEnabled = siteItem.biometricsEnabled,
                            canSelectOtherDevice = siteItem.canSelectOtherDevice,
                            currentTime = timeProvider.now,
                            unitsData = siteItem.units,
                            fuelSettings = siteItem.fuelSettings,
                            connectionMode = siteItem.connectionMode
                        )
                    }
            }
            .flatMapSingle { deviceWidgetItem ->
                observeCommands(deviceWidgetItem)
            }
            .flatMapSingle { deviceWidgetItem ->
                observeCmdState(deviceWidgetItem)
            }
            .doFinally { onSyncStopped() }
            .subscribe(
                { deviceWidgetItem ->
                    SLog.v(TAG, "[sync] deviceWidgetItem = %s", deviceWidgetItem)
                    // Only the first call takes effect; success also disposes the chain through
                    // the disposable set on the emitter.
                    emitter.onSuccess(deviceWidgetItem)
                },
                { error ->
                    SLog.v(TAG, "[sync] error: %s", error)
                    // Any upstream error fails the sync, including a TimeoutException raised
                    // before any device was seen.
                    emitter.onError(error)
                }
            )
            .let(emitter::setDisposable)
    }

    /**
     * Turns the widget's device choice into a stream of (device, canSelectOtherDevice) pairs;
     * distinctUntilChanged drops a pair equal to the previous one, so repeated identical device
     * states produce no new work.
     */
    private fun getDevice(
        emitter: SingleEmitter<WidgetItem>,
        widgetDeviceId: WidgetDeviceId,
        canSelectOtherDevice: Boolean
    ): Flowable<Pair<Device, Boolean>> =
        when (widgetDeviceId) {
            is WidgetDeviceIdSameAsInApp -> {
                // In the same-as-app mode, an empty selection immediately resolves the sync with a
                // DeviceNotSelectedWidgetItem; only selected states continue.
                deviceInteractor.state
                    .doOnNext { deviceState ->
                        onDeviceNotSelected(emitter, deviceState, canSelectOtherDevice)
                    }
                    .filter { deviceState -> deviceState is StateSelected }
                    .map { deviceState -> deviceState as StateSelected }
                    .map { deviceState -> deviceState.device }
            }
            is WidgetDeviceIdFixed -> {
                // In fixed mode the widget ignores what the app selected, apart from using it as a
                // shortcut. Every empty or selected state leads to either the local device or a
                // remote lookup by the fixed id.
                deviceInteractor.state
                    .filter { deviceState -> deviceState is StateEmpty || deviceState is StateSelected }
                    .flatMap { deviceState ->
                        when (deviceState) {
                            is StateSelected -> {
                                // Example: the fixed id is 7 and the app selects 7, so the local
                                // device is used; if the app selects 9, device 7 is fetched with
                                // getRemoteDevice.
                                if (deviceState.device.id == widgetDeviceId.deviceId) Single.just(deviceState.device)
                                else deviceInteractor.getRemoteDevice(widgetDeviceId.deviceId)
                            }
                            else -> deviceInteractor.getRemoteDevice(widgetDeviceId.deviceId)
                        }.toFlowable()
                    }
            }
        }.map { device -> Pair(device, canSelectOtherDevice) }
            .distinctUntilChanged()

    /**
     * Takes the first device list only; an empty source makes singleOrError fail. Example: one
     * device gives false and two devices give true.
     */
    private fun areMultipleDevicesAvailable(): Single<Boolean> = userInteractor.getDevices()
        .take(1)
        .singleOrError()
        .map { devicesState -> devicesState.all.size > 1 }

    /**
     * Reports true when at least one stored address exists.
     */
    override fun isBleDeviceActivated(): Single<Boolean> =
        deviceInteractor.getAddresses()
            .observeOn(scheduler)
            .map { addresses -> addresses.isNotEmpty() }

    /**
     * Starts the side subscriptions that feed disconnected and keepAlive; they are released by
     * onSyncStopped.
     */
    private fun onSyncStarted() {
        SLog.v(TAG, "[onSyncStarted] no args")
        observeConnection()
        observeKeepAlive()
    }

    /**
     * Copies the two settings into fields, where later item construction in the same or later
     * syncs reads them.
     */
    private fun observeAppSettings(appSettings: AppSettings, unauthorizedControlSettings: UnauthorizedControlSettings) {
        SLog.v(TAG, "[observeAppSettings] alpha = %s", appSettings.widget.transparency)
        alpha = appSettings.widget.transparency
        SLog.v(TAG, "[observeAppSettings] controlWithoutAuth = %s", unauthorizedControlSettings)
        controlWithoutAuth = unauthorizedControlSettings.widgetControl
    }

    /**
     * An Unauthenticated state resolves the sync with an item that carries only alpha and the
     * current time; other states only log.
     */
    private fun onUnauthenticated(emitter: SingleEmitter<WidgetItem>, authState: Authentication) {
        SLog.v(TAG, "[sync] authState = %s", authState)
        if (authState is Unauthenticated) {
            emitter.onSuccess(
                UnauthenticatedWidgetItem(
                    alpha = alpha,
                    updateTimestamp = timeProvider.now
                )
            )
        }
    }

    /**
     * Builds the timeout fallback data by re-reading the device count and flagging the connection
     * mode as a timeout.
     */
    private fun onSyncTimeout(device: Device): Flowable<WidgetSyncData> {
        return areMultipleDevicesAvailable()
            .toFlowable()
            .map { canSelectOtherDevice ->
                WidgetSyncData(
                    device = device,
                    canSelectOtherDevice = canSelectOtherDevice,
                    connectionMode = connectionMode(device.status, true)
                )
            }
    }

    /**
     * Order matters: online or an established BLE link wins first. Example: an offline status with
     * reason NO_INTERNET and no BLE gives ONLINE on the normal path but NO_INTERNET when isTimeout
     * is true. SERVER_UNAVAILABLE maps through directly; any other status, including StatusEmpty,
     * gives OTHER.
     */
    private fun connectionMode(status: Status, isTimeout: Boolean) =
        when {
            status is StatusOnline -> ConnectionMode.ONLINE
            (status as? StatusOffline)?.bleConnection is BleConnectionEstablished -> ConnectionMode.ONLINE
            (status as? StatusOffline)?.reason == OfflineReason.NO_INTERNET -> if (isTimeout) ConnectionMode.NO_INTERNET else ConnectionMode.ONLINE
            (status as? StatusOffline)?.reason == OfflineReason.SERVER_UNAVAILABLE -> ConnectionMode.SERVER_UNAVAILABLE
            else -> {
                ConnectionMode.OTHER
            }
        }

    /**
     * Only StateEmpty produces an item; the flag tells the widget whether a device picker makes
     * sense.
     */
    private fun onDeviceNotSelected(emitter: SingleEmitter<WidgetItem>, deviceState: State, canSelectOtherDevice: Boolean) {
        SLog.v(TAG, "[sync] deviceState = %s", deviceState)
        if (deviceState is StateEmpty) {
            emitter.onSuccess(
                DeviceNotSelectedWidgetItem(
                    alpha = alpha,
                    updateTimestamp = timeProvider.now,
                    canSelectOtherDevice = canSelectOtherDevice
                )
            )
        }
    }

    /**
     * Each connection event sets disconnected to true only for Disconnected; every other
     * connection type sets it to false.
     */
    private fun observeConnection() {
        connectionInteractor.connection
            .observeOn(scheduler)
            .subscribe { connection -> disconnected = connection is Disconnected }
            .let { disposable -> disposables.add(CONNECTION_DISPOSABLE_TAG, disposable) }
    }

    /**
     * Copies keepAlive from both locked and unlocked security states; any other state resets it to
     * false.
     */
    private fun observeKeepAlive() {
        securityInteractor.state
            .observeOn(scheduler)
            .subscribe { securityState ->
                SLog.v(TAG, "[observeKeepAlive] securityState = %s", securityState)
                keepAlive = when (securityState) {
                    is SecurityStateUnlocked -> securityState.keepAlive
                    is SecurityStateLocked -> securityState.keepAlive
                    else -> false
                }
            }
            .let { disposable -> disposables.add(KEEP_ALIVE_DISPOSABLE_TAG, disposable) }
    }

    /**
     * Also called from the timeout fallback, so it can run more than once per sync.
     */
    private fun onSyncStopped() {
        SLog.v(TAG, "[onSyncStopped] noargs. disposables = %s", disposables.size)
        disposables.release()
    }

    /**
     * A state that is not DeviceStateImpl arrives here as null and yields all flags false.
     * Otherwise alarm requires Guard.ALARM, while the other flags are true for any value other
     * than INACTIVE.
     */
    private fun mapToVehicleState(deviceState: DeviceStateImpl?): ItemVehicleState =
        if (deviceState != null) {
            ItemVehicleState(
                alarm = deviceState.guard == Guard.ALARM,
                door = deviceState.doors != Value.INACTIVE,
                hood = deviceState.hood != Value.INACTIVE,
                trunk = deviceState.trunk != Value.INACTIVE,
                engine = deviceState.engine != Value.INACTIVE
            )
        } else {
            ItemVehicleState(
                alarm = false,
                door = false,
                hood = false,
                trunk = false,
                engine = false
            )
        }

    /**
     * Resolves with the first resources the interactor emits. If nothing arrives within one
     * second, it resolves with the last resources seen or VehicleResourcesDefault.
     */
    private fun observeVehicle(deviceId: Long): Single<VehicleResources> =
        Single.create<VehicleResources> { emitter ->
            var lastResources: VehicleResources? = null
            vehiclesInteractor.getResources(deviceId, false)
                .map { resources ->
                    lastResources = resources
                    // The first success disposes the subscription set on this emitter, so later
                    // resource updates are not delivered.
                    emitter.onSuccess(resources)
                }
                .timeout(VEHICLE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS, Publisher { subscriber ->
                    SLog.w(TAG, "[observeVehicle] timeout")
                    // The fallback Publisher never signals its subscriber; the result goes out
                    // through the outer emitter instead.
                    emitter.onSuccess(lastResources ?: VehicleResourcesDefault)
                })
                .subscribeBy(
                    onNext = { SLog.v(TAG, "[observeVehicle] result = %s", lastResources) }
                )
                .let { disposable -> emitter.setDisposable(disposable) }
        }

    /**
     * Reads one snapshot of command states. If the snapshot is empty, or none of this item's
     * commands has a lifecycle state, the item comes back unchanged; the Maybe completion path
     * handles that case.
     */
    private fun observeCmdState(deviceWidgetItem: DeviceWidgetItem): Single<DeviceWidgetItem> = Single.create { emitter ->
        cmdInteractor.getCmdState()
            .doOnNext { cmdState -> SLog.v(TAG, "[observeCmdState] state: %s", cmdState) }
            .firstOrError()
            .doOnSuccess { cmdState ->
                if (cmdState.states().isEmpty()) {
                    // An empty snapshot resolves early; the rest of the chain then has no effect
                    // on the result.
                    emitter.onSuccess(deviceWidgetItem)
                }
            }
            .map { cmdState -> cmdState.get(deviceWidgetItem.id) }
            .filter { cmdState -> cmdState is CmdStateLifecycle }
            .map { lifecycle -> lifecycle as CmdStateLifecycle }
            .filter { cmdState -> deviceWidgetItem.cmdList.any { cmd -> cmd.cmdKey == cmdState.task.cmd.key } }
            .subscribe({ lifecycle ->
                val cmdName = lifecycle.task.cmd.name
                // Replaces only the matching command entry and keeps its position. Example: with a
                // completed key at index 1, that entry becomes CmdResultFinished(true) and takes
                // the task's command name.
                val newState = deviceWidgetItem.cmdList
                    .firstOrNull { cmd -> cmd.cmdKey == lifecycle.task.cmd.key }
                    ?.let { cmd ->
                        val index = deviceWidgetItem.cmdList.indexOf(cmd)
                        // Works on a mutable copy so the original item's list is left untouched.
                        deviceWidgetItem.cmdList.toMutableList().also { cmdList ->
                            when (lifecycle) {
                                is CmdStateOngoing -> { cmdList[index] = cmd.copy(cmdName = cmdName, state = CmdResultInProgress) }
                                is CmdStateCanceled, is CmdStateFailed -> { cmdList[index] = cmd.copy(cmdName = cmdName, state = CmdResultFinished(false)) }
                                is CmdStateCompleted -> { cmdList[index] = cmd.copy(cmdName = cmdName, state = CmdResultFinished(true)) }
                                is CmdStateIgnored -> Unit
                            }
                        }.let { cmdList -> deviceWidgetItem.copy(cmdList = cmdList) }
                    } ?: deviceWidgetItem
                // Ignored states still reach here and return the item with an unchanged copy of
                // its list.
                emitter.onSuccess(newState)
            }, { error -> emitter.onError(error) }, { emitter.onSuccess(deviceWidgetItem) })
            .let { disposable -> emitter.setDisposable(disposable) }
    }

    /**
     * Forwards the interactor's result, logging it; an error fails the whole sync.
     */
    private fun isBiometricsEnabled(): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            securityInteractor.isBiometricsEnabled()
                .doOnSuccess { biometricsEnabled -> SLog.v(TAG, "[isBiometricsEnabled] biometricsEnabled: %s", biometricsEnabled) }
                .subscribe(
                    { biometricsEnabled -> emitter.onSuccess(biometricsEnabled) },
                    { error ->
                        SLog.e(TAG, "[isBiometricsEnabled] failed: %s", error)
                        emitter.onError(error)
                    }
                )
                .let { disposable -> emitter.setDisposable(disposable) }
        }

    /**
     * Unlike biometrics, a failure here does not fail the sync; the item passes through with its
     * prior commands and controls.
     */
    private fun observeCommands(deviceWidgetItem: DeviceWidgetItem): Single<DeviceWidgetItem> = Single.create { emitter ->
        cmdInteractor.getCommands(deviceWidgetItem.id)
            .take(1)
            .singleOrError()
            .subscribe(
                { cmds ->
                    val hasControls = cmds.commands.isNotEmpty() && deviceWidgetItem.hasControls
                    // Controls stay enabled only when the mapper allowed them and at least one
                    // command exists. Example: zero commands gives hasControls false and an empty
                    // list.
                    val cmdList = cmds.commands
                        .map(::mapToItemCommand)
                        .map { mapCmdListWithUrls(it, cmds) }
                    // Every command starts in CmdResultEmpty; observeCmdState later overlays live
                    // progress.
                    deviceWidgetItem.copy(hasControls = hasControls, cmdList = cmdList)
                        .also { emitter.onSuccess(it) }
                },
                { error ->
                    SLog.w(TAG, "[observeCommands] failed; skipping")
                    // The error is logged only as a warning, and the sync continues.
                    emitter.onSuccess(deviceWidgetItem)
                }
            )
            .let { disposable -> emitter.setDisposable(disposable) }
    }

    /**
     * The icon starts as an empty string; mapCmdListWithUrls fills iconUrl afterwards.
     */
    private fun mapToItemCommand(cmd: Cmd): ItemCommand =
        ItemCommand(
            cmd.key,
            cmd.name,
            CmdResultEmpty,
            false,
            ""
        )

    /**
     * Looks up the command by key in the same list; if keys repeat, the first match supplies the
     * icon. Without a match, the item is returned as is.
     */
    private fun mapCmdListWithUrls(itemCommand: ItemCommand, cmds: Commands): ItemCommand =
        cmds.commands
            .firstOrNull { cmd -> cmd.key == itemCommand.cmdKey }
            ?.let { cmd -> itemCommand.copy(iconUrl = createCmdIconUri(cmds.baseUrl, cmd.key)) }
            ?: itemCommand

    /**
     * The integer tags are the keys used with disposables.add for the two side observers.
     */
    private companion object {
        private const val TAG = "WidgetSyncEngineImpl"
        private const val CONNECTION_DISPOSABLE_TAG = 1
        private const val KEEP_ALIVE_DISPOSABLE_TAG = 2
    }
}

private const val TAG = "WidgetSyncEngineImpl"

private const val EMPTY = ""

private const val ID_CONNECTION = 1

private const val ID_SECURITY_STATE = 2

/**
 * Initial alpha used until app settings supply the real transparency.
 */
private const val DEFAULT_WIDGET_TRANSPARENCY = 0.6f

private const val STANDALONE_TIMEOUT_IN_SECONDS = 10L

/**
 * Limit for waiting on the first vehicle resources in observeVehicle, in seconds.
 */
private const val VEHICLE_TIMEOUT_IN_SECONDS = 1L

/**
 * True only when the status is StatusEstablished and its bleConnection is
 * BleConnectionEstablished; any other status gives false.
 */
internal fun Device.hasBleConnection() = (status as? StatusEstablished)
        ?.bleConnection as? BleConnectionEstablished != null
