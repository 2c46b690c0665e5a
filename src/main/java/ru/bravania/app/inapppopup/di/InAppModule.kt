/*
 * Builds the app-scoped dependencies for in-app popups, app rating and app updates.
 * Market-specific rate and update providers are created by reflection from class names, so those
 * classes must be on the classpath at run time. The popup manager is built from the multibound
 * popup set and narrowed by two UI config flags.
 */
package ru.bravania.app.inapppopup.di

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import ru.bravania.app.AppConfig
import ru.bravania.app.AppScope
import ru.bravania.app.inapppopup.InAppPopup
import ru.bravania.app.inapppopup.InAppPopupManager
import ru.bravania.app.inapppopup.InAppPopupManagerDummy
import ru.bravania.app.inapppopup.InAppPopupManagerImpl
import ru.bravania.app.inapppopup.InAppPopupShowStatusHolder
import ru.bravania.app.inapppopup.InAppPopupShowStatusHolderImpl
import ru.bravania.app.inapppopup.rate.CanShowRateApp
import ru.bravania.appupdate.AppUpdateManagerProvider
import ru.bravania.appupdate.startmanager.AppUpdateStartManager
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager
import ru.bravania.rateapp.RateAppManager
import ru.bravania.rateapp.RateAppManagerProvider
import ru.bravania.rateapp.RateAppManagerSelector
import ru.bravania.rateapp.model.MarketUrls

/**
 * Fully qualified class names passed to Class.forName; each class needs a public constructor
 * matching the parameter types used below, or creation throws a reflective exception.
 */
private const val GOOGLE_RATE_APP_MANAGER_PROVIDER = "ru.bravania.rateapp.google.GoogleRateAppManagerProvider"
private const val HUAWEI_RATE_APP_MANAGER_PROVIDER = "ru.bravania.rateapp.huawei.HuaweiRateAppManagerProvider"
private const val RUSTORE_RATE_APP_MANAGER_PROVIDER = "ru.bravania.rateapp.rustore.RuStoreRateAppManagerProvider"
private const val UPDATE_MANAGER_GOOGLE = "ru.bravania.appupdate.google.AppUpdateManagerProviderGoogle"
private const val UPDATE_MANAGER_HUAWEI = "ru.bravania.appupdate.huawei.AppUpdateManagerProviderHuawei"

private const val MARKET_GOOGLE = "google"
private const val MARKET_HUAWEI = "huawei"

@Module
class InAppModule {

    /**
     * Copies the two rate links from the config into one app-scoped value, which the first
     * reflective rate provider below receives.
     */
    @Provides
    @AppScope
    fun provideMarketUrls(
        appConfig: AppConfig
    ): MarketUrls = MarketUrls(
        rateUrl = appConfig.rateUrl,
        rateUrlHttp = appConfig.rateHttpUrl
    )

    // Market-specific providers are loaded reflectively from separate modules
    @Provides
    @AppScope
    fun provideRateAppManager(
        application: Application,
        marketUrls: MarketUrls
    ): RateAppManager {
        // Looks up a constructor taking (Context, MarketUrls); a missing class, a mismatched
        // constructor or a failed cast throws here when the binding is first created.
        val googleManager = Class.forName(GOOGLE_RATE_APP_MANAGER_PROVIDER)
            .getConstructor(Context::class.java, MarketUrls::class.java)
            .newInstance(
                application,
                marketUrls
            ) as RateAppManagerProvider
        // This provider's constructor takes only a Context, so the market links are not passed to
        // it.
        val rustoreManager = Class.forName(RUSTORE_RATE_APP_MANAGER_PROVIDER)
            .getConstructor(Context::class.java)
            .newInstance(
                application
            ) as RateAppManagerProvider
        // Both providers are wrapped in one selector, and callers receive that selector as the
        // RateAppManager.
        return RateAppManagerSelector(googleManager, rustoreManager)
    }

    /**
     * Uses the same reflective pattern with a single Context constructor; this one instance feeds
     * both update bindings below.
     */
    @Provides
    @AppScope
    fun provideAppUpdateManagerProvider(
        application: Application
    ): AppUpdateManagerProvider = Class.forName(UPDATE_MANAGER_GOOGLE)
        .getConstructor(Context::class.java)
        .newInstance(
            application
        ) as AppUpdateManagerProvider

    /**
     * Both update bindings read properties of the same scoped provider instance.
     */
    @Provides
    @AppScope
    fun provideApplicationUpdateManager(
        provider: AppUpdateManagerProvider
    ): ApplicationUpdateManager = provider.updateManager

    @Provides
    @AppScope
    fun provideAppUpdateStartManager(
        provider: AppUpdateManagerProvider
    ): AppUpdateStartManager = provider.startManager

    @Provides
    @AppScope
    fun provideInAppPopupManager(
        appConfig: AppConfig,
        inAppPopups: Set<@JvmSuppressWildcards InAppPopup>
    ): InAppPopupManager = if (!appConfig.uiConfig.inAppPopupsEnabled) {
        InAppPopupManagerDummy
    } else if (appConfig.uiConfig.rateUsVisible) {
        InAppPopupManagerImpl(inAppPopups.toList())
    } else {
        InAppPopupManagerImpl(inAppPopups.filter { it !is CanShowRateApp }.toList())
    }

    @Provides
    @AppScope
    fun provideInAppPopupShowStatusHolder(): InAppPopupShowStatusHolder = InAppPopupShowStatusHolderImpl()
}
