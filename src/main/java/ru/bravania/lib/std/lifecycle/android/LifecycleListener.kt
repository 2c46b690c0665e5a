/*
 * Implemented by each activity LifecycleManager tracks; it runs queued activity and navigation
 * actions.
 */
package ru.bravania.lib.std.lifecycle.android

import android.app.Activity
import androidx.navigation.NavController

public interface LifecycleListener {
    public fun withRunningFeature(event: (Activity) -> Unit)

    public fun withNavController(action: (NavController) -> Unit)
}
