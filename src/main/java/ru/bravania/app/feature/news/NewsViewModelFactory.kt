package ru.bravania.app.feature.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * Feature-level factory of [NewsFeatureActivity]. It takes no dependencies and builds only the
 * activity's [NewsFeatureViewModel]; the list and article screens have their own factories.
 */
class NewsViewModelFactory @Inject constructor() : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(NewsFeatureViewModel::class.java) ->
                NewsFeatureViewModel() as T
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
