package ru.bravania.app.pushnotification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.startActivityByUrl

/**
 * Target of the buttons of "balance" notifications. It is started in a task of its own, opens the
 * button's link and closes, so the app's own screens are not brought up under the browser.
 */
class NotificationActionInterceptorActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL)
        val eventType = intent.getStringExtra(EXTRA_EVENT_TYPE)
        SLog.v(TAG_INTERCEPTOR, "[onCreate] eventType: %s, url: %s", eventType, url)
        if (url != null) {
            startActivityByUrl(url, Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        finish()
    }

    private companion object {
        // Kept in the class: the file-level class name belongs to NotificationActionInterceptorActivityKt.kt.
        const val TAG_INTERCEPTOR = "NotificationActionInterceptor"
    }
}
