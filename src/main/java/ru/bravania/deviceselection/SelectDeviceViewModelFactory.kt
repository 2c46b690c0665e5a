/*
 * Builds SelectDeviceViewModel from dependencies that Dagger injects, including the bound
 * appWidgetId and Scheduler.
 */
package ru.bravania.deviceselection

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
    private val scheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Any requested class that SelectDeviceViewModel cannot be assigned to is rejected, so the
        // unchecked cast only returns this view model.
        if (!modelClass.isAssignableFrom(SelectDeviceViewModel::class.java))
            throw IllegalArgumentException("unexpected modelClass: $modelClass")

        return SelectDeviceViewModel(
            userInteractor, widgetInteractor, appWidgetId, scheduler
        ) as T
    }
}
