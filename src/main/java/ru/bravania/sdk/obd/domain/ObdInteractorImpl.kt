/*
 * Forwards each call unchanged to ObdGateway and moves delivery onto the injected scheduler, so
 * callers get results and errors there whatever thread the gateway emits on.
 */
package ru.bravania.sdk.obd.domain

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.sdk.obd.domain.model.Obd
import ru.bravania.sdk.obd.domain.model.ObdErrors

class ObdInteractorImpl(
    private val obdGateway: ObdGateway,
    private val scheduler: Scheduler
) : ObdInteractor {

    /**
     * observeOn shifts only downstream emissions; the gateway's own work still runs wherever the
     * gateway schedules it.
     */
    override fun getObd(deviceId: Long): Single<Obd> =
        obdGateway.getObd(deviceId)
            .observeOn(scheduler)

    override fun getObdErrors(deviceId: Long): Single<ObdErrors> =
        obdGateway.getObdErrors(deviceId)
            .observeOn(scheduler)

    override fun requestObdErrorsUpdate(deviceId: Long): Completable =
        obdGateway.requestObdErrorsUpdate(deviceId)
            .observeOn(scheduler)

}
