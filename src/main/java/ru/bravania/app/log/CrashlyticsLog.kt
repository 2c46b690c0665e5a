/*
 * Forwards each log line to Crashlytics custom logs.
 */
package ru.bravania.app.log

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ru.bravania.lib.log.Log

internal class CrashlyticsLog : Log {

    override fun println(priority: Int, tag: String, msg: String, t: Throwable?) {
        // A null t leaves just msg after the tag.
        Firebase.crashlytics.log("E/$tag: ${t?.let { "$msg; error: $it" } ?: msg}")
    }
}
