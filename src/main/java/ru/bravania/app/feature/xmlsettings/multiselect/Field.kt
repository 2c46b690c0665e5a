/*
 * Holds only a file-private integer constant, NO_POSITION, set to -1.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

private const val NO_POSITION = -1
