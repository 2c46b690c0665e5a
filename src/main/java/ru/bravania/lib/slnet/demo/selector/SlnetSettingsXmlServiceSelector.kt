/*
 * Routes each SlnetSettingsXmlService call to one of two implementations of the same interface.
 * Calls go to demo while provider.isDemoEnabled is true and to origin otherwise. The flag is read
 * again on every call, so switching demo mode takes effect on the next call without rebuilding
 * this object.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import ru.bravania.lib.slnet.api.SlnetSettingsXmlService
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.device.GetDeviceAbilities
import ru.bravania.lib.slnet.model.device.GetFileHashesResponse
import ru.bravania.lib.slnet.model.device.InputVariableIds
import ru.bravania.lib.slnet.model.device.TypedVariables
import ru.bravania.lib.slnet.model.device.Variables

/**
 * origin and demo are fixed for the object's lifetime; only provider is consulted per call.
 */
internal class SlnetSettingsXmlServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetSettingsXmlService,
    private val demo: SlnetSettingsXmlService
) : SlnetSettingsXmlService {

    /**
     * The target is chosen when the method runs, not when the returned Single is subscribed, so a
     * Single obtained before the flag flips keeps its first target.
     */
    override fun slpRead(deviceId: Long, input: InputVariableIds): Single<Variables> =
        if (provider.isDemoEnabled) demo.slpRead(deviceId, input) else origin.slpRead(deviceId, input)

    override fun slpWrite(deviceId: Long, variables: TypedVariables?): Single<None> =
        if (provider.isDemoEnabled) demo.slpWrite(deviceId, variables) else origin.slpWrite(deviceId, variables)

    override fun getAbilities(deviceId: Long): Single<GetDeviceAbilities> =
        if (provider.isDemoEnabled) demo.getAbilities(deviceId) else origin.getAbilities(deviceId)

    override fun getFileHashes(deviceId: Long): Single<GetFileHashesResponse> =
        if (provider.isDemoEnabled) demo.getFileHashes(deviceId) else origin.getFileHashes(deviceId)

    override fun getFileHashesV2(deviceId: Long, version: String): Single<GetFileHashesResponse> =
        if (provider.isDemoEnabled) demo.getFileHashesV2(deviceId, version) else origin.getFileHashesV2(deviceId, version)

    /**
     * The same per-call choice applies to the streamed file download.
     */
    override fun getFile(deviceId: Long, hash: String): Observable<Response<ResponseBody>> =
        if (provider.isDemoEnabled) demo.getFile(deviceId, hash) else origin.getFile(deviceId, hash)
}
