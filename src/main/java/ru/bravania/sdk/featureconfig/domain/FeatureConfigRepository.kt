/*
 * Defines the data source that FeatureConfigInteractorImpl forwards to, with one method per
 * configuration item and the same RxJava return types the interactor exposes. The interactor keeps
 * no state except for the critical update. So any caching, refreshing or error handling that
 * callers see comes from whatever implements this interface. Single methods deliver one value or
 * an error, while Flowable methods can emit repeatedly.
 */
package ru.bravania.sdk.featureconfig.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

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

interface FeatureConfigRepository {

    fun fetchConfig(): Completable

    fun getBaseUrl(): Single<Urls>

    /**
     * Successful results from this Single are the only source of values for the interactor's
     * observeCriticalAppUpdateInfo stream.
     */
    fun getCriticalAppUpdateInfo(): Single<CriticalAppUpdate>

    fun getAppUpdateAvailableInfo(): Single<AppUpdateAvailable>

    fun getMapBrands(): Flowable<MapBrands>

    fun getHolidayMode(): Flowable<HolidayMode>

    fun getParkingPay(): Flowable<ParkingPay>

    fun getButtonShopLink(): Flowable<ButtonShopLink>

    fun getHuaweiWatchConfiguration(): Single<HuaweiWatchConfiguration>

    fun getChatwootConfig(): Single<ChatwootConfig>

    fun getNavigationEventStatus(): Flowable<NavigationEventStatus>

    fun getRateAppStatus(): Single<RateAppStatus>

    fun getScrollableUi(): Flowable<ScrollableUi>

    /**
     * fetchFeatureConfig and getFeatureConfig take the same FeatureConfig key; the first yields
     * one Feature, the second a Flowable of them.
     */
    fun fetchFeatureConfig(type: FeatureConfig): Single<Feature>

    fun getFeatureConfig(type: FeatureConfig): Flowable<Feature>

    /**
     * Callers reach this through FeatureConfigInteractor.getFeatureConfigKeysRemote, and the
     * String is passed through without parsing.
     */
    fun getFeatureKeysRemote(): Single<String>

    fun getOfflineDeviceVideoLink(): Single<OfflineDeviceVideoLink>

    fun getAsyncTfa(): Single<AsyncTfa>

    fun getSimPushContactConfirmation(): Single<SimPushConfirmation>

    fun getCrcCheck(): Single<CrcCheck>

    fun getMetricaInfo(): Single<MetricaInfo>

    fun getVisionConfig(): Single<VisionConfig>
}
