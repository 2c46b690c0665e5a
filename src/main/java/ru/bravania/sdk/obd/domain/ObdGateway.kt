/*
 * Data-source contract that ObdInteractorImpl delegates to: two Single reads and one Completable
 * update request, each keyed by device id.
 */
package ru.bravania.sdk.obd.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.obd.domain.model.Obd
import ru.bravania.sdk.obd.domain.model.ObdErrors

interface ObdGateway {
    fun getObd(deviceId: Long): Single<Obd>

    fun getObdErrors(deviceId: Long): Single<ObdErrors>

    fun requestObdErrorsUpdate(deviceId: Long): Completable
}
