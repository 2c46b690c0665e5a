/*
 * Keeps credentials in a var, so setCredentials changes what every later getCredentials call
 * returns; until then the constructor's default is returned.
 */
package ru.bravania.lib.slnet.auth

class InMemoryCredentialsProvider(
    private var credentials: Credentials = Credentials("", "")
): CredentialsProvider {

    override fun getCredentials() = credentials

    fun setCredentials(credentials: Credentials) {
        this.credentials = credentials
    }
}
