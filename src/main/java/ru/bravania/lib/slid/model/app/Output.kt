/*
 * Private JSON key names, visible only in this file, matching the serialized names used by the app
 * model classes.
 */
package ru.bravania.lib.slid.model.app

private const val KEY_APP_ID = "application_id"

private const val KEY_CODE = "code"

private const val KEY_DESCRIPTION = "description"

private const val KEY_ID = "id"

private const val KEY_NAME = "name"

private const val KEY_SETTINGS = "settings"

private const val KEY_TOKEN = "token"

private const val KEY_VALUE = "value"
