/*
 * The single instance of LockInputDistinct; its toString returns a fixed readable name instead of
 * the default object text.
 */
package ru.bravania.sdk.security.domain.model

object LockInputAccountPassword : LockInputDistinct() {
    override fun toString(): String = "LockInputAccountPassword"
}
