/*
 * Index case with no position data; toString is overridden to give a readable name.
 */
package ru.bravania.app.inapppopup.spotlight.model

object TargetIndexEmpty : TargetIndex() {

    override fun toString(): String = "TargetIndexEmpty"
}
