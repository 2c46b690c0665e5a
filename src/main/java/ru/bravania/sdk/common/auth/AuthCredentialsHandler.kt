/*
 * Declares a post-login step that takes the username and password and returns a Completable.
 */
package ru.bravania.sdk.common.auth

import io.reactivex.Completable

interface AuthCredentialsHandler {

    fun handleLoggedIn(username: String, password: String): Completable
}
