/*
 * Answers OBD queries from the demo data holder, passing each device id and input through
 * unchanged and running the holder call on subscription via Single.fromCallable, so holder
 * failures reach the subscriber through onError.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.api.SlnetObdService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.model.obd.ObdDataResponse
import ru.bravania.lib.slnet.model.obd.ObdErrors
import ru.bravania.lib.slnet.model.obd.ObdErrorsRequested
import ru.bravania.lib.slnet.model.obd.ObdInput
import ru.bravania.lib.slnet.model.obd.ObdParams

class SlnetObdServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetObdService {

    /**
     * deviceId may be null here and is forwarded as is; the holder decides what a null id means.
     */
    override fun getObdParams(deviceId: Long?): Single<ObdParams> = Single.fromCallable {
        dataHolder.getObdParams(deviceId)
    }

    override fun getObdErrors(deviceId: Long): Single<ObdErrors> = Single.fromCallable {
        dataHolder.getObdErrors(deviceId)
    }

    /**
     * Like getObdParams, a nullable deviceId goes straight to the holder, unlike getObdErrors,
     * which requires one.
     */
    override fun requestObdErrors(deviceId: Long?): Single<ObdErrorsRequested> = Single.fromCallable {
        dataHolder.requestObdErrors(deviceId)
    }

    override fun getObdData(deviceId: Long, data: ObdInput): Single<ObdDataResponse> = Single.fromCallable {
        dataHolder.getObdData(deviceId, data)
    }

}
