/*
 * Declares the command API the app uses: load and watch a device's command list, post a command to
 * the engine normally or with SMS forced, watch execution states, save a custom order and bump a
 * click counter. In CmdInteractorImpl, posting finishes once the task is queued, and the command's
 * outcome arrives later through getCmdState.
 */
package ru.bravania.sdk.cmd.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.cmd.domain.engine.CmdStateType
import ru.bravania.sdk.cmd.domain.engine.CmdStatesSnapshot
import ru.bravania.sdk.cmd.domain.exception.SmsFallback
import ru.bravania.sdk.cmd.domain.model.CmdSource
import ru.bravania.sdk.cmd.domain.model.Commands
import ru.bravania.sdk.cmd.domain.model.CommandsData
import ru.bravania.sdk.cmd.domain.model.Variable
import ru.bravania.sdk.cmd.domain.model.VariablesEmpty

public interface CmdInteractor {

    fun getCmdState(): Flowable<CmdStatesSnapshot>

    fun observeCommands(deviceId: Long): Flowable<CommandsData>

    fun getCommands(deviceId: Long): Flowable<Commands>

    fun postCommand(
        deviceId: Long,
        cmdStateType: CmdStateType,
        key: String,
        params: List<Variable> = VariablesEmpty,
        source: CmdSource = CmdSource.USER
    ): Completable

    fun postSmsCommand(
        deviceId: Long,
        cmdStateType: CmdStateType,
        key: String,
        params: List<Variable> = VariablesEmpty,
        source: CmdSource = CmdSource.USER
    ): Single<SmsFallback>

    fun increaseCmdClicksCount(): Single<Int>

    fun updateOrder(deviceId: Long, order: List<String>): Completable
}
