/*
 * Bridges the RuStore push SDK's logger to SLog: every severity method forwards to the matching
 * SLog level under one fixed tag, with the throwable appended as text.
 */
package ru.bravania.pushkit.rustore.data

import ru.rustore.sdk.pushclient.common.logger.Logger
import ru.bravania.lib.log.SLog

private const val TAG = "RuStoreLogger"

class RuStoreLogger : ru.rustore.sdk.pushclient.common.logger.Logger {

    /**
     * The requested tag is ignored, so every logger the SDK creates writes under TAG.
     */
    override fun createLogger(tag: String): Logger = RuStoreLogger()

    override fun debug(
        message: String,
        throwable: Throwable?
    ) {
        // The throwable is only string-interpolated, so a null one shows as "null".
        SLog.d(TAG, "$message; throwable: $throwable")
    }

    override fun error(
        message: String,
        throwable: Throwable?
    ) {
        SLog.e(TAG, "$message; throwable: $throwable")
    }

    override fun info(
        message: String,
        throwable: Throwable?
    ) {
        SLog.i(TAG, "$message; throwable: $throwable")
    }

    override fun verbose(
        message: String,
        throwable: Throwable?
    ) {
        SLog.v(TAG, "$message; throwable: $throwable")
    }

    override fun warn(
        message: String,
        throwable: Throwable?
    ) {
        SLog.w(TAG, "$message; throwable: $throwable")
    }
}
