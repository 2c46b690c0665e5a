/*
 * Reports whether the package named by PACKAGE_NAME is installed by asking the package manager for
 * its application info.
 */
package ru.bravania.rateapp.rustore

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import ru.bravania.rateapp.MarketInstallManager

class RuStoreMarketInstallManager(private val context: Context) : MarketInstallManager {

    override fun isInstalled(): Boolean {
        return try {
            val packageManager = context.packageManager
            // From API 33 the lookup takes ApplicationInfoFlags; older levels use the int-flag
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo(
                    PACKAGE_NAME,
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                packageManager.getApplicationInfo(PACKAGE_NAME, PackageManager.GET_META_DATA)
            }
            // Reaching this line means the lookup found the package, so the returned info is
            // discarded.
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

private const val PACKAGE_NAME = "ru.vk.store"
