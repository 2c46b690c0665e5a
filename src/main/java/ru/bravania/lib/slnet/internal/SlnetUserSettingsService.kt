/*
 * Declares Retrofit endpoints for a user's silent push mode. The GET reads it from an
 * android-specific path, while the POST writes it to the path without that suffix.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.device.SilentPushMode

interface SlnetUserSettingsService : SlnetService {

    @GET("v1/user/{id}/silent_push_mode/android")
    fun isSilentPushEnabled(@Path("id") userId: Long): Single<SilentPushMode>

    @POST("v1/user/{id}/silent_push_mode")
    fun setSilentPushMode(@Path("id") userId: Long, @Body silentPushMode: SilentPushMode): Single<None>

}
