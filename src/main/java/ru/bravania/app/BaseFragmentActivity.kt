package ru.bravania.app

import android.content.Context

import androidx.fragment.app.FragmentActivity

import ru.bravania.app.locale.LocaleManager

/** Base for FragmentActivity-based screens that attaches a context with the stored locale. */
abstract class BaseFragmentActivity : FragmentActivity() {
    override fun attachBaseContext(newBase: Context) {
        // Unlike BaseActivity, there is no version check here, so the wrapped context is attached
        // on every SDK level.
        super.attachBaseContext(LocaleManager.applyLocale(newBase))
    }
}
