/*
 * Callback for switching between authenticated and unauthenticated states.
 */
package ru.bravania.sdk.common.auth

interface AuthListener {
    fun onAuthenticated()
    fun onUnauthenticated()
}
