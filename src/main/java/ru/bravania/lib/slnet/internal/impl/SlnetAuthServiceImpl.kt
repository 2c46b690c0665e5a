/*
 * Implements the public auth API. authenticate forwards straight to the internal Retrofit service,
 * while unauthenticate only clears local cookies and the stored user id and sends no request.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.lib.slnet.api.SlnetAuthService
import ru.bravania.lib.slnet.auth.CleanableCookieJar
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.model.auth.AuthData
import ru.bravania.lib.slnet.model.user.UserIdResponse

internal class SlnetAuthServiceImpl(
    private val delegate: ru.bravania.lib.slnet.internal.SlnetAuthService,
    private val userIdStorage: UserIdStorage,
    private val cookieJar: CleanableCookieJar
) : SlnetAuthService {

    override fun authenticate(data: AuthData): Single<UserIdResponse> = delegate.authenticate(data)

    /**
     * fromAction puts off both steps until subscription. Cookies go first, then the stored user
     * id.
     */
    override fun unauthenticate(): Completable = Completable.fromAction {
        cookieJar.clean()
        userIdStorage.clear()
    }

}
