/*
 * Injectable factory that passes its injected device id, interactors, navigator and UI scheduler
 * straight into AccessControlViewModel. It creates a view model only when the requested class is
 * AccessControlViewModel or one of its supertypes, as isAssignableFrom checks, and throws
 * IllegalArgumentException for any other class.
 */
package ru.bravania.app.feature.sharing.accesscontrol

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.trunk.domain.TrunkInteractor

/**
 * [ViewModelProvider.Factory] для [AccessControlViewModel].
 *
 * @see AccessControlViewModel
 */
class AccessControlViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val deviceInteractor: DeviceInteractor,
    private val trunkInteractor: TrunkInteractor,
    private val navigator: SharingFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because this branch runs only when AccessControlViewModel is
     * assignable to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(AccessControlViewModel::class.java) -> {
            AccessControlViewModel(
                deviceId = deviceId,
                deviceInteractor = deviceInteractor,
                trunkInteractor = trunkInteractor,
                navigator = navigator,
                uiScheduler = uiScheduler,
            ) as T
        }
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
