/*
 * Wraps two SlnetCmdService implementations and forwards each command call to demo while
 * DemoProvider.isDemoEnabled is true, otherwise to origin. The flag is read on each call, so
 * toggling demo mode redirects later calls without rebuilding this object. Arguments and results
 * pass through untouched.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.internal.SlnetCmdService
import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.cmd.CmdLibraryResponse
import ru.bravania.lib.slnet.model.cmd.CmdNames
import ru.bravania.lib.slnet.model.cmd.CmdState

internal class SlnetCmdServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetCmdService,
    private val demo: SlnetCmdService
) : SlnetCmdService {

    /**
     * A Single already returned keeps the delegate chosen here, even if demo mode changes before
     * it is subscribed.
     */
    override fun postCmd(deviceId: Long, input: CmdInput): Single<CmdState> =
        if (provider.isDemoEnabled) demo.postCmd(deviceId, input) else origin.postCmd(deviceId, input)

    override fun getCmdState(deviceId: Long, cmdId: String): Single<CmdState> =
        if (provider.isDemoEnabled) demo.getCmdState(deviceId, cmdId) else origin.getCmdState(deviceId, cmdId)

    override fun getCmdNames(deviceId: Long): Single<CmdNames> =
        if (provider.isDemoEnabled) demo.getCmdNames(deviceId) else origin.getCmdNames(deviceId)

    override fun getCmdLibrary(deviceId: Long): Single<CmdLibraryResponse> =
        if (provider.isDemoEnabled) demo.getCmdLibrary(deviceId) else origin.getCmdLibrary(deviceId)
}
