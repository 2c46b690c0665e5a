/*
 * Subclass of MultiSelectBox that adds no members, so it behaves exactly like its parent.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

class DayOfWeek : MultiSelectBox()
