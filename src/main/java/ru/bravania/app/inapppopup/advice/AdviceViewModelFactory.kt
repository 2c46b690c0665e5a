/*
 * Builds AdviceViewModel from the injected availability manager and action selector, for use by
 * ViewModelProvider.
 */
package ru.bravania.app.inapppopup.advice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class AdviceViewModelFactory @Inject constructor(
    private val availabilityManager: AdviceAvailabilityManager,
    private val adviceActionSelector: AdviceActionSelector
) : ViewModelProvider.Factory {

    /**
     * The cast holds because the branch below only runs when T is AdviceViewModel or one of its
     * supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts AdviceViewModel or any supertype of it, while every other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(AdviceViewModel::class.java)) {
            return AdviceViewModel(
                availabilityManager = availabilityManager,
                adviceActionSelector = adviceActionSelector
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
