/*
 * Loads the commands of one device and publishes the allowed, named ones as list items for the
 * selection screen. Loading starts once in the constructor: the interactor's result is switched to
 * uiScheduler, filtered and mapped, then written to commandsInternal. The screen observes this
 * through the read-only commands field.
 */
package ru.bravania.app.feature.widgetconfig.commandselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.widgetconfig.commandselect.model.ItemCommand
import ru.bravania.app.feature.widgetconfig.main.AllowedCommandsProvider
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.model.Cmd

private const val TAG = "CommandSelectViewModel"

/* Requests */

private const val ID_GET_COMMANDS = 1

class CommandSelectViewModel(
    val deviceId: Long,
    private val cmdInteractor: CmdInteractor,
    private val allowedCommandsProvider: AllowedCommandsProvider,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {
    /**
     * Starts as an empty list rather than null, so observers get an empty list until loading
     * succeeds, and keep it if loading fails.
     */
    private val commandsInternal = MutableLiveData<List<ItemCommand>>().apply { value = emptyList() }
    val commands: LiveData<List<ItemCommand>> = commandsInternal

    init {
        loadCommands()
    }

    private fun loadCommands() {
        // The subscription is handed to the base class under ID_GET_COMMANDS. Errors are only
        // logged, and the list is left unchanged.
        add(
            ID_GET_COMMANDS,
            cmdInteractor.getCommands(deviceId)
                .observeOn(uiScheduler)
                .map { mapToItemCommands(it.commands) }
                .subscribe(
                    { commands ->
                        SLog.d(TAG, "[getCommands] commands: %s", commands)
                        // LiveData.setValue must run on the main thread, so this relies on
                        // uiScheduler being that thread.
                        commandsInternal.value = commands
                    },
                    { e -> SLog.e(TAG, "[getCommands] error: %s", e) }
                )
        )
    }

    /**
     * Keeps a command only if its key is in the allowed set and its name has visible characters; a
     * name of only spaces is dropped even when the key is allowed.
     */
    private fun mapToItemCommands(cmds: List<Cmd>): List<ItemCommand> =
        cmds.filter { it.key in allowedCommandsProvider.allowedCommands && it.name.isNotBlank() }
            .map { ItemCommand(cmdKey = it.key, cmdName = it.name) }
}
