/*
 * Sends agreement updates to the demo or the real service, checking provider.isDemoEnabled on each
 * call.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetAgreementService
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.model.agreement.Agreement
import ru.bravania.lib.slnet.model.agreement.AgreementResponse

internal class SlnetAgreementServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetAgreementService,
    private val demo: SlnetAgreementService
) : SlnetAgreementService {

    /**
     * The flag is read when update is called, not at subscription, so a Single made before a mode
     * switch still goes to the service chosen then.
     */
    override fun update(deviceId: Long, agreement: Agreement): Single<AgreementResponse> =
        if (provider.isDemoEnabled) demo.update(deviceId, agreement) else origin.update(deviceId, agreement)
}
