/*
 * Field-less singleton user data; its toString gives its name instead of a hash.
 */
package ru.bravania.sdk.confirmation.domain.model

object UserDataEmpty : UserData() {
    override fun toString(): String = "UserDataEmpty"
}
