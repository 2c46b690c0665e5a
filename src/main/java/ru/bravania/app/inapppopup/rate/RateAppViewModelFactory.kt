/*
 * Gives a ViewModelProvider a RateAppViewModel holding the injected RateAppAvailabilityManager;
 * asking for any other class throws IllegalArgumentException.
 */
package ru.bravania.app.inapppopup.rate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class RateAppViewModelFactory @Inject constructor(
        private val rateAppAvailabilityManager: RateAppAvailabilityManager,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(RateAppViewModel::class.java)) {

            // The isAssignableFrom check above is what keeps this unchecked cast to T valid.
            @Suppress("UNCHECKED_CAST")
            return RateAppViewModel(rateAppAvailabilityManager) as T
        } else throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
