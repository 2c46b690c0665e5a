/*
 * Demo version of the two-factor confirmation service. Reading a session's confirmation state,
 * sending a code and validating one each throw SlidDemoException at call time, so any flow that
 * needs second-factor confirmation cannot finish in demo mode. The sessionId, transports and code
 * are never inspected.
 */
package ru.bravania.lib.slid.demo.service

import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.slid.demo.data.SlidDataHolder
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.internal.SlidTfaService
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.confirm.ConfirmationStateResponse

class SlidTfaServiceDemo @Inject constructor(
    private val dataHolder: SlidDataHolder
) : SlidTfaService {

    override fun getConfirmationState(sessionId: String): Single<ConfirmationStateResponse> {
        throw SlidDemoException("SlidTfaServiceDemo.getConfirmState not supported")
    }

    override fun sendConfirmationCode(sessionId: String, 
        supportedTransports: List<String>
        ): Single<None> {
        throw SlidDemoException("SlidTfaServiceDemo.sendConfirmCode not supported")
    }

    override fun validateConfirmationCode(sessionId: String, code: String): Single<None> {
        throw SlidDemoException("SlidTfaServiceDemo.validateConfirmCode not supported")
    }
}
