package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.api.SlnetAgreementService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.agreement.Agreement
import ru.bravania.lib.slnet.model.agreement.AgreementResponse

/**
 * The demo units ask for no user agreement: an answer to one is SlnetDemoException through
 * onError, as a request would give it.
 */
class SlnetAgreementServiceDemo @Inject constructor(
        private val dataHolder: SlnetDataHolder
) : SlnetAgreementService {

    override fun update(deviceId: Long, agreement: Agreement): Single<AgreementResponse> =
            Single.error(SlnetDemoException("SlnetAgreementService.update not supported"))
}
