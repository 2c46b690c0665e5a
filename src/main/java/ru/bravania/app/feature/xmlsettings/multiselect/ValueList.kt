/*
 * Result of mapping a field to rows: either no rows or a list of them.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

sealed class ValueList
