/*
 * Lets a UserIdStorage be called like a function that runs a request with the stored user id.
 */
@file:JvmName("UserIdStorageKt")

package ru.bravania.lib.slnet.internal

import io.reactivex.Single

import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.exception.SlnetNoUserIdException

@Suppress("NOTHING_TO_INLINE")
internal inline operator fun <T> UserIdStorage.invoke(crossinline block: (Long) -> Single<T>): Single<T> =
    Single.defer {
        val userId = userId
        // -1 marks that no user id is stored.
        if (userId == -1L)
            Single.error(SlnetNoUserIdException())
        else
            block(userId)
    }
