// Stand-in for TrueTime (com.instacart.library.truetime), which no registry reached here serves.
// Only the members the app calls are here: a plain SNTP query (RFC 4330) whose result is kept as
// an offset from the time since boot, so that later changes of the device clock do not move it.
package com.instacart.library.truetime

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.util.Log
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

private const val TAG = "TrueTime"
private const val NTP_PORT = 123
private const val NTP_PACKET_SIZE = 48
private const val NTP_MODE_CLIENT = 3
private const val NTP_VERSION = 3
private const val TRANSMIT_TIME_OFFSET = 40
private const val RECEIVE_TIME_OFFSET = 32
private const val ORIGINATE_TIME_OFFSET = 24

/**
 * Seconds from 1900 (NTP) to 1970 (Unix).
 */
private const val OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L

private const val PREFS_NAME = "truetime_cache"
private const val KEY_TIME = "time"
private const val KEY_ELAPSED = "elapsed"
private const val KEY_BOOT = "boot"

/**
 * Built with build(), configured with the with* calls, then initialize() asks the NTP host and
 * keeps the answer for now().
 */
class TrueTimeExt private constructor() {

    private var context: Context? = null
    private var host: String = "pool.ntp.org"
    private var loggingEnabled = false
    private var connectionTimeout = 30_000
    private var serverResponseDelayMax = 750

    fun withSharedPreferencesCache(context: Context): TrueTimeExt = apply { this.context = context }

    fun withNtpHost(host: String): TrueTimeExt = apply { this.host = host }

    fun withLoggingEnabled(enabled: Boolean): TrueTimeExt = apply { this.loggingEnabled = enabled }

    /**
     * @param timeout milliseconds
     */
    fun withConnectionTimeout(timeout: Int): TrueTimeExt = apply { this.connectionTimeout = timeout }

    /**
     * Answers whose round trip took longer than delay milliseconds are refused.
     */
    fun withServerResponseDelayMax(delay: Int): TrueTimeExt = apply { this.serverResponseDelayMax = delay }

    /**
     * Uses the cached time if one is kept since this boot; otherwise asks the host.
     */
    @Throws(IOException::class)
    fun initialize() {
        if (!isInitialized() && !loadCache()) {
            initializeForce()
        }
    }

    /**
     * Always asks the host; blocks for the network call.
     */
    @Throws(IOException::class)
    fun initializeForce() {
        val (time, elapsed) = requestTime()
        synchronized(lock) {
            syncedTime = time
            syncedElapsed = elapsed
        }
        saveCache(time, elapsed)
        log("[initializeForce] %s: %d", host, time)
    }

    private fun requestTime(): Pair<Long, Long> {
        DatagramSocket().use { socket ->
            socket.soTimeout = connectionTimeout
            val address = InetAddress.getByName(host)
            val buffer = ByteArray(NTP_PACKET_SIZE)
            buffer[0] = (NTP_MODE_CLIENT or (NTP_VERSION shl 3)).toByte()

            val requestTime = System.currentTimeMillis()
            val requestElapsed = SystemClock.elapsedRealtime()
            writeTimestamp(buffer, TRANSMIT_TIME_OFFSET, requestTime)
            socket.send(DatagramPacket(buffer, buffer.size, address, NTP_PORT))

            val response = DatagramPacket(buffer, buffer.size)
            socket.receive(response)
            val responseElapsed = SystemClock.elapsedRealtime()
            val responseTime = requestTime + (responseElapsed - requestElapsed)

            val originateTime = readTimestamp(buffer, ORIGINATE_TIME_OFFSET)
            val receiveTime = readTimestamp(buffer, RECEIVE_TIME_OFFSET)
            val transmitTime = readTimestamp(buffer, TRANSMIT_TIME_OFFSET)
            if (transmitTime == 0L) throw IOException("NTP answer without transmit time")

            val roundTrip = (responseElapsed - requestElapsed) - (transmitTime - receiveTime)
            if (roundTrip > serverResponseDelayMax) {
                throw IOException("NTP answer took $roundTrip ms, more than $serverResponseDelayMax ms")
            }
            val clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2
            return (responseTime + clockOffset) to responseElapsed
        }
    }

    private fun loadCache(): Boolean {
        val prefs = prefs() ?: return false
        val boot = prefs.getLong(KEY_BOOT, 0L)
        // A cache from before the last reboot has a meaningless time since boot
        if (boot == 0L || Math.abs(boot - bootTime()) > 1000L) return false
        val time = prefs.getLong(KEY_TIME, 0L)
        val elapsed = prefs.getLong(KEY_ELAPSED, 0L)
        if (time == 0L) return false
        synchronized(lock) {
            syncedTime = time
            syncedElapsed = elapsed
        }
        log("[loadCache] %d", time)
        return true
    }

    private fun saveCache(time: Long, elapsed: Long) {
        prefs()?.edit()
            ?.putLong(KEY_TIME, time)
            ?.putLong(KEY_ELAPSED, elapsed)
            ?.putLong(KEY_BOOT, bootTime())
            ?.apply()
    }

    private fun prefs(): SharedPreferences? =
        context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun bootTime(): Long = System.currentTimeMillis() - SystemClock.elapsedRealtime()

    private fun log(format: String, vararg args: Any?) {
        if (loggingEnabled) Log.d(TAG, String.format(format, *args))
    }

    companion object {

        private val lock = Any()
        private var syncedTime = 0L
        private var syncedElapsed = 0L

        @JvmStatic
        fun build(): TrueTimeExt = TrueTimeExt()

        @JvmStatic
        fun isInitialized(): Boolean = synchronized(lock) { syncedTime != 0L }

        /**
         * The NTP time now, in milliseconds since the epoch.
         *
         * @throws IllegalStateException before a successful initialize
         */
        @JvmStatic
        fun now(): Long = synchronized(lock) {
            check(syncedTime != 0L) { "TrueTime was not initialized successfully yet" }
            syncedTime + (SystemClock.elapsedRealtime() - syncedElapsed)
        }

        private fun readTimestamp(buffer: ByteArray, offset: Int): Long {
            val seconds = readUnsigned32(buffer, offset)
            val fraction = readUnsigned32(buffer, offset + 4)
            if (seconds == 0L && fraction == 0L) return 0L
            return (seconds - OFFSET_1900_TO_1970) * 1000L + fraction * 1000L / 0x100000000L
        }

        private fun readUnsigned32(buffer: ByteArray, offset: Int): Long =
            ((buffer[offset].toLong() and 0xFF) shl 24) or
                    ((buffer[offset + 1].toLong() and 0xFF) shl 16) or
                    ((buffer[offset + 2].toLong() and 0xFF) shl 8) or
                    (buffer[offset + 3].toLong() and 0xFF)

        private fun writeTimestamp(buffer: ByteArray, offset: Int, time: Long) {
            val seconds = time / 1000L + OFFSET_1900_TO_1970
            val fraction = (time % 1000L) * 0x100000000L / 1000L
            for (i in 0 until 4) {
                buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
                buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
            }
        }
    }
}
