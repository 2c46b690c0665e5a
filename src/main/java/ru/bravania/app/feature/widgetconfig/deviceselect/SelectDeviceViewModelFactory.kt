/*
 * Builds SelectDeviceViewModel with the injected interactors, widget id and UI scheduler, so a
 * ViewModelProvider can create a view model whose constructor takes arguments.
 */
package ru.bravania.app.feature.widgetconfig.deviceselect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.widget.domain.WidgetInteractor

class SelectDeviceViewModelFactory @Inject constructor(
    private val userInteractor: UserInteractor,
    private val widgetInteractor: WidgetInteractor,
    private val appWidgetId: Int,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is SelectDeviceViewModel or one of its supertypes; any other
        // requested class throws below.
        if (modelClass.isAssignableFrom(SelectDeviceViewModel::class.java)) {
            return SelectDeviceViewModel(
                userInteractor,
                widgetInteractor,
                appWidgetId,
                uiScheduler
            ) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
