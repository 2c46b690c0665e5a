package ru.bravania.lib.slid.auth

/**
 * Blocking calls that fetch a new app token. Network failures are thrown as AuthNetworkException.
 */
interface AuthenticationClient {

    fun getAppCode(): String

    fun getAppToken(appCode: String): String
}
