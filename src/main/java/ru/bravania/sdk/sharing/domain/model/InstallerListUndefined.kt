/*
 * Singleton for no usable installers; an object gets no data-class toString, so it defines its
 * own.
 */
package ru.bravania.sdk.sharing.domain.model

object InstallerListUndefined : InstallerList() {

    override fun toString(): String = "InstallerListUndefined"
}
