/*
 * Singleton marker for a description that cannot be obtained; toString returns its name.
 */
package ru.bravania.wearengine.model

object EventDescriptionUnavailable : EventDescription() {
    override fun toString() = "EventDescriptionUnavailable"
}
