/*
 * Switches OBD requests between the demo and the real SlnetObdService by
 * DemoProvider.isDemoEnabled, which is read anew on each call. Device ids pass through unchanged,
 * including null where the interface allows it.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetObdService
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.model.obd.ObdDataResponse
import ru.bravania.lib.slnet.model.obd.ObdErrors
import ru.bravania.lib.slnet.model.obd.ObdErrorsRequested
import ru.bravania.lib.slnet.model.obd.ObdInput
import ru.bravania.lib.slnet.model.obd.ObdParams

internal class SlnetObdServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetObdService,
    private val demo: SlnetObdService
) : SlnetObdService {

    /**
     * deviceId is nullable here and in requestObdErrors, and the selector neither replaces nor
     * rejects null.
     */
    override fun getObdParams(deviceId: Long?): Single<ObdParams> =
        if (provider.isDemoEnabled) demo.getObdParams(deviceId) else origin.getObdParams(deviceId)

    override fun getObdErrors(deviceId: Long): Single<ObdErrors> =
        if (provider.isDemoEnabled) demo.getObdErrors(deviceId) else origin.getObdErrors(deviceId)

    override fun requestObdErrors(deviceId: Long?): Single<ObdErrorsRequested> =
        if(provider.isDemoEnabled) demo.requestObdErrors(deviceId) else origin.requestObdErrors(deviceId)

    /**
     * The ObdInput goes to the delegate as given. The flag is checked again here, so the delegate
     * can differ from the one that served requestObdErrors.
     */
    override fun getObdData(deviceId: Long, data: ObdInput): Single<ObdDataResponse> =
        if(provider.isDemoEnabled) demo.getObdData(deviceId, data) else origin.getObdData(deviceId, data)
}
