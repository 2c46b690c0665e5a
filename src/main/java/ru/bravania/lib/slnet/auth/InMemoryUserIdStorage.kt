/*
 * Keeps the user id in memory; clear resets it to -1 and returns true.
 */
package ru.bravania.lib.slnet.auth

class InMemoryUserIdStorage(override var userId: Long = -1): UserIdStorage {

    override fun clear(): Boolean {
        userId = -1
        return true
    }
}
