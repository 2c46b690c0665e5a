/*
 * Keeps the app's command shortcuts in step with sign-in, the selected device, its command list,
 * the unauthorized-control setting and whether biometrics are on. init hooks into the lifecycle.
 * When the first activity starts, auth and device state are observed, and a selected device starts
 * a combined stream whose results go to cmdShortcutManager to attach shortcuts. Every subscription
 * sits in one shared Disposables under an integer ID, so each stream can be stopped on its own.
 * After the last component stops, security state decides whether the observers are released and
 * whether the shortcuts are removed.
 */
package ru.bravania.app.shortcut

import android.app.Application
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.subscribeBy
import ru.bravania.app.AppComponent
import ru.bravania.app.appComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.ActivityLifecycleCallbacksBuilder
import ru.bravania.lib.std.lifecycle.android.ComponentLifecycleCallbacksBuilder
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.auth.domain.model.Unauthenticated
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.Commands
import ru.bravania.sdk.cmd.domain.model.CommandsDataImpl
import ru.bravania.sdk.cmd.domain.model.UrlEmpty
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.security.domain.model.SecurityStateSessionExpired
import ru.bravania.sdk.security.domain.model.SecurityStateUnlocked

private const val TAG = "ShortcutKit"

/**
 * IDs that key the subscriptions in disposables; each stream is added and removed only under its
 * own ID.
 */
private const val ID_OBSERVE_CHANGES = 1

private const val ID_OBSERVE_DEVICE_STATE = 2

private const val ID_OBSERVE_SECURITY_STATE = 3

private const val ID_OBSERVE_AUTH_STATE = 4

private const val ID_REMOVE_CMD_SHORTCUTS = 5

object ShortcutKit {

    /**
     * Assigned in init before any callback is registered, so the callbacks always find it set.
     */
    private lateinit var appComponent: AppComponent
    private val disposables = Disposables()

