package ru.bravania.sdk.obd.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.sdk.obd.domain.ObdGateway
import ru.bravania.sdk.obd.domain.model.Obd
import ru.bravania.sdk.obd.domain.model.ObdErrors

internal class ObdGatewayImpl(private val slnetClient: SlnetClient,
                              private val scheduler: Scheduler) : ObdGateway {

    override fun getObd(deviceId: Long): Single<Obd> {
        val TAG = "ObdGateway"
        // observeOn moves the mapping and the success and error logging onto the injected
        // scheduler.
        return slnetClient.obd.getObdParams(deviceId)
                .observeOn(scheduler)
                .map { response ->
                    Obd(
                            obdInfo = mapToDomain(response.obdParams),
                            minVersion = response.requirements?.minVersion ?: ""
                    )
                }
                .doOnSubscribe { SLog.v(TAG, "[getObd] deviceId: %s", deviceId) }
                .doOnSuccess { success -> SLog.v(TAG, "[getObd] succeed[%s]: %s", deviceId, success) }
                .doOnError { error -> SLog.e(TAG, "[getObd] failed[%s]: %s", deviceId, error) }
    }

    override fun getObdErrors(deviceId: Long): Single<ObdErrors> {
        val TAG = "ObdGateway"
        return slnetClient.obd.getObdErrors(deviceId)
                .observeOn(scheduler)
                .map { response ->
                    ObdErrors(
                            errors = (response.errors?.let { responseItems -> mapToDomain(responseItems) })
                                    ?: emptyList()
                    )
                }
                .doOnSubscribe { SLog.v(TAG, "[getObdErrors] deviceId: %s", deviceId) }
                .doOnSuccess { success -> SLog.v(TAG, "[getObdErrors] succeed[%s]: %s", deviceId, success) }
                .doOnError { error -> SLog.e(TAG, "[getObdErrors] failed[%s]: %s", deviceId, error) }
    }

    override fun requestObdErrorsUpdate(deviceId: Long): Completable {
        val TAG = "ObdGateway"
        // No observeOn here, so completion arrives on whatever thread the client uses.
        return slnetClient.obd.requestObdErrors(deviceId)
                .doOnSubscribe { SLog.v(TAG, "[requestObdErrorsUpdate] deviceId: %s", deviceId) }
                .doOnSuccess { success -> SLog.v(TAG, "[requestObdErrorsUpdate] succeed[%s]: %s", deviceId, success) }
                .doOnError { error -> SLog.e(TAG, "[requestObdErrorsUpdate] failed[%s]: %s", deviceId, error) }
                .ignoreElement()
    }

}
