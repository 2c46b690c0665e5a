/*
 * Domain-facing contract that mirrors ObdGateway method for method; ObdInteractorImpl implements
 * it by forwarding each call.
 */
package ru.bravania.sdk.obd.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.obd.domain.model.Obd
import ru.bravania.sdk.obd.domain.model.ObdErrors

interface ObdInteractor {
    fun getObd(deviceId: Long): Single<Obd>

    fun getObdErrors(deviceId: Long): Single<ObdErrors>

    fun requestObdErrorsUpdate(deviceId: Long): Completable
}
