package ru.bravania.lib.slnet.api

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.cmd.CmdLibraryResponse
import ru.bravania.lib.slnet.model.cmd.CmdNames
import ru.bravania.lib.slnet.model.cmd.CmdOrder
import ru.bravania.lib.slnet.model.cmd.CmdState

/**
 * Command API scoped to one device. The documented flow fetches the command library once, posts a
 * command, then checks progress with getCmdState using the sent command id. Button order and user
 * names are separate per-device settings: setCmdOrder writes the order only, and names are read
 * through getCmdNames.
 */
interface SlnetCmdService {

    /**
     * Posts (send) a new commad to Starline platform
     * @param deviceId
     * @return [CmdState] - status of last cmd
     */
    fun postCmd(deviceId: Long, input: CmdInput): Single<CmdState>

    /**
     * Get old commands quequed in platform
     * @param deviceId
     * @param cmdId - send command id
     * @return [CmdState] - status of this command
     */
    fun getCmdState(deviceId: Long, cmdId: String): Single<CmdState>

    /**
     * Call once to get the list of supported for Device Id commands/buttons
     * @param deviceId
     * @return [CmdLibraryResponse] - list of commands/buttons
     */
    fun getCmdLibrary(deviceId: Long): Single<CmdLibraryResponse>

    /**
     * Gets a list of user defined names for commands/buttons
     * @param deviceId
     * @return [CmdNames] - array of user defined names for commands/buttons
     */
    fun getCmdNames(deviceId: Long): Single<CmdNames>

    /**
     * Returns a list of user's [buttons] used like [cmd_A, cmd_B, ...]
     * @param deviceId
     */
    fun getCmdOrder(deviceId: Long): Single<CmdOrder>

    /**
     * Sets just a list of user [buttons] (without names)
     * @param deviceId
     */
    fun setCmdOrder(deviceId: Long, order: CmdOrder): Completable

}
