package ru.bravania.app

import android.content.Context
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import ru.bravania.app.locale.LocaleManager

/**
 * Base for activities that applies the stored locale when the base context is attached.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // On Oreo+ the wrapped context is attached; on older versions the locale
        // is applied to the activity itself after attaching the original context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val wrapped = LocaleManager.applyLocale(newBase)
            super.attachBaseContext(wrapped)
        } else {
            super.attachBaseContext(newBase)
            // Must follow super.attachBaseContext, since the activity has no base context before
            // it and reading its resources would fail. The returned context is discarded here.
            LocaleManager.applyLocale(this)
        }
    }
}
