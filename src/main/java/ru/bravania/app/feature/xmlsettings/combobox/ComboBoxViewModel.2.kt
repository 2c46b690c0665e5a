package ru.bravania.app.feature.xmlsettings.combobox

/**
 * File-private, so other files can declare their own TAG without a clash.
 */
private const val TAG = "ComboBoxViewModel"
private const val ID_SETTINGS = 1
