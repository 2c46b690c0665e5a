/*
 * Declares the feature-configuration operations that callers use, and each return type fixes how
 * results arrive. A Completable signals only completion or an error. A Single delivers exactly one
 * value or an error. A Flowable can emit many values over time, with backpressure.
 * FeatureConfigInteractorImpl implements this interface by passing each call on to
 * FeatureConfigRepository, and it keeps shared state only for the critical app update pair. That
 * pair is the one place where call order matters: the observe method depends on an earlier get
 * call.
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

interface FeatureConfigInteractor {

    fun fetchConfig(): Completable

    fun getBaseUrl(): Single<Urls>

    fun getCriticalAppUpdateInfo(): Single<CriticalAppUpdate>

    /**
     * In FeatureConfigInteractorImpl this stream stays silent until getCriticalAppUpdateInfo has
     * succeeded at least once. After that it replays the newest value to each new subscriber.
     */
    fun observeCriticalAppUpdateInfo(): Flowable<CriticalAppUpdate>

    fun getAppUpdateAvailableInfo(): Single<AppUpdateAvailable>

    fun getMapBrands(): Flowable<MapBrands>

    fun getHolidayMode(): Flowable<HolidayMode>

    fun getRateAppStatus(): Single<RateAppStatus>

    fun getParkingPay(): Flowable<ParkingPay>

    fun getButtonShopLink(): Flowable<ButtonShopLink>

    fun getHuaweiWatchConfiguration(): Single<HuaweiWatchConfiguration>

    fun getChatwootConfig(): Single<ChatwootConfig>

    fun getNavigationEventStatus(): Flowable<NavigationEventStatus>

    /**
     * One-shot lookup by type; getFeatureConfig below takes the same key but returns a stream
     * instead of a single value.
     */
    fun fetchFeatureConfig(type: FeatureConfig): Single<Feature>

    fun getFeatureConfig(type: FeatureConfig): Flowable<Feature>

    /**
     * FeatureConfigInteractorImpl passes this through from
     * FeatureConfigRepository.getFeatureKeysRemote, whose name differs from this one; the String
     * is not parsed on the way.
     */
    fun getFeatureConfigKeysRemote(): Single<String>

    fun getOfflineDeviceVideoLink(): Single<OfflineDeviceVideoLink>

    fun getAsyncTfa(): Single<AsyncTfa>

    fun getSimPushContactConfirmation(): Single<SimPushConfirmation>

    fun getCrcCheck(): Single<CrcCheck>

    fun getScrollableUi(): Flowable<ScrollableUi>

    fun getMetricaInfo(): Single<MetricaInfo>

    fun getVisionConfig(): Single<VisionConfig>
}
