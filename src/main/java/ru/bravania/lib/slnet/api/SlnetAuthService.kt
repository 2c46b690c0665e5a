/*
 * Authenticates with AuthData to get a UserIdResponse, and unauthenticates through a Completable
 * that only signals completion or error.
 */
package ru.bravania.lib.slnet.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body

import ru.bravania.lib.slnet.model.auth.AuthData
import ru.bravania.lib.slnet.model.user.UserIdResponse

interface SlnetAuthService {

    fun authenticate(@Body data: AuthData): Single<UserIdResponse>
    fun unauthenticate(): Completable

}
