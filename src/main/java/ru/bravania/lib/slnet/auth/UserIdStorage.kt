/*
 * Contract for reading, writing and clearing one stored user id.
 */
package ru.bravania.lib.slnet.auth

interface UserIdStorage {
    var userId: Long
    fun clear(): Boolean
}
