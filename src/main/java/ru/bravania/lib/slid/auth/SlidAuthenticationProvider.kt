/*
 * Read-only source of the current app and user tokens.
 */
package ru.bravania.lib.slid.auth

interface SlidAuthenticationProvider {

    fun getAppToken(): String

    fun getUserToken(): String

}
