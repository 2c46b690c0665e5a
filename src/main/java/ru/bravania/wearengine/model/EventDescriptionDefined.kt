/*
 * Description variant that carries an event's actual text.
 */
package ru.bravania.wearengine.model

data class EventDescriptionDefined(
    val description: String
) : EventDescription()
