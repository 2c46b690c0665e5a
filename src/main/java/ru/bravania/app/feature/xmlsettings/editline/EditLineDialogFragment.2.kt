package ru.bravania.app.feature.xmlsettings.editline

private const val TAG = "EditLineDialogFragment"
private const val EXTRA_GROUP_NAME = "key_group_name"
private const val EXTRA_FIELD_ID = "key_field_id"

private const val DIGIT_REGEXP = "^[0-9]"
/**
 * Empty input, or a plus followed by at most 19 digits.
 */
private const val PHONE_EDIT_REGEXP = "^(\\+[0-9]{0,19})?$"
/**
 * Empty input, or # or * then up to 8 digits, commas or stars, optionally ending with #.
 */
private const val USSD_EDIT_REGEXP = "^([#*][0-9,\\*]{0,8}#?)?$"
