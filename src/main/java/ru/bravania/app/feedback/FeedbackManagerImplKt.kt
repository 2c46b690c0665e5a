/*
 * Package-visible log tag, preference file name and UUID key strings.
 */
package ru.bravania.app.feedback

internal const val TAG = "FeedbackManager"
internal const val PREF_NAME = "FeedbackManagerImpl"
internal const val PREF_FIELD_UUID = "UUID"
