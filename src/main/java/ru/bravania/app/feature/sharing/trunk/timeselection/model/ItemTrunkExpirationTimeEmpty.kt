/*
 * Parcelable singleton meaning that no expiration time has been chosen; its toString prints only
 * the simple class name.
 */
package ru.bravania.app.feature.sharing.trunk.timeselection.model

import kotlinx.parcelize.Parcelize

@Parcelize
object ItemTrunkExpirationTimeEmpty : ItemTrunkExpirationTime() {

    override fun toString(): String {
        return this::class.java.simpleName
    }
}
