/*
 * Declares an RxJava contract that asynchronously yields a device's command list and refreshes its
 * command names.
 */
package ru.bravania.app.feature.emergencywidget.domain

import io.reactivex.Single
import ru.bravania.app.feature.emergencywidget.model.CommandList

interface CommandManager {

    fun getCommandList(deviceId: Long, deviceName: String): Single<CommandList>
    fun updateCommandNames(commandList: CommandList): Single<CommandList>
}
