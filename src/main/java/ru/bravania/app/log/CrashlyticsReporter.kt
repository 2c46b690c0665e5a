/*
 * Sends each reported throwable to Crashlytics as a recorded non-fatal exception.
 */
package ru.bravania.app.log

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ru.bravania.lib.log.Reporter

internal class CrashlyticsReporter : Reporter {

    override fun report(e: Throwable) {
        Firebase.crashlytics.recordException(e)
    }
}
