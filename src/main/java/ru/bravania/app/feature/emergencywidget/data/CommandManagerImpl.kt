/*
 * Builds the commands a device can run from the widget, and refreshes the names in a stored list.
 * getCommandList and updateCommandNames both read cmdInteractor.getCommands, switch to uiScheduler
 * and reduce the stream to one Commands value. applyCommands turns that value into a new
 * CommandList, while mergeCommandNames only renames the items of an existing one. Both walk
 * SupportedCommands in declaration order and share mapCommandItem, so they agree on which commands
 * are kept.
 */
package ru.bravania.app.feature.emergencywidget.data

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.app.feature.emergencywidget.domain.CommandManager
import ru.bravania.app.feature.emergencywidget.model.CommandItem
import ru.bravania.app.feature.emergencywidget.model.CommandList
import ru.bravania.app.feature.emergencywidget.model.SupportedCommands
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOff
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOn
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.Commands
import ru.bravania.sdk.cmd.domain.model.SmsCodes
import ru.bravania.sdk.cmd.domain.model.SmsEmpty
import ru.bravania.sdk.cmd.domain.model.SmsOff
import ru.bravania.sdk.cmd.domain.model.SmsOn

private const val TAG = "CommandManager"

/**
 * overrideNames is keyed by the SupportedCommands constant name; an entry there replaces the name
 * the device reports.
 */
class CommandManagerImpl constructor(
    private val cmdInteractor: CmdInteractor,
    private val overrideNames: HashMap<String, String>,
    private val uiScheduler: Scheduler
) : CommandManager {

    override fun updateCommandNames(commandList: CommandList): Single<CommandList> {
        // Emissions with no commands are dropped and only the first non-empty one is used; if the
        // source ends first, singleOrError fails the Single with NoSuchElementException.
        return cmdInteractor.getCommands(commandList.deviceId)
            .doOnSubscribe { SLog.v(TAG, "[updateCommandNames] deviceId: %s", commandList.deviceId) }
            .doOnNext { SLog.v(TAG, "[updateCommandNames] commands: %s", it) }
            .observeOn(uiScheduler)
            .filter { commands -> commands.commands.isNotEmpty() }
            .take(1)
            .singleOrError()
            .map { commands -> mergeCommandNames(commandList, commands) }
    }

    // Stored items are matched, in order, to the SupportedCommands that applyCommands keeps.
    private fun mergeCommandNames(
        commandList: CommandList,
        commands: Commands
    ): CommandList {
        val items = arrayListOf<CommandItem>()
        // Commands that applyCommands skips take no position; matching stops at the end of
        // commandList.list.
        var position = 0
        for (supportedCmd in SupportedCommands.values()) {
            val command = commands.commands.firstOrNull { it.key == supportedCmd.key }
                ?: continue
            // The mapped item is discarded; the call only checks that applyCommands would keep
            // this command, so positions stay aligned.
            mapCommandItem(command, supportedCmd, commands.phone) ?: continue
            val name = overrideNames[supportedCmd.name] ?: command.name
            // Example: supported A, B, C, with B missing on the device, and two stored items give
            // the first item A's name and the second C's name.
            val stored = commandList.list.getOrNull(position++) ?: break
            // Phone, value and type stay as stored; only the name changes.
            items.add(stored.copy(name = name))
        }
        SLog.v(TAG, "[updateCommandNames] items: %s", items)
        return commandList.copy(list = ArrayList(items))
    }

    override fun getCommandList(deviceId: Long, deviceName: String): Single<CommandList> {
        // The first emission is taken even if it holds no commands, giving an empty list.
        return cmdInteractor.getCommands(deviceId)
            .doOnSubscribe { SLog.v(TAG, "[getCommandList] deviceId: %s", deviceId) }
            .doOnNext { SLog.v(TAG, "[getCommandList] commands: %s", it) }
            .observeOn(uiScheduler)
            .take(1)
            .singleOrError()
            .map { commands -> applyCommands(commands, deviceName) }
    }

    private fun applyCommands(
        commands: Commands,
        deviceName: String
    ): CommandList {
        val items = arrayListOf<CommandItem>()
        // Items follow SupportedCommands order, not the device's; device keys outside
        // SupportedCommands are dropped, and with duplicate keys the first wins.
        for (supportedCmd in SupportedCommands.values()) {
            val command = commands.commands.firstOrNull { it.key == supportedCmd.key }
                ?: continue
            mapCommandItem(
                cmd = command,
                supportedCmd = supportedCmd,
                phoneNumber = commands.phone
            )?.let { items.add(it) }
        }
        return CommandList(commands.deviceId, deviceName, ArrayList(items))
    }

    private fun mapCommandItem(
        cmd: Cmd,
        supportedCmd: SupportedCommands,
        phoneNumber: String
    ): CommandItem? {
        val name = overrideNames[supportedCmd.name] ?: cmd.name
        // A command keyed call becomes a CALL item whose value is the phone number, whatever its
        // sms holds.
        if (cmd.key == "call") {
            return CommandItem(
                name = name,
                phone = phoneNumber,
                value = phoneNumber,
                type = CommandItem.Type.CALL
            )
        }
        if (cmd.sms !is SmsEmpty) {
            // The code is chosen by target: the matching SmsOn or SmsOff code, then that half of
            // SmsCodes, then overrideSms; any other target gives no item.
            val value = when (supportedCmd.target) {
                CmdTargetValueOff -> (cmd.sms as? SmsOff)?.code
                    ?: (cmd.sms as? SmsCodes)?.off
                    ?: supportedCmd.overrideSms
                CmdTargetValueOn -> (cmd.sms as? SmsOn)?.code
                    ?: (cmd.sms as? SmsCodes)?.on
                    ?: supportedCmd.overrideSms
                else -> null
            }
            if (value != null) {
                return CommandItem(
                    name = name,
                    phone = phoneNumber,
                    value = value,
                    type = CommandItem.Type.SMS
                )
            }
        }
        return null
    }

}
