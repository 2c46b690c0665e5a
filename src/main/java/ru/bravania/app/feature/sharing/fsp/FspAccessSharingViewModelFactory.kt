/*
 * Builds FspAccessSharingViewModel from injected constructor values, passing the device id,
 * interactor, navigator, interval names and UI scheduler straight through.
 */
package ru.bravania.app.feature.sharing.fsp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.sdk.sharing.domain.SharingInteractor

class FspAccessSharingViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val sharingInteractor: SharingInteractor,
    private val navigator: SharingFeatureNavigator,
    private val items: Array<String>,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A requested class passes if FspAccessSharingViewModel can be assigned to it, and the
        // unchecked cast to T relies on this check; any other class throws
        // IllegalArgumentException.
        return if (modelClass.isAssignableFrom(FspAccessSharingViewModel::class.java)) {
            FspAccessSharingViewModel(
                deviceId, sharingInteractor, navigator, items, uiScheduler
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
