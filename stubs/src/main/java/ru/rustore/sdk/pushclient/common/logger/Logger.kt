// Stand-in for the RuStore push client SDK (ru.rustore.sdk:pushclient), which no registry reached
// here serves. Only the members the app calls are here.
package ru.rustore.sdk.pushclient.common.logger

/**
 * The SDK writes its own log through this interface.
 */
interface Logger {
    fun createLogger(tag: String): Logger
    fun verbose(message: String, throwable: Throwable? = null)
    fun debug(message: String, throwable: Throwable? = null)
    fun info(message: String, throwable: Throwable? = null)
    fun warn(message: String, throwable: Throwable? = null)
    fun error(message: String, throwable: Throwable? = null)
}
