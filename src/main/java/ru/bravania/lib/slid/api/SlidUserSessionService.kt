/*
 * Single Retrofit GET that lists the user's sessions from apiV3/userToken.
 */
package ru.bravania.lib.slid.api

import io.reactivex.Single
import retrofit2.http.GET
import ru.bravania.lib.slid.model.usersession.UserSessionResponse

interface SlidUserSessionService : SlidService {

    @GET("apiV3/userToken")
    fun getUserSessions(): Single<UserSessionResponse>
}
