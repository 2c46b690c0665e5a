/*
 * Retrofit calls under apiV3/chatwoot that list accounts and attach one by source id and category;
 * the interface also extends the empty SlidService marker.
 */
package ru.bravania.lib.slid.api

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.chatwoot.AccountsResponse

interface SlidChatwootService : SlidService {

    @GET("apiV3/chatwoot/getAccounts")
    fun getAccounts(): Single<AccountsResponse>

    /**
     * Both arguments travel as form fields in the POST body, and the reply is typed as None.
     */
    @FormUrlEncoded
    @POST("apiV3/chatwoot/attachAccount")
    fun attachAccount(@Field("source_id") sourceId: String, @Field("category") category: String): Single<None>
}
