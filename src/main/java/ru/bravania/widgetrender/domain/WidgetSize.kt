/*
 * Sealed root of the size singletons, so a when over them can be exhaustive.
 */
package ru.bravania.widgetrender.domain

sealed class WidgetSize {

}
