/*
 * Exposes device and app details as a ClientInfo by reading Build fields, string resources and the
 * Context locale. Values are computed on each call, not cached.
 */
package ru.bravania.app.client

import android.content.Context
import android.os.Build
import ru.bravania.app.R
import ru.bravania.lib.std.android.Connectivity
import ru.bravania.lib.std.android.getVersionName
import ru.bravania.sdk.client.ClientInfo

/**
 * Предоставляет инфомацию о клиенте
 */
class ClientInfoProvider(private val context: Context) {

    /**
     * A new anonymous ClientInfo is created on every access. It holds only the context, so its
     * values cannot go stale between calls.
     */
    val clientInfo: ClientInfo
        get() = object : ClientInfo {
            override fun getOsType(): String = context.getString(R.string.os_type)

            // Joins the SDK level and the release name. For example, SDK_INT 33 with RELEASE 13
            // gives "33: 13".
            override fun getOsVersion(): String = "${Build.VERSION.SDK_INT}: ${Build.VERSION.RELEASE}"

            override fun getAppVersion(): String = context.getVersionName()

            override fun getPhoneModel(): String {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                return "$manufacturer $model"
            }

            override fun getTheme(): String = THEME_DEFAULT

            // Falls back to Unknown when Connectivity yields null or has no type name.
            override fun getNetworkType(): String = Connectivity(context)?.typeName ?: NETWORK_TYPE_UNKNOWN

            override fun getLanguage(): String {
                val locale = context.getLocale()
                return locale.language
            }

            override fun getLocale(): String {
                val locale = context.getLocale()
                return locale.displayCountry
            }

            override fun getFlavor(): String {
                return "starlineGoogle"
            }
        }
}
