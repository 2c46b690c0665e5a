/*
 * Shares profile requests per user id in a map guarded by a lock on the map itself. A new request
 * is cached and stored as loading, replaced by a Single of its response on success, and removed on
 * error so the next call retries. The user id is read through manager.invoke, which defers until
 * each subscription.
 */
package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import java.util.HashMap
import ru.bravania.lib.slid.auth.SlidAuthenticationManager
import ru.bravania.lib.slid.internal.SlidUserService
import ru.bravania.lib.slid.model.user.UserResponse

class ProfileManager internal constructor(private val delegate: SlidUserService,
                                          private val manager: SlidAuthenticationManager) {

    private val ongoing = HashMap<Long, ProfileLoadStatus>()

    // Shares one cached request per user; a forced reload keeps a request that is still loading.
    fun getProfile(forceRemote: Boolean = false): Single<UserResponse> = manager.invoke { userId ->
        synchronized(ongoing) {
            if (forceRemote && ongoing[userId] !is ProfileLoading) ongoing.remove(userId)
            // While one request is loading, every caller gets the same cached Single, so one
            // network request serves them all. The request starts only when that Single is first
            // subscribed.
            ongoing[userId]?.profile ?: delegate.profile(userId)
                    .doOnSuccess { response ->
                        synchronized(ongoing) { ongoing[userId] = ProfileLoaded(Single.just(response)) }
                    }
                    .doOnError {
                        synchronized(ongoing) { ongoing.remove(userId) }
                    }
                    .cache()
                    .also { ongoing[userId] = ProfileLoading(it) }
        }
    }
}
