package ru.bravania.sdk

import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetComponent
import ru.bravania.sdk.cmd.data.engine.worker.CmdWorkerGsm
import ru.bravania.sdk.cmd.domain.engine.CmdTask
import ru.bravania.sdk.cmd.domain.engine.CmdWorkerProvider
import ru.bravania.sdk.cmd.domain.engine.worker.CmdWorker

private const val TAG = "CmdWorkerProviderDelegate"

/**
 * The worker used when no Bluetooth worker takes a task: the command goes to the server over GSM,
 * and when the server cannot be reached the worker's error carries the SMS fallback.
 */
internal class CmdWorkerProviderDelegate(
    slnet: SlnetComponent,
    sdkContext: SdkContext
) : CmdWorkerProvider {

    /**
     * One worker serves every task; it keeps no state between commands.
     */
    private val worker: CmdWorker by lazy {
        CmdWorkerGsm(
            slnetClient = slnet.client,
            slnetDeviceLooper = slnet.deviceLooper,
            scheduler = sdkContext.cmdScheduler
        )
    }

    override fun getWorker(task: CmdTask): Single<CmdWorker> = Single
        .fromCallable { worker }
        .doOnSuccess { SLog.v(TAG, "[getWorker] task: %s worker: %s", task, it) }
}
