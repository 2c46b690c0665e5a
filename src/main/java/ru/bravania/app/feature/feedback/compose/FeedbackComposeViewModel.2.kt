package ru.bravania.app.feature.feedback.compose

/**
 * Request ids must stay distinct so each request can be told apart.
 */
private const val ID_SEND_TICKET: Int = 1
private const val ID_GET_SETTINGS: Int = 2
private const val ID_ATTACH_LOGS: Int = 3
private const val ID_ATTACH_IMAGE: Int = 4
private const val EMPTY_STRING: String = ""
private const val TAG = "FeedbackComposeViewModel"
