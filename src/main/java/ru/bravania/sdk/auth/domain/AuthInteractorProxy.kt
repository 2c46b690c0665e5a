/*
 * Forwards every AuthInteractor member to the delegate, except login, which adds a
 * credentials-handler step.
 */
package ru.bravania.sdk.auth.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.auth.domain.model.Authentication
import ru.bravania.sdk.auth.domain.model.Captcha
import ru.bravania.sdk.auth.domain.model.OneTimePassword
import ru.bravania.sdk.common.auth.AuthCredentialsHandler

class AuthInteractorProxy(
    private val delegate: AuthInteractor,
    private val handler: AuthCredentialsHandler
) : AuthInteractor by delegate {

    override fun login(
        username: String,
        password: String,
        captchaSid: String?,
        captchaCode: String?,
        asyncTfaEnabled: Boolean
    ): Completable {
        // The handler's Completable is subscribed only after the delegate's login completes. A
        // login error skips it, and a handler error fails the returned Completable.
        return delegate
            .login(username, password, captchaSid, captchaCode, asyncTfaEnabled)
            .andThen(handler.handleLoggedIn(username, password))
    }
}
