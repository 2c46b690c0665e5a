package ru.bravania.lib.slid.auth

/**
 * Checks the flag on every call, so a session stored in one mode is not seen in the other.
 */
class AuthenticationStorageSelector(
    private val storage: AuthenticationStorage,
    private val storageDemo: AuthenticationStorage,
    private val isDemo: () -> Boolean
) : AuthenticationStorage {

    private val current: AuthenticationStorage
        get() = if (isDemo()) storageDemo else storage

    override fun getAppToken(): String = current.appToken

    override fun setAppToken(appToken: String) {
        current.appToken = appToken
    }

    override fun getUserToken(): String = current.userToken

    override fun setUserToken(userToken: String) {
        current.userToken = userToken
    }

    override fun getUserId(): Long = current.userId

    override fun setUserId(userId: Long) {
        current.userId = userId
    }

    override fun clear() {
        current.clear()
    }
}
