/*
 * Module count that must be exceeded before the vertical-scroll offer becomes available.
 */
package ru.bravania.app.informing.availabilitymanager

internal const val MIN_WIDGETS_COUNT_TO_OFFER_VERTICAL_SCROLL = 1
