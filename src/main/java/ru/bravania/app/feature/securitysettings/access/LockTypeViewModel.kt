/*
 * Holds the UI scheduler as a public property and declares nothing else.
 */
package ru.bravania.app.feature.securitysettings.access

import io.reactivex.Scheduler
import ru.bravania.lib.std.mvvm.BaseViewModel

class LockTypeViewModel(
        val uiScheduler: Scheduler
) : BaseViewModel() {
}
