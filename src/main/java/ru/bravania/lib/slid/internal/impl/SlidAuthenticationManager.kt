/*
 * Provides extensions that run a request block only when the authentication manager holds a user
 * id or token, and otherwise fail the Single with a specific exception. Single.defer reads the id
 * or token anew at each subscription, so a stored Single picks up later sign-ins and sign-outs.
 * The manager-argument wrappers carry separate JVM names because they would otherwise compile to
 * the same static signatures as the extensions.
 */
package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slid.auth.SlidAuthenticationManager
import ru.bravania.lib.slid.exception.SlidInvalidUserTokenException
import ru.bravania.lib.slid.exception.SlidNoUserIdException

internal operator fun <T> SlidAuthenticationManager.invoke(block: (userId: Long) -> Single<T>): Single<T> =
        Single.defer {
            val userId = getUserId()
            // -1 means there is no user id, and the block is never called.
            if (userId == -1L) {
                Single.error<T>(SlidNoUserIdException())
            } else {
                block(userId)
            }
        }

internal fun <T> SlidAuthenticationManager.invokeToken(block: (userToken: String) -> Single<T>): Single<T> =
        Single.defer {
            val userToken = getUserToken()
            // An empty token fails with SlidInvalidUserTokenException before any request is built.
            if (userToken == "") {
                Single.error<T>(SlidInvalidUserTokenException("no user token on invoke"))
            } else {
                block(userToken)
            }
        }

/**
 * The same as manager.invoke(block), for callers that pass the manager as an argument.
 */
@JvmName("invokeWith")
internal fun <T> invoke(manager: SlidAuthenticationManager, block: (userId: Long) -> Single<T>): Single<T> =
        manager.invoke(block)

/**
 * The same as manager.invokeToken(block), for callers that pass the manager as an argument.
 */
@JvmName("invokeTokenWith")
internal fun <T> invokeToken(manager: SlidAuthenticationManager, block: (userToken: String) -> Single<T>): Single<T> =
        manager.invokeToken(block)
