/*
 * Runs one CmdTask and emits either its resulting CmdTargetValue or an error through a Single.
 */
package ru.bravania.sdk.cmd.domain.engine.worker

import io.reactivex.Single
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValue
import ru.bravania.sdk.cmd.domain.engine.CmdTask

interface CmdWorker {
    fun perform(task: CmdTask): Single<CmdTargetValue>
}
