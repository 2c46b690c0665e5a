package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slid.auth.SlidAuthenticationManager
import ru.bravania.lib.slid.exception.SlidInvalidUserTokenException
import ru.bravania.lib.slid.exception.SlidNoUserIdException

/**
 * Deferred, so userId is read at subscription; -1 means no user and fails with
 * SlidNoUserIdException.
 */
internal operator fun <T> SlidAuthenticationManager.invoke(block: (userId: Long) -> Single<T>): Single<T> =
        Single.defer {
            val userId = this.userId
            if (userId == -1L) {
                Single.error<T>(SlidNoUserIdException())
            } else {
                block(userId)
            }
        }

/**
 * Deferred; an empty token fails with SlidInvalidUserTokenException before block runs.
 */
internal fun <T> SlidAuthenticationManager.invokeToken(block: (userToken: String) -> Single<T>): Single<T> =
        Single.defer {
            val userToken = this.userToken
            if (userToken == "") {
                Single.error<T>(SlidInvalidUserTokenException("no user token on invoke"))
            } else {
                block(userToken)
            }
        }
