/*
 * Sealed root of event description variants, so subclasses cannot be added outside this module.
 */
package ru.bravania.wearengine.model

sealed class EventDescription
