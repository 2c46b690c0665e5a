package ru.bravania.app.feature.appsettings.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.AppConfig
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

private const val TAG = "AboutViewModel"

private const val ID_GET_MAP_BRANDS = 1

/**
 * State of the About screen. The rows only send events; the fragment opens the browser or the
 * market for each of them. The map-provider terms row is shown while the feature config has maps
 * enabled and Yandex among the map brands.
 */
class AboutViewModel(
    val appConfig: AppConfig,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData(false)
    private val yandexMapsTermsOfUseVisibleInternal = MutableLiveData(false)

    val inProgress: LiveData<Boolean> = inProgressInternal
    val yandexMapsTermsOfUseVisible: LiveData<Boolean> = yandexMapsTermsOfUseVisibleInternal

    val onBrowseSiteEvent = SingleLiveEvent<Unit>()
    val onWebVersionEvent = SingleLiveEvent<Unit>()
    val onRateUsEvent = SingleLiveEvent<Unit>()
    val onPrivacyPolicyEvent = SingleLiveEvent<Unit>()
    val onYandexMapsTermsEvent = SingleLiveEvent<Unit>()

    init {
        observeMapBrands()
    }

    private fun observeMapBrands() {
        // The progress flag is cleared by the first config, or by an error, which leaves the
        // terms row hidden.
        featureConfigInteractor
            .getMapBrands()
            .map { mapBrands -> mapBrands.mapsEnabled && mapBrands.yandex }
            .distinctUntilChanged()
            .doOnSubscribe { SLog.v(TAG, "[observeMapBrands] no args") }
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.value = true }
            .subscribe({ visible ->
                SLog.v(TAG, "[observeMapBrands] succeed: %s", visible)
                inProgressInternal.value = false
                yandexMapsTermsOfUseVisibleInternal.value = visible
            }, {
                SLog.e(TAG, "[observeMapBrands] failed: %s", it)
                inProgressInternal.value = false
                yandexMapsTermsOfUseVisibleInternal.value = false
            })
            .let { add(ID_GET_MAP_BRANDS, it) }
    }

    fun onBrowseSiteClick() {
        onBrowseSiteEvent.call()
    }

    fun onWebVersionClick() {
        onWebVersionEvent.call()
    }

    fun onRateUsClick() {
        onRateUsEvent.call()
    }

    fun onPrivacyPolicyClick() {
        onPrivacyPolicyEvent.call()
    }

    fun onYandexMapsTermsClick() {
        onYandexMapsTermsEvent.call()
    }
}
