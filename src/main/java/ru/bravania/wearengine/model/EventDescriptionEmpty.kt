/*
 * Singleton marker for no description; toString returns its name, since objects get no data-class
 * toString.
 */
package ru.bravania.wearengine.model

object EventDescriptionEmpty : EventDescription() {
    override fun toString() = "EventDescriptionEmpty"
}
