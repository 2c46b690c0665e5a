/*
 * Retrofit declaration of the authentication call, which posts AuthData and emits the server's
 * UserIdResponse once as a Single.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.auth.AuthData
import ru.bravania.lib.slnet.model.user.UserIdResponse

interface SlnetAuthService : SlnetService {

    @POST("v3/auth.slid")
    fun authenticate(@Body data: AuthData): Single<UserIdResponse>
}
