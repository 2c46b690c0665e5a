/*
 * Dagger-injected factory that builds the options view model, handing it the feature navigator it
 * was given.
 */
package ru.bravania.app.feature.deviceinfo.changeowner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.bravania.app.feature.deviceinfo.navigator.DeviceInfoFeatureNavigator

class ChangeOwnerOptionsViewModelFactory @Inject internal constructor(
    private val navigator: DeviceInfoFeatureNavigator
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets this
        // class too; any other class throws.
        if (modelClass.isAssignableFrom(ChangeOwnerOptionsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ChangeOwnerOptionsViewModel(navigator) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
