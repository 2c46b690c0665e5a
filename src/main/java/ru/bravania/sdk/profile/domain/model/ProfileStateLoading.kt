/*
 * Singleton marker for a loading profile, with a fixed readable toString.
 */
package ru.bravania.sdk.profile.domain.model

object ProfileStateLoading : ProfileState() {
    override fun toString(): String = "ProfileStateLoading"
}
