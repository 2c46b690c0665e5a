package ru.bravania.app.feature.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * Feature-level factory of [FeedbackFeatureActivity]. It takes no dependencies and builds only
 * the activity's [FeedbackFeatureViewModel].
 */
class FeedbackViewModelFactory @Inject constructor() : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(FeedbackFeatureViewModel::class.java) ->
                FeedbackFeatureViewModel() as T
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
