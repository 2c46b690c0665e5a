package ru.bravania.lib.slnet.auth

/**
 * -1 marks no user. clear() resets to it and always reports success.
 */
class InMemoryUserIdStorage(private var userId: Long = -1): UserIdStorage {

    override fun getUserId(): Long = userId

    override fun setUserId(userId: Long) {
        this.userId = userId
    }

    override fun clear(): Boolean {
        setUserId(-1)
        return true
    }
}
