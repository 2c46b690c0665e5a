/*
 * Implements FeatureConfigInteractor by passing nearly every call unchanged to the injected
 * FeatureConfigRepository, so results, errors and threading all come from the repository. The one
 * addition is a shared BehaviorSubject: each successful getCriticalAppUpdateInfo pushes its value
 * into it, and observeCriticalAppUpdateInfo exposes it as a Flowable. This makes call order
 * matter. Observers see nothing until some caller subscribes to getCriticalAppUpdateInfo and that
 * request succeeds.
 */
package ru.bravania.sdk.featureconfig.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import ru.bravania.sdk.featureconfig.domain.model.AppUpdateAvailable
import ru.bravania.sdk.featureconfig.domain.model.AsyncTfa
import ru.bravania.sdk.featureconfig.domain.model.ButtonShopLink
import ru.bravania.sdk.featureconfig.domain.model.ChatwootConfig
import ru.bravania.sdk.featureconfig.domain.model.CrcCheck
import ru.bravania.sdk.featureconfig.domain.model.CriticalAppUpdate
import ru.bravania.sdk.featureconfig.domain.model.Feature
import ru.bravania.sdk.featureconfig.domain.model.FeatureConfig
import ru.bravania.sdk.featureconfig.domain.model.HolidayMode
import ru.bravania.sdk.featureconfig.domain.model.HuaweiWatchConfiguration
import ru.bravania.sdk.featureconfig.domain.model.MapBrands
import ru.bravania.sdk.featureconfig.domain.model.MetricaInfo
import ru.bravania.sdk.featureconfig.domain.model.NavigationEventStatus
import ru.bravania.sdk.featureconfig.domain.model.OfflineDeviceVideoLink
import ru.bravania.sdk.featureconfig.domain.model.ParkingPay
import ru.bravania.sdk.featureconfig.domain.model.RateAppStatus
import ru.bravania.sdk.featureconfig.domain.model.ScrollableUi
import ru.bravania.sdk.featureconfig.domain.model.SimPushConfirmation
import ru.bravania.sdk.featureconfig.domain.model.Urls
import ru.bravania.sdk.featureconfig.domain.model.VisionConfig

class FeatureConfigInteractorImpl(
    private val repository: FeatureConfigRepository,
) : FeatureConfigInteractor {

    /**
     * Holds the latest CriticalAppUpdate and replays it to each new subscriber. It starts empty,
     * and this class never sends it an error or a completion. Every caller of this instance shares
     * it.
     */
    private val criticalAppUpdateSubject = BehaviorSubject.create<CriticalAppUpdate>()

    override fun fetchConfig(): Completable = repository.fetchConfig()

    override fun getBaseUrl(): Single<Urls> = repository.getBaseUrl()

    /**
     * doOnSuccess runs only when the returned Single is subscribed and succeeds, so a failed or
     * never-subscribed request leaves the subject unchanged. For example, a success with A
     * followed by an error keeps A as the observed value.
     */
    override fun getCriticalAppUpdateInfo(): Single<CriticalAppUpdate> =
        repository.getCriticalAppUpdateInfo().doOnSuccess(criticalAppUpdateSubject::onNext)

    /**
     * LATEST keeps only the newest undelivered item for a slow subscriber: if A and then B are
     * pushed before it requests more, it receives B and A is dropped. Because the subject never
     * completes here, this stream never completes either.
     */
    override fun observeCriticalAppUpdateInfo(): Flowable<CriticalAppUpdate> =
        criticalAppUpdateSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun getAppUpdateAvailableInfo(): Single<AppUpdateAvailable> =
        repository.getAppUpdateAvailableInfo()

    override fun getMapBrands(): Flowable<MapBrands> = repository.getMapBrands()

    override fun getHolidayMode(): Flowable<HolidayMode> = repository.getHolidayMode()

    override fun getParkingPay(): Flowable<ParkingPay> = repository.getParkingPay()

    override fun getButtonShopLink(): Flowable<ButtonShopLink> = repository.getButtonShopLink()

    override fun getHuaweiWatchConfiguration(): Single<HuaweiWatchConfiguration> =
        repository.getHuaweiWatchConfiguration()

    override fun getChatwootConfig(): Single<ChatwootConfig> =
        repository.getChatwootConfig()

    override fun getNavigationEventStatus(): Flowable<NavigationEventStatus> =
        repository.getNavigationEventStatus()

    override fun getRateAppStatus(): Single<RateAppStatus> = repository.getRateAppStatus()

    override fun fetchFeatureConfig(type: FeatureConfig): Single<Feature> =
        repository.fetchFeatureConfig(type)

    override fun getFeatureConfig(type: FeatureConfig): Flowable<Feature> =
        repository.getFeatureConfig(type)

    /**
     * This is the only method whose repository name differs: the interactor's
     * getFeatureConfigKeysRemote maps to getFeatureKeysRemote.
     */
    override fun getFeatureConfigKeysRemote(): Single<String> = repository.getFeatureKeysRemote()

    override fun getOfflineDeviceVideoLink(): Single<OfflineDeviceVideoLink> =
        repository.getOfflineDeviceVideoLink()

    override fun getAsyncTfa(): Single<AsyncTfa> = repository.getAsyncTfa()

    override fun getSimPushContactConfirmation(): Single<SimPushConfirmation> =
        repository.getSimPushContactConfirmation()

    override fun getCrcCheck(): Single<CrcCheck> = repository.getCrcCheck()

    override fun getScrollableUi(): Flowable<ScrollableUi> = repository.getScrollableUi()

    override fun getMetricaInfo(): Single<MetricaInfo> = repository.getMetricaInfo()

    override fun getVisionConfig(): Single<VisionConfig> = repository.getVisionConfig()
}
