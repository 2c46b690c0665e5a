/*
 * Exposes one action that forwards a trunk sharing destination to the injected navigator, and
 * holds no other state.
 */
package ru.bravania.app.feature.sharing

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.lib.std.mvvm.BaseViewModel

/**
 * Вью модель.
 */
class SharingFeatureViewModel(
    private val navigator: SharingFeatureNavigator,
) : BaseViewModel() {

    fun onTrunkSharingDestination() {
        navigator.navigateToTrunkSharing()
    }
}
