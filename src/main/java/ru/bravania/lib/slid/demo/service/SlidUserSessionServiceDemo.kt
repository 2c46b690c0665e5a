/*
 * Demo SlidUserSessionService with no dependencies. getUserSessions throws SlidDemoException at
 * call time, so no Single is ever returned and the error never arrives through onError.
 */
package ru.bravania.lib.slid.demo.service

import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.slid.api.SlidUserSessionService
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.model.usersession.UserSessionResponse

class SlidUserSessionServiceDemo @Inject constructor(

) : SlidUserSessionService {

    override fun getUserSessions(): Single<UserSessionResponse> =
        throw SlidDemoException("SlidUserSessionService.getUserSessions not supported")
}
