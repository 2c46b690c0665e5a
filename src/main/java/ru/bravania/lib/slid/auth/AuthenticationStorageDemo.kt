package ru.bravania.lib.slid.auth

private const val NO_TOKEN = ""
private const val NO_USER_ID = -1L

/**
 * Demo storage: held in memory only, so nothing of a demo session outlives the process or mixes
 * with the stored real session.
 */
class AuthenticationStorageDemo : AuthenticationStorage {

    @Volatile
    private var appTokenValue: String = NO_TOKEN

    @Volatile
    private var userTokenValue: String = NO_TOKEN

    @Volatile
    private var userIdValue: Long = NO_USER_ID

    override fun getAppToken(): String = appTokenValue

    override fun setAppToken(appToken: String) {
        appTokenValue = appToken
    }

    override fun getUserToken(): String = userTokenValue

    override fun setUserToken(userToken: String) {
        userTokenValue = userToken
    }

    override fun getUserId(): Long = userIdValue

    override fun setUserId(userId: Long) {
        userIdValue = userId
    }

    override fun clear() {
        appTokenValue = NO_TOKEN
        userTokenValue = NO_TOKEN
        userIdValue = NO_USER_ID
    }
}
