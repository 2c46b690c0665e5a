package ru.bravania.lib.slid.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slid.demo.DemoProvider
import ru.bravania.lib.slid.internal.SlidTfaService
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.confirm.ConfirmationStateResponse

/**
 * Routes each confirmation-session call to demo or origin, reading provider.isDemoEnabled() at the
 * moment of the call. The returned Single stays with the service chosen then.
 */
class SlidTfaServiceSelector internal constructor(
    private val provider: DemoProvider,
    private val origin: SlidTfaService,
    private val demo: SlidTfaService
) : SlidTfaService {

    override fun getConfirmationState(sessionId: String): Single<ConfirmationStateResponse> =
        if (provider.isDemoEnabled()) demo.getConfirmationState(sessionId) else origin.getConfirmationState(sessionId)

    override fun sendConfirmationCode(sessionId: String, supportedTransports: List<String>): Single<None> =
        if (provider.isDemoEnabled()) demo.sendConfirmationCode(sessionId, supportedTransports)
        else origin.sendConfirmationCode(sessionId, supportedTransports)

    override fun validateConfirmationCode(sessionId: String, code: String): Single<None> =
        if (provider.isDemoEnabled()) demo.validateConfirmationCode(sessionId, code)
        else origin.validateConfirmationCode(sessionId, code)
}
