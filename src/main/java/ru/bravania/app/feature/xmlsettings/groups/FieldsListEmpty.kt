/*
 * Single shared instance that stands for a list with no fields.
 */
package ru.bravania.app.feature.xmlsettings.groups

object FieldsListEmpty : FieldsList()
