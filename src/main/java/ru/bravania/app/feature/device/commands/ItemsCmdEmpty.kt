/*
 * Stateless singleton marking a command list with nothing to show.
 */
package ru.bravania.app.feature.device.commands

/** Pusta lista komend */
object ItemsCmdEmpty : ItemsCmd() {
    override fun toString(): String = ItemsCmdEmpty::class.java.simpleName
}
