package ru.bravania.lib.slid.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slid.api.SlidUserSessionService
import ru.bravania.lib.slid.demo.DemoProvider
import ru.bravania.lib.slid.model.usersession.UserSessionResponse

/**
 * Similar to base [SlidUserSessionService], but allows changing implementation at runtime.
 *
 * @constructor
 * @param provider demo provider.
 * @param origin origin  service.
 * @param demo demo service.
 */
class SlidUserSessionServiceSelector internal constructor(
    private val provider: DemoProvider,
    private val origin: SlidUserSessionService,
    private val demo: SlidUserSessionService
) : SlidUserSessionService {

    /**
     * Demo mode is checked at call time. The returned Single stays with the service chosen then,
     * even if the mode changes before subscribe.
     */
    override fun getUserSessions(): Single<UserSessionResponse> =
        if (provider.isDemoEnabled()) demo.getUserSessions() else origin.getUserSessions()

}
