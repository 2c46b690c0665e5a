/*
 * Builds the Google review provider. Its manager and storage are created lazily on first access
 * and then reused, and the storage lives in the preferences file named by PREFS_NAME.
 */
package ru.bravania.rateapp.google

import android.content.Context
import ru.bravania.rateapp.DefaultMarketInstallManager
import ru.bravania.rateapp.MarketInstallManager
import ru.bravania.rateapp.RateAppManager
import ru.bravania.rateapp.RateAppManagerDummy
import ru.bravania.rateapp.RateAppManagerProvider
import ru.bravania.rateapp.RateAppStorage
import ru.bravania.rateapp.RateAppStorageImpl
import ru.bravania.rateapp.model.MarketUrls

class GoogleRateAppManagerProvider(
    private val context: Context,
    private val marketUrls: MarketUrls,
) : RateAppManagerProvider {

    private val marketInstallManager: MarketInstallManager by lazy {
        DefaultMarketInstallManager
    }

    override val rateAppManager: RateAppManager by lazy {
        // With DefaultMarketInstallManager this check is always true, so the Google manager is
        // chosen.
        if (marketInstallManager.isInstalled()) {
            RateAppManagerGoogle(marketUrls = marketUrls)
        } else {
            RateAppManagerDummy
        }
    }

    override val storage: RateAppStorage by lazy {
        RateAppStorageImpl(PREFS_NAME, context)
    }
}
private const val PREFS_NAME = "google"
