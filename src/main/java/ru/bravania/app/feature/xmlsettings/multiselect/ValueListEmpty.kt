/*
 * Marks a field that produced neither tooltip nor checkbox rows.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

object ValueListEmpty : ValueList()
