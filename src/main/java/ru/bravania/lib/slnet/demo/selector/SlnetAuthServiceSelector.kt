/*
 * Routes authentication to the demo or the real SlnetAuthService, reading
 * DemoProvider.isDemoEnabled afresh on every call.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.internal.SlnetAuthService
import ru.bravania.lib.slnet.model.auth.AuthData
import ru.bravania.lib.slnet.model.user.UserIdResponse

internal class SlnetAuthServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetAuthService,
    private val demo: SlnetAuthService
) : SlnetAuthService {

    /**
     * The flag is read when authenticate is called, not when the returned Single is subscribed.
     */
    override fun authenticate(data: AuthData): Single<UserIdResponse> =
        if (provider.isDemoEnabled) demo.authenticate(data) else origin.authenticate(data)
}
