/*
 * Builds WidgetUpdateReasonViewModel instances for a ViewModelProvider, handing each one the
 * injected list of ItemUpdateReason.
 */
package ru.bravania.app.feature.appsettings.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class WidgetUpdateReasonViewModelFactory @Inject constructor(
    private val list: List<ItemUpdateReason>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts requests for a supertype of
            // WidgetUpdateReasonViewModel; any other class throws IllegalArgumentException.
            modelClass.isAssignableFrom(WidgetUpdateReasonViewModel::class.java) ->
                WidgetUpdateReasonViewModel(list) as T
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
