/*
 * Supplies the rate-app manager and the storage for the RuStore variant, each created lazily on
 * first access and then reused.
 */
package ru.bravania.rateapp.rustore

import android.content.Context
import ru.bravania.rateapp.MarketInstallManager
import ru.bravania.rateapp.RateAppManager
import ru.bravania.rateapp.RateAppManagerDummy
import ru.bravania.rateapp.RateAppManagerProvider
import ru.bravania.rateapp.RateAppStorage
import ru.bravania.rateapp.RateAppStorageImpl

class RuStoreRateAppManagerProvider(
    private val context: Context,
) : RateAppManagerProvider {

    private val marketInstallManager: MarketInstallManager by lazy {
        RuStoreMarketInstallManager(context)
    }

    override val rateAppManager: RateAppManager by lazy {

        // The install check runs once, on first read, and falls back to RateAppManagerDummy when
        // the store is absent; the choice stays fixed afterwards.
        if (marketInstallManager.isInstalled()) {
            RateAppManagerRuStore()
        } else {
            RateAppManagerDummy
        }
    }

    /**
     * Storage is keyed by PREFS_NAME.
     */
    override val storage: RateAppStorage by lazy {
        RateAppStorageImpl(PREFS_NAME, context)
    }
}

private const val PREFS_NAME = "rustore"
