/*
 * Retrofit declarations for help links: one overload fetches the general set, and the other
 * fetches the set for one device id.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.docs.Links

interface SlnetDocsService : SlnetService {

    @GET("v1/docs/get_help")
    fun getLinks(): Single<Links>

    @GET("v1/docs/device/{device_id}/get_help")
    fun getLinks(@Path("device_id") deviceId: Long): Single<Links>
}
