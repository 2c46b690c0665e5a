/*
 * Summary with no text: it renders as an empty string and counts as blank.
 */
package ru.bravania.app.feature.xmlsettings.groups

object SummaryEmpty : Summary()
