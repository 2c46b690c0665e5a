/*
 * Routes each read, write and clear to the demo or origin storage. It checks isDemoEnabled on
 * every call, so toggling demo mode switches storage immediately without copying ids between them.
 */
package ru.bravania.lib.slnet.auth

class UserIdStorageSelector(
    private val origin: UserIdStorage,
    private val demo: UserIdStorage,
    private val isDemoEnabled: () -> Boolean
) : UserIdStorage {

    override var userId: Long
        get() = if (isDemoEnabled()) demo.userId else origin.userId
        set(value) {
            if (isDemoEnabled()) demo.userId = value else origin.userId = value
        }

    override fun clear(): Boolean {
        return if (isDemoEnabled()) demo.clear() else origin.clear()
    }
}
