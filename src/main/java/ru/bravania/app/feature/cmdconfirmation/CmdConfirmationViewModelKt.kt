/*
 * Declares file-private constants for the view model: six distinct integer ids, 1 to 6, and a log
 * tag.
 */
package ru.bravania.app.feature.cmdconfirmation

private const val ID_DEVICE_STATE = 1
private const val ID_CMD_STATE = 2
private const val ID_SECURITY_STATE = 3
private const val ID_POST_COMMAND = 4
private const val ID_GET_SETTINGS = 5
private const val ID_DEVICE = 6

private const val TAG = "CmdConfirmationViewModel"
