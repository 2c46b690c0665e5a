package ru.bravania.lib.log

import ru.bravania.lib.log.impl.AndroidLog

/**
 * The app-wide log. Until initialize is called, messages go to logcat and reports are dropped.
 */
object SLog {

    @Volatile
    private var log: Log = AndroidLog()

    @Volatile
    private var reporter: Reporter = Stub

    @JvmStatic
    @JvmOverloads
    fun initialize(log: Log, reporter: Reporter = Stub) {
        this.log = log
        this.reporter = reporter
    }

    /**
     * Hands the installed log to block, for callers that need the concrete implementation.
     */
    @JvmStatic
    fun accessLog(block: (Log) -> Unit) {
        block(log)
    }

    @JvmStatic
    fun v(tag: String, msg: String, vararg args: Any?) = log.v(tag, msg, *args)

    @JvmStatic
    fun d(tag: String, msg: String, vararg args: Any?) = log.d(tag, msg, *args)

    @JvmStatic
    fun i(tag: String, msg: String, vararg args: Any?) = log.i(tag, msg, *args)

    @JvmStatic
    fun w(tag: String, msg: String, vararg args: Any?) = log.w(tag, msg, *args)

    @JvmStatic
    fun e(tag: String, msg: String, vararg args: Any?) = log.e(tag, msg, *args)

    @JvmStatic
    fun e(tag: String, t: Throwable, msg: String, vararg args: Any?) = log.e(tag, t, msg, *args)

    @JvmStatic
    fun report(e: Throwable) {
        reporter.report(e)
    }
}
