/*
 * Watches the security state stream and logs the user out when it reports an expired session.
 * listenExpiredSecurityState subscribes to the state and calls logout for each
 * SecurityStateSessionExpired event. Both subscriptions go into one Disposables holder under fixed
 * ids.
 */
package ru.bravania.app.session

import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.model.SecurityStateSessionExpired

private const val TAG = "ExpiredSessionManager"
private const val ID_SECURITY_STATE = 1
private const val ID_LOGOUT = 2

internal class ExpiredSessionManagerImpl internal constructor(
    private val authInteractor: AuthInteractor,
    private val securityInteractor: SecurityInteractor,
) : ExpiredSessionManager {
    private val disposables = Disposables()

    override fun listenExpiredSecurityState() {
        securityInteractor.state
            .filter { state -> state is SecurityStateSessionExpired }
            .subscribe(
                { logout() },
            )
            .also { d -> disposables.add(ID_SECURITY_STATE, d) }
    }

    /**
     * Logout errors are only logged. The state subscription is separate, so a failed logout does
     * not stop later expired events from being handled.
     */
    private fun logout() {
        authInteractor
            .logout()
            .doOnSubscribe { SLog.v(TAG, "[logout] no args") }
            .subscribe(
                { SLog.v(TAG, "[logout] completed") },
                { SLog.e(TAG, "[logout] failed: %s", it) },
            )
            .also { disposables.add(ID_LOGOUT, it) }
    }
}
