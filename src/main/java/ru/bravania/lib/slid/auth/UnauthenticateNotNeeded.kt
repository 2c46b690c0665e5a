/*
 * Result that records why unauthentication was avoided: the token was refetched or the server was
 * unreachable.
 */
package ru.bravania.lib.slid.auth

data class UnauthenticateNotNeeded(val reason: Reason) : OnUnauthenticatedResult() {

    enum class Reason { UNABLE_TO_CONNECT_TO_SERVER, APP_TOKEN_FETCHED }

}
