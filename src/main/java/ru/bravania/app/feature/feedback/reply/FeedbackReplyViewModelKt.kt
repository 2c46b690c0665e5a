/*
 * Private constants for the reply view model: a log tag, ids 1 to 6, and the file URI scheme.
 */
package ru.bravania.app.feature.feedback.reply

/** String.EMPTY. */
private const val EMPTY_STRING = ""

private const val TAG = "FeedbackReplyViewModel"

private const val ID_SEND_REPLY = 1
private const val ID_GET_SETTINGS = 2
private const val ID_ATTACH_LOGS = 3
private const val ID_ATTACH_IMAGE = 4
private const val ID_SET_DRAFT = 5
private const val ID_RESTORE_ATTACHMENTS = 6

/**
 * File scheme.
 */
private const val FILE_SCHEME = "file"
