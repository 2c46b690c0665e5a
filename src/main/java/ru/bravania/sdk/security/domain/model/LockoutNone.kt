/*
 * Lockout singleton that carries no data and has a fixed readable toString.
 */
package ru.bravania.sdk.security.domain.model

object LockoutNone : Lockout() {
    override fun toString() = "LockoutNone"
}
