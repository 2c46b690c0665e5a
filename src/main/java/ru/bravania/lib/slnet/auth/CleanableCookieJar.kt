/*
 * Adds clean to OkHttp's CookieJar; SlnetAccessAdapter calls it when a session becomes
 * unauthenticated.
 */
package ru.bravania.lib.slnet.auth

import okhttp3.CookieJar

interface CleanableCookieJar: CookieJar {

    fun clean()
}
