/*
 * Sealed field list result: either the empty object or a list of rows.
 */
package ru.bravania.app.feature.xmlsettings.groups

sealed class FieldsList
