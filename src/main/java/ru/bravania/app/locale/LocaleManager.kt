/*
 * Holds the chosen language for the whole process: init loads it from LocaleStorage,
 * changeLanguage saves a new one and calls FeatureLauncher.launchDeviceAndClearTask, and
 * applyLocale pushes it into a Context's resources. init must run before applyLocale. Otherwise
 * language stays null, and applyLocale only reports LanguageNotInitializedException and returns
 * the context unchanged.
 */
package ru.bravania.app.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import ru.bravania.app.navigation.FeatureLauncher
import ru.bravania.lib.log.SLog

private const val TAG = "LocaleManager"

object LocaleManager {

    private val defaultLanguage: String
        get() {
            val locale = Locale.getDefault()
            return locale.language
        }

    private var localeStorage: LocaleStorage? = null
    private var language: String? = null

    internal fun init(localeStorage: LocaleStorage) {
        SLog.d(TAG, "[init]")
        this@LocaleManager.localeStorage = localeStorage
        this@LocaleManager.language = localeStorage.currentLang
    }

    fun changeLanguage(context: Context, lang: String) {
        SLog.d(TAG, "[changeLanguage] lang = %s", lang)
        this@LocaleManager.language = lang
        localeStorage?.currentLang = lang
        applyLocale(context.applicationContext)

        FeatureLauncher.launchDeviceAndClearTask(context)
    }

    fun getLanguage(): String {
        // Reads storage rather than the cached field, and falls back to the system language when
        // init has not run.
        return localeStorage?.currentLang ?: defaultLanguage
    }


    @JvmStatic
    fun applyLocale(context: Context): Context {
        SLog.d(TAG, "[applyLocale] language = %s", language)

        language?.let { language ->
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
            // Returns a new context that carries the locale, after the given context's resources
            // have also been updated in place.
            return context.createConfigurationContext(configuration)

        } ?: run {
            SLog.report(LanguageNotInitializedException())
        }
        return context
    }

    class LanguageNotInitializedException : Exception("Language is not initialized")
}
