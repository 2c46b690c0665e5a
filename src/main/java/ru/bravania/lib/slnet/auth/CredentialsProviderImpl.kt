/*
 * Has the same body as CredentialsProviderImp but is public; each call reads the token and user id
 * from storage afresh.
 */
package ru.bravania.lib.slnet.auth

import ru.bravania.lib.slid.auth.AuthenticationStorage

class CredentialsProviderImpl(private val storage: AuthenticationStorage) : CredentialsProvider {
    override fun getCredentials(): Credentials = storage.let {
        Credentials(it.userToken, it.userId.toString())
    }
}
