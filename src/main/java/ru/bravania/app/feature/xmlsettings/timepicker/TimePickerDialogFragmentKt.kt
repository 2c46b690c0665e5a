package ru.bravania.app.feature.xmlsettings.timepicker

private const val TAG = "TimePickerDialogFragment"

/**
 * Keep these keys identical wherever the extras are written and read.
 */
private const val EXTRA_GROUP_NAME = "key_group_name"
private const val EXTRA_FIELD_ID = "key_field_id"
