/*
 * Declares Retrofit endpoints for a two-factor confirmation session keyed by a session id. They
 * request a code over the listed transports, read the session state and validate the entered code.
 * These calls mirror the apiV5 verify calls in SlidContactService, but the status call here is a
 * GET that sends the session id as a query parameter.
 */
package ru.bravania.lib.slid.internal

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.bravania.lib.slid.api.SlidService
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.confirm.ConfirmationStateResponse

interface SlidTfaService : SlidService {

    /**
     * Retrofit repeats the supportedTransports[] field once per list element, and an empty list
     * adds none.
     */
    @FormUrlEncoded
    @POST("apiV3/tfa/sendCode")
    fun sendConfirmationCode(@Field("sessionId") sessionId: String,
                             @Field("supportedTransports[]") supportedTransports: List<String>): Single<None>

    @GET("apiV3/tfa/status")
    fun getConfirmationState(@Query("sessionId") sessionId: String): Single<ConfirmationStateResponse>

    @FormUrlEncoded
    @POST("apiV3/tfa/validateCode")
    fun validateConfirmationCode(@Field("sessionId") sessionId: String,
                                 @Field("code") code: String): Single<None>
}
