/*
 * Singleton loading marker for contacts; toString is overridden to give a readable name.
 */
package ru.bravania.sdk.profile.domain.model

object ContactsStateLoading : ContactsState() {
    override fun toString(): String = "ContactsStateLoading"
}
