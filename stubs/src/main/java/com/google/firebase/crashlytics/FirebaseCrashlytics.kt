// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The real SDK needs a
// Firebase project (google-services.json, a build id) and its reporting servers, which can't be had
// here; without them every call fails. This stand-in keeps what the app reports on the device: the
// recent log lines and the non-fatal exceptions, which it also writes to logcat.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.Firebase

private const val TAG = "Crashlytics"
private const val MAX_LOG_LINES = 64

class FirebaseCrashlytics private constructor() {

    private val logLines = ArrayDeque<String>()
    private val exceptions = mutableListOf<Throwable>()

    /**
     * Keeps the line among the last 64, which a real report would carry as its log.
     */
    fun log(message: String) {
        synchronized(this) {
            if (logLines.size == MAX_LOG_LINES) logLines.removeFirst()
            logLines.addLast(message)
        }
    }

    /**
     * Records a non-fatal exception together with the log lines kept so far.
     */
    fun recordException(throwable: Throwable) {
        val lines = synchronized(this) {
            exceptions.add(throwable)
            logLines.toList()
        }
        Log.w(TAG, "non-fatal: $throwable (log lines: ${lines.size})", throwable)
    }

    /**
     * The exceptions recorded in this process, oldest first.
     */
    fun recordedExceptions(): List<Throwable> = synchronized(this) { exceptions.toList() }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
