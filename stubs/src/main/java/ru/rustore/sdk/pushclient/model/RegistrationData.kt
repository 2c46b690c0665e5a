// Stand-in for the RuStore push client SDK (ru.rustore.sdk:pushclient), which no registry reached
// here serves. Only PushApi names this type; nothing calls its members.
package ru.rustore.sdk.pushclient.model

/**
 * The push token the server registered for this app instance.
 */
data class RegistrationData(val pushToken: String)
