/*
 * Retrofit contract that posts an Agreement for one device and emits a single AgreementResponse.
 */
package ru.bravania.lib.slnet.api

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.bravania.lib.slnet.model.agreement.Agreement
import ru.bravania.lib.slnet.model.agreement.AgreementResponse

interface SlnetAgreementService : SlnetService {

    /**
     * deviceId fills {id}, so 42 gives v4/device/42/agreement.
     */
    @POST("v4/device/{id}/agreement")
    fun update(
        @Path("id") deviceId: Long,
        @Body agreement: Agreement
    ): Single<AgreementResponse>
}
