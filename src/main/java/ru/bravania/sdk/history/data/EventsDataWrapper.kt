/*
 * Sealed root of the event wrappers, so a when over them can be exhaustive.
 */
package ru.bravania.sdk.history.data

internal sealed class EventsDataWrapper
