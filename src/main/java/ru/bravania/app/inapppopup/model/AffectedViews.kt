/*
 * Sealed root for descriptions of which views a popup may affect.
 */
package ru.bravania.app.inapppopup.model

sealed class AffectedViews
