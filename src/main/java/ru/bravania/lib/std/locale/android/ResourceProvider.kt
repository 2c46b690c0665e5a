/*
 * Supplies a Context whose resources use the locale chosen by LocaleManager. It wraps the given
 * context once and reuses that wrapper until the language changes. getContext compares the cached
 * wrapper's first configured locale with LocaleManager.getLanguage() and rebuilds the wrapper when
 * they differ. The locale extension reads whichever configuration field fits the running API
 * level.
 */
package ru.bravania.lib.std.locale.android

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import ru.bravania.app.locale.LocaleManager
import ru.bravania.lib.log.SLog
import java.util.Locale

private const val TAG = "ResourceProvider"

abstract class ResourceProvider(private val ctx: Context) {

    private var cached: Context? = null

    fun getContext(): Context {
        var supportedContext = cached
        when {
            supportedContext == null -> {
                supportedContext = LocaleManager.applyLocale(ContextWrapper(ctx))
                SLog.w(TAG, "[context] warning (no cached context found)")
                cached = supportedContext
            }
            // If the locale is null, the comparison counts as a mismatch unless getLanguage also
            // returns null, and the wrapper is rebuilt.
            supportedContext.locale?.language != LocaleManager.getLanguage() -> {
                SLog.w(TAG, "[context] warning (cachedLanguage['%s'] != currentLanguage['%s'])", supportedContext.locale?.language, LocaleManager.getLanguage())
                supportedContext = LocaleManager.applyLocale(ContextWrapper(ctx))
                cached = supportedContext
            }
        }

        return supportedContext
    }

    @Suppress("DEPRECATION")
    val Context.locale: Locale?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0] else resources.configuration.locale
}
