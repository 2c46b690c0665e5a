package ru.bravania.lib.log

import ru.bravania.lib.log.args.ArgsConverter
import java.io.PrintWriter
import java.io.StringWriter

interface Log {
    fun v(tag: String, msg: String, vararg args: Any?) = logMessage(VERBOSE, tag, msg, args)

    fun d(tag: String, msg: String, vararg args: Any?) = logMessage(DEBUG, tag, msg, args)

    fun i(tag: String, msg: String, vararg args: Any?) = logMessage(INFO, tag, msg, args)

    fun w(tag: String, msg: String, vararg args: Any?) = logMessage(WARN, tag, msg, args)

    fun e(tag: String, msg: String, vararg args: Any?) = logMessage(ERROR, tag, msg, args)

    fun e(tag: String, t: Throwable, msg: String, vararg args: Any?) =
        logThrowable(ERROR, tag, t, msg, args)

    /**
     * Logs at ERROR, not ASSERT.
     */
    fun wtf(tag: String, msg: String, vararg args: Any?) = logMessage(ERROR, tag, msg, args)

    fun wtf(tag: String, t: Throwable, msg: String, vararg args: Any?) =
        logThrowable(ERROR, tag, t, msg, args)

    /**
     * This passes no arguments, so msg is never formatted and may contain '%' as is.
     */
    fun println(priority: Int, tag: String, msg: String) =
        logThrowable(priority, tag, null, msg, emptyArray())

    /**
     * The only abstract member. Every level and overload ends here with the message already
     * formatted.
     */
    fun println(priority: Int, tag: String, msg: String, t: Throwable? = null)

    private fun logMessage(priority: Int, tag: String, msg: String, args: Array<out Any?>) =
        logThrowable(priority, tag, null, msg, args)

    /**
     * The converter gets a copy, so the caller's vararg array is never changed. Too few arguments
     * for the specifiers in msg makes String.format throw.
     */
    private fun logThrowable(
        priority: Int,
        tag: String,
        t: Throwable?,
        msg: String,
        args: Array<out Any?>
    ) = println(priority, tag, msg.safeFormat(*ArgsConverter.convert(*args.copyOf())), t)

    /**
     * The PrintWriter is flushed before the buffer is read, so the whole trace is returned.
     */
    fun Throwable.getStackTraceString(): String = StringWriter(256)
        .also { writer ->
            PrintWriter(writer, false)
                .also { printStackTrace(it) }
                .flush()
        }
        .toString()

    // Formats only when arguments are given, so a bare message may contain '%'
    fun String.safeFormat(vararg args: Any?): String =
        if (args.isNotEmpty()) String.format(this, *args) else this

    /**
     * These values match the priorities of android.util.Log.
     */
    companion object {
        /**
         * Priority constant for the println method; use Log.v.
         */
        const val VERBOSE = 2

        /**
         * Priority constant for the println method; use Log.d.
         */
        const val DEBUG = 3

        /**
         * Priority constant for the println method; use Log.i.
         */
        const val INFO = 4

        /**
         * Priority constant for the println method; use Log.w.
         */
        const val WARN = 5

        /**
         * Priority constant for the println method; use Log.e.
         */
        const val ERROR = 6

        /**
         * Priority constant for the println method.
         */
        const val ASSERT = 7
    }
}
