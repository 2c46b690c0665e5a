/*
 * Step singleton that holds no data; toString is overridden because plain objects print a
 * hash-based name.
 */
package ru.bravania.app.inapppopup.spotlight.model

object ItemSpotlightStepEmpty : ItemSpotlightStep() {

    override fun toString(): String = "ItemSpotlightStepEmpty"
}
