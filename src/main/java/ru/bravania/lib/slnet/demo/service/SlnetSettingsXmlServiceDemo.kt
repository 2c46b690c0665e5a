/*
 * Serves the settings and XML-file service in demo mode. Each method returns an already failed Rx
 * source built in memory, and no call reads its arguments or dataHolder.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

import ru.bravania.lib.slnet.api.SlnetSettingsXmlService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.device.GetDeviceAbilities
import ru.bravania.lib.slnet.model.device.GetFileHashesResponse
import ru.bravania.lib.slnet.model.device.InputVariableIds
import ru.bravania.lib.slnet.model.device.TypedVariables
import ru.bravania.lib.slnet.model.device.Variables

/**
 * The demo units have no settings files or values: every call answers SlnetDemoException through
 * onError, as a request would.
 */
class SlnetSettingsXmlServiceDemo @Inject constructor(
        private val dataHolder: SlnetDataHolder
) : SlnetSettingsXmlService {

    /**
     * The error is created when the method is called, not on subscribe.
     */
    override fun slpRead(deviceId: Long, input: InputVariableIds): Single<Variables> =
            Single.error(SlnetDemoException("SlnetSettingsXmlService.slpRead not supported"))

    /**
     * variables may be null; a null write fails the same way as a filled one.
     */
    override fun slpWrite(deviceId: Long, variables: TypedVariables?): Single<None> =
            Single.error(SlnetDemoException("SlnetSettingsXmlService.slpWrite not supported"))

    /**
     * Abilities fail too, so code that checks abilities before reading settings stops at this
     * step.
     */
    override fun getAbilities(deviceId: Long): Single<GetDeviceAbilities> =
            Single.error(SlnetDemoException("SlnetSettingsXmlService.getAbilities not supported"))

    /**
     * Fails for every deviceId.
     */
    override fun getFileHashes(deviceId: Long): Single<GetFileHashesResponse> =
            Single.error(SlnetDemoException("SlnetSettingsXmlService.getFileHashes not supported"))

    /**
     * version is not read; every version fails alike.
     */
    override fun getFileHashesV2(deviceId: Long, version: String): Single<GetFileHashesResponse> =
            Single.error(SlnetDemoException("SlnetSettingsXmlService.getFileHashesV2 not supported"))

    /**
     * Observable.error delivers onError before any item, so no Response is ever emitted.
     */
    override fun getFile(deviceId: Long, hash: String): Observable<Response<ResponseBody>> =
            Observable.error(SlnetDemoException("SlnetSettingsXmlService.getFile not supported"))
}
