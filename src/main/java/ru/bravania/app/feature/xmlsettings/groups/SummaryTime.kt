/*
 * Duration summary, rendered one localized string per part joined by spaces; an empty list counts
 * as blank.
 */
package ru.bravania.app.feature.xmlsettings.groups

data class SummaryTime(val array: List<Time>) : Summary()