    fun init(application: LifecycleApplication) {
        // The cast throws unless the LifecycleApplication passed in is also an Application.
        appComponent = (application as Application).appComponent
        application.registerComponentLifecycleCallbacks(ComponentLifecycleCallbacksBuilder()
                .onLastComponentStopped { onLastComponentStopped() }
                .build())

        application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksBuilder()
                .onFirstActivityStarted { onFirstActivityStarted() }
                .build())
    }

    private fun observeAuthState() {
        disposables.add(ID_OBSERVE_AUTH_STATE, appComponent.authInteractor.state
                .observeOn(appComponent.uiScheduler)
                .subscribe({ authentication ->
                    if (authentication is Unauthenticated) {
                        // On sign-out the command stream stops before the shortcuts are cleared,
                        // so it cannot re-attach them. Device observation then stops, so a later
                        // device event cannot restart the command stream.
                        disposables.remove(ID_OBSERVE_CHANGES)
                        removeCmdShortcuts()
                        disposables.remove(ID_OBSERVE_DEVICE_STATE)
                    } else if (authentication is Authenticated) {
                        // A sign-in after the first activity started (the splash) observes the
                        // devices again.
                        observeDeviceState()
                    }
                }, {
                    // If the auth stream fails, the shortcuts are removed.
                    removeCmdShortcuts()
                }))
    }

    private fun observeDeviceState() {
        disposables.add(ID_OBSERVE_DEVICE_STATE, appComponent.deviceInteractor.state
                .observeOn(appComponent.uiScheduler)
                .subscribe({ state ->
                    if (state is StateSelected) {
                        // Cancels a pending removal so it cannot clear the shortcuts the new
                        // command stream is about to attach.
                        disposables.remove(ID_REMOVE_CMD_SHORTCUTS)
                        observeCmdAndUnauthorizedControlChange(state.device)
                    } else if (state is StateEmpty) {
                        disposables.remove(ID_OBSERVE_CHANGES)
                        removeCmdShortcuts()
                    }
                }, {
                    removeCmdShortcuts()
                }))
    }

    private fun observeCmdAndUnauthorizedControlChange(device: Device) {
        // Emits the first command list, then later CommandsDataImpl updates, each paired with the
        // latest shortcutControl. Nothing flows until both sources have produced a value. Each
        // pair is joined with a fresh biometrics check, and distinctUntilChanged drops a Triple
        // equal to the previous one, so an unchanged result is not attached twice. Any error ends
        // the stream and removes the shortcuts.
        disposables.add(ID_OBSERVE_CHANGES, appComponent.cmdInteractor.getCommands(device.id)
                .concatWith(appComponent.cmdInteractor.observeCommands(device.id)
                        .filter { it is CommandsDataImpl }
                        .map { it as CommandsDataImpl }
                        .map(CommandsDataImpl::commands))
                .combineLatest(appComponent.appSettingsInteractor.getUnauthorizedControl().toFlowable()
                        .concatWith(appComponent.appSettingsInteractor.observeUnauthorizedControlChanges())
                        .map { it.shortcutControl })
                .map { (cmd, shortcutControl) -> mapToView(cmd, device) to shortcutControl }
                .flatMapSingle { (cmd, shortcutControl) ->
                    appComponent.securityInteractor.isBiometricsEnabled().map { Triple(cmd, shortcutControl, it) }
                }
                .distinctUntilChanged()
                .doOnNext { (cmd, shortcutControl, biometricsEnabled) ->
                    SLog.v(TAG, "[observeCmdAndUnauthorizedControlChange] cmd: %s, shortcutControl: %s, biometricsEnabled: %s",
                            cmd.commandsEnabled, shortcutControl, biometricsEnabled)
                }
                .flatMapCompletable { (cmd, shortcutControl, biometricsEnabled) ->
                    appComponent.cmdShortcutManager.attachCmdShortcuts(cmd, shortcutControl, biometricsEnabled)
                }
                .doOnError { SLog.e(TAG, "[observeCmdAndUnauthorizedControlChange] failed: %s", it) }
                .subscribeBy(onError = {
                    removeCmdShortcuts()
                }))
    }

    private fun mapToView(commands: Commands, device: Device): ItemsCmd {
        // For example, controlsRestricted = true still lists every command but yields
        // commandsEnabled = false.
        val controlsRestricted = device.supportedFeatures.controlsRestricted
        val list = commands.commands.map { item ->
            mapItemCmd(item, commands.baseUrl)
        }

        return ItemsCmd(
                items = list,
                commandsEnabled = !controlsRestricted
        )
    }

    private fun mapItemCmd(item: Cmd, baseUrl: String): ItemCmd {
        return ItemCmd(
                key = item.key,
                name = item.name,
                hasUrl = item.url !is UrlEmpty,
                baseUrl = baseUrl
        )
    }

    private fun onFirstActivityStarted() {
        SLog.v(TAG, "[onFirstActivityStarted] observe")
        // Coming back to the foreground cancels the security watch started on the last stop, so
        // observers are not released while the app is in use.
        disposables.remove(ID_OBSERVE_SECURITY_STATE)
        observeAuthState()
        observeDeviceState()
    }

    private fun onLastComponentStopped() {
        disposables.add(ID_OBSERVE_SECURITY_STATE, appComponent.securityInteractor.state
                .observeOn(appComponent.uiScheduler)
                .doOnNext { state ->
                    SLog.v(TAG, "[onLastComponentStopped] state: %s", state)
                }
                .doOnError { SLog.e(TAG, "[onLastComponentStopped] failed: %s", it) }
                .subscribe({ state ->
                    if ((state as? SecurityStateUnlocked)?.keepAlive == true) {
                        releaseDisposables()
                    }
                    // An expired session removes the shortcuts as well as releasing the observers.
                    if (state is SecurityStateSessionExpired) {
                        SLog.v(TAG, "[onLastComponentStopped] removing shortcuts")
                        removeCmdShortcuts()
                        releaseDisposables()
                    }
                }, {
                    removeCmdShortcuts()
                    releaseDisposables()
                }))
    }

    /**
     * ID_REMOVE_CMD_SHORTCUTS is left alone, so a removal already started still runs to
     * completion.
     */
    private fun releaseDisposables() {
        disposables.remove(ID_OBSERVE_CHANGES)
        disposables.remove(ID_OBSERVE_DEVICE_STATE)
        disposables.remove(ID_OBSERVE_SECURITY_STATE)
        disposables.remove(ID_OBSERVE_AUTH_STATE)
    }

    private fun removeCmdShortcuts() {
        // Kept under its own ID so a newly selected device can cancel it in observeDeviceState.
        disposables.add(ID_REMOVE_CMD_SHORTCUTS, appComponent.cmdShortcutManager.removeCmdShortcuts()
                .observeOn(appComponent.uiScheduler)
                .subscribe())
    }
}
