/*
 * Runs one device fetch: it takes the first auth state and, only if that state is Authenticated,
 * subscribes to the user's devices, then logs any failure or the completion.
 */
package ru.bravania.app.fetch

import io.reactivex.rxkotlin.subscribeBy
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.user.domain.UserInteractor

private const val ID_FETCH_DEVICES = 1

private const val TAG = "DeviceFetchManager"

class DeviceFetchManagerImpl(
    private val authInteractor: AuthInteractor,
    private val userInteractor: UserInteractor,
) : DeviceFetchManager {

    private val disposables = Disposables()

    override fun fetch() {
        // If the state stream completes without emitting, singleOrError fails and onError logs it.
        // A non-Authenticated state gives an empty stream that still reaches onComplete. Emitted
        // devices are ignored here.
        disposables.add(
            ID_FETCH_DEVICES,
            authInteractor.state
                .take(1)
                .singleOrError()
                .filter { it is Authenticated }
                .flatMapPublisher { userInteractor.getDevices() }
                .subscribeBy(
                    onError = { SLog.e(TAG, "[fetchDevices] failed: %s", it) },
                    onComplete = { SLog.v(TAG, "[fetchDevices] completed") },
                )
        )
    }
}
