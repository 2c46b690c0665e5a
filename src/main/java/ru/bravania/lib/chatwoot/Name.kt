/*
 * Qualifier names that tell apart the component's String and Boolean instances.
 */
package ru.bravania.lib.chatwoot

object Name {

    /** Constructor parameters */
    const val INBOX_ID = "inboxId"
    const val ENDPOINT = "endpoint"
    const val LOGGING_ENABLED = "loggingEnabled"
    const val AUTO_UPDATE_ENABLED = "autoUpdateEnabled"
}
