/*
 * Contract for starting to watch for an expired security session.
 */
package ru.bravania.app.session

public interface ExpiredSessionManager {
    public fun listenExpiredSecurityState()
}
