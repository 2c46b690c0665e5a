/*
 * Builds a RankViewModel for any requested class it is assignable to, using an unchecked cast, and
 * throws IllegalArgumentException for every other class.
 */
package ru.bravania.app.feature.device.rank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

class RankViewModelFactory @Inject constructor(
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RankViewModel::class.java)) {
            return RankViewModel() as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }

}
