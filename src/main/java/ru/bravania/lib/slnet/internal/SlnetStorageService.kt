/*
 * Declares the Retrofit endpoints for a device's key-value store under v2/device/{id}/any. They
 * fetch every entry, write or read one key's JSON object, and post a whole object back.
 */
package ru.bravania.lib.slnet.internal

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.any.AnyResponse

interface SlnetStorageService : SlnetService {

    @Throws(SlnetDemoException::class)
    @GET("v2/device/{id}/any")
    fun all(@Path("id") deviceId: Long): Single<AnyResponse>

    @POST("v2/device/{id}/any/{key}")
    fun put(@Path("id") deviceId: Long, @Path("key") key: String, @Body value: JsonObject): Single<AnyResponse>

    @GET("v2/device/{id}/any/{key}")
    fun get(@Path("id") deviceId: Long, @Path("key") key: String): Single<JsonObject>

    /**
     * With only a deviceId, clear sends {"any": {}}, an empty object under the "any" key. The
     * default is built in Kotlin, so Java callers must pass the body themselves.
     */
    @Throws(SlnetDemoException::class)
    @POST("v2/device/{id}/any/")
    fun clear(@Path("id") deviceId: Long, @Body value: JsonObject = JsonObject().apply {
        add("any", JsonObject())
    }): Single<AnyResponse>
}
