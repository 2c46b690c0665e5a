/*
 * Builds BannerViewModel from injected allowed types, availability managers and the UI scheduler
 * when the ViewModel provider asks for it. Any other requested class is rejected with an
 * exception.
 */
package ru.bravania.app.feature.device.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.banner.availabilitymanager.BannerAvailabilityManager
import ru.bravania.app.feature.device.banner.model.BannerType

class BannerViewModelFactory @Inject constructor(
    private val allowedBannerTypes: Set<BannerType>,
    private val bannerAvailabilityManagers: Set<@JvmSuppressWildcards BannerAvailabilityManager>,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches BannerViewModel or any supertype of it, such as ViewModel itself.
        return if (modelClass.isAssignableFrom(BannerViewModel::class.java)) {
            BannerViewModel(allowedBannerTypes, bannerAvailabilityManagers, uiScheduler) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
