/*
 * Closed set of row summary kinds, which mapToString and isNotBlank switch over.
 */
package ru.bravania.app.feature.xmlsettings.groups

sealed class Summary
