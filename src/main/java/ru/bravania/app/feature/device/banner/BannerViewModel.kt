/*
 * Turns the availability streams of several banner managers into the single banner type to show.
 * Each manager's stream is tagged with its type and priority, all are merged with combineLatest,
 * and on every change the available types are listed highest priority first. The first type also
 * in the allowed set is published on the UI scheduler, or NONE if there is none. The subscription
 * is registered under an ID in the base view model, and the value stays NONE until every manager
 * has emitted at least once.
 */
package ru.bravania.app.feature.device.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.Scheduler
import ru.bravania.app.feature.device.banner.availabilitymanager.BannerAvailabilityManager
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel

private const val TAG = "BaseBannerViewModel"
private const val ID_BANNERS = 1

class BannerViewModel(
    private val allowedBannerTypes: Set<BannerType>,
    private val bannerAvailabilityManagers: Set<BannerAvailabilityManager>,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts at NONE so observers have a value before any manager reports.
     */
    private val bannerTypeInternal = MutableLiveData<BannerType>()
        .apply { value = BannerType.NONE }

    val bannerType: LiveData<BannerType> = bannerTypeInternal

    init {
        observeBanners()
    }

    private fun observeBanners() {
        // If any manager's stream fails, the error is logged and no later updates arrive, so the
        // last published type stays.
        add(
            ID_BANNERS,
            Flowable.combineLatest(
                bannerAvailabilityManagers.map { manager ->
                    manager.available.map { available ->
                        BannerComposedData(manager.type, manager.priority, available)
                    }
                }
            ) { availableBanners ->
                combineAvailableBanners(availableBanners)
            }
                .distinctUntilChanged()
                .doOnNext { availableBanners ->
                    SLog.v(TAG, "[observeBanners] available banners: %s", availableBanners)
                }
                .observeOn(uiScheduler)
                .subscribe({ availableBanners ->
                    bannerTypeInternal.value = availableBanners.firstOrNull { it in allowedBannerTypes }
                        ?: BannerType.NONE
                }, { e ->
                    SLog.e(TAG, "[observeBanners] failed: %s", e)
                })
        )
    }

    /**
     * Example: A (priority 1, available), B (5, available) and C (3, unavailable) are sorted to B,
     * C, A and filtered to [B, A]. The sort is stable, so managers with equal priority keep their
     * set order.
     */
    private fun combineAvailableBanners(availableBanners: Array<Any>): List<BannerType> {
        return availableBanners.filterIsInstance<BannerComposedData>()
            .sortedByDescending { bannerComposedData -> bannerComposedData.priority }
            .filter { bannerComposedData -> bannerComposedData.available }
            .map { bannerComposedData -> bannerComposedData.type }
    }
}
