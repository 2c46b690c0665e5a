/*
 * Builds Credentials from AuthenticationStorage on each call, pairing the user token with the user
 * id converted to a string.
 */
package ru.bravania.lib.slnet.auth

import ru.bravania.lib.slid.auth.AuthenticationStorage

internal class CredentialsProviderImp(
    private val storage: AuthenticationStorage
): CredentialsProvider {

    override fun getCredentials(): Credentials = storage.let {
        Credentials(it.userToken, it.userId.toString())
    }
}
