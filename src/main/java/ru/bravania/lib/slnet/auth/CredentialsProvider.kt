/*
 * Supplies the Credentials that SlnetClientAuthenticator turns into a digest answer on each
 * challenge.
 */
package ru.bravania.lib.slnet.auth

interface CredentialsProvider {

    fun getCredentials(): Credentials
}
