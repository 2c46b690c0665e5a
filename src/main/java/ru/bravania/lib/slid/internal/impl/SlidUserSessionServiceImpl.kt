/*
 * Forwards the request for the account's session list to a delegate SlidUserSessionService and
 * returns its Single unchanged.
 */
package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slid.api.SlidUserSessionService
import ru.bravania.lib.slid.model.usersession.UserSessionResponse

/**
 * Keeps no state of its own besides the delegate.
 */
internal class SlidUserSessionServiceImpl(
        private val delegate: SlidUserSessionService
) : SlidUserSessionService {

    /** Получить список сессий аккаунта */
    override fun getUserSessions(): Single<UserSessionResponse> = delegate.getUserSessions()
}
