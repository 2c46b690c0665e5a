package ru.bravania.sdk

import android.os.Build
import java.util.Locale
import ru.bravania.sdk.client.ClientInfo

/**
 * Client info read from the platform when the host supplies none; app version, theme, network type
 * and flavor are left empty.
 */
class DefaultClientInfo : ClientInfo {
    override fun getAppVersion(): String = ""
    override fun getPhoneModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
    override fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""
    override fun getOsType(): String = "android"
    override fun getTheme(): String = ""
    override fun getNetworkType(): String = ""
    override fun getLanguage(): String = Locale.getDefault().language
    override fun getLocale(): String = Locale.getDefault().toString()
    override fun getFlavor(): String = ""
}
