/*
 * Sends app data to the server by pairing it with the current username in an AuthData. That goes
 * to the authentication endpoint, which answers with a UserIdResponse.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Single

import ru.bravania.lib.slnet.api.SlnetAppService
import ru.bravania.lib.slnet.auth.CredentialsProvider
import ru.bravania.lib.slnet.internal.SlnetAuthService
import ru.bravania.lib.slnet.model.app.AppData
import ru.bravania.lib.slnet.model.auth.AuthData
import ru.bravania.lib.slnet.model.user.UserIdResponse

internal class SlnetAppServiceImpl(
    private val credentialsProvider: CredentialsProvider,
    private val authService: SlnetAuthService
) : SlnetAppService {

    override fun sendAppData(appData: AppData): Single<UserIdResponse> =
        credentialsProvider.getCredentials().run {
            authService.authenticate(AuthData(username, appData))
        }

}
