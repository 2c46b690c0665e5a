/*
 * Serves command calls from the demo data holder, each wrapped in Single.fromCallable so the
 * holder runs only on subscription and anything it throws reaches the subscriber through onError;
 * command names have no demo data.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.internal.SlnetCmdService
import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.cmd.CmdLibraryResponse
import ru.bravania.lib.slnet.model.cmd.CmdNames
import ru.bravania.lib.slnet.model.cmd.CmdState

class SlnetCmdServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetCmdService {

    override fun postCmd(deviceId: Long, input: CmdInput): Single<CmdState> = Single.fromCallable {
        dataHolder.postCmd(deviceId, input)
    }

    override fun getCmdState(deviceId: Long, cmdId: String): Single<CmdState> = Single.fromCallable {
        dataHolder.getCmdState(deviceId, cmdId)
    }

    override fun getCmdNames(deviceId: Long): Single<CmdNames> = Single.fromCallable {
        // The exception is thrown inside fromCallable, so calling getCmdNames returns normally and
        // the failure appears only when the Single is subscribed.
        throw SlnetDemoException("SlnetCmdService.getCmdNames not supported")
    }

    override fun getCmdLibrary(deviceId: Long): Single<CmdLibraryResponse> = Single.fromCallable {
        dataHolder.getCmdLibrary(deviceId)
    }

}
