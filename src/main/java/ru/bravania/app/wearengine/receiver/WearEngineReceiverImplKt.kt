/*
 * Constants for the receiver: log tag, preference file and keys, the two control messages, the
 * broadcast target class and the subscription id.
 */
package ru.bravania.app.wearengine.receiver

internal const val TAG = "WearEngineReceiver"

internal const val PREFS_NAME = "DataReceiver"
internal const val RECEIVER_REGISTERED_KEY = "receiverRegistered"
internal const val RECEIVER_REGISTERED_DEFAULT_VALUE = false
internal const val COMMAND_RUNNING_KEY = "commandRunning"
internal const val EMPTY = ""

/**
 * Has the same text as the preference key, but it is matched against incoming messages.
 */
internal const val DATA_RECEIVER_REGISTERED = "receiverRegistered"
internal const val DATA_RECEIVER_UNREGISTERED = "receiverUnregistered"

internal const val BACKGROUND_TASK_CLASS = "ru.bravania.app.backgroundtasks.BackgroundTasksReceiver"

internal const val ID_POST_COMMAND = 1
