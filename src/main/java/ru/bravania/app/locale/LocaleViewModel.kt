/*
 * Builds the list of languages for the locale dialog, tracks which one is ticked, and applies it
 * on accept. The app language at construction is kept as the origin, and the selection starts
 * equal to it, so the matching row starts checked. selectLanguage rebuilds the list with every
 * row's checked flag set, and onAcceptClick closes the dialog in both of its paths, calling
 * changeLanguage only when the selection differs from the origin.
 */
package ru.bravania.app.locale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Locale
import ru.bravania.app.demo.DemoManager
import ru.bravania.lib.std.locale.android.LocaleManager
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

class LocaleViewModel(
    private val demoManager: DemoManager,
    private val localeManager: LocaleManager,
) : BaseViewModel() {
    private val originAppLanguageInternal: MutableLiveData<String?> =
        MutableLiveData<String?>().apply {
            value = localeManager.getLanguage()
        }
    /**
     * Has to stay below originAppLanguageInternal, since property initializers run in declaration
     * order and this one copies that value.
     */
    private val selectedLanguageInternal: MutableLiveData<String?> =
        MutableLiveData<String?>().apply {
            value = originAppLanguageInternal.value
        }

    private val localesInternal: MutableLiveData<List<ItemLocale>> =
        MutableLiveData<List<ItemLocale>>().apply {
            value = emptyList()
        }
    val locales: LiveData<List<ItemLocale>> = localesInternal

    val closeDialog = SingleLiveEvent<Unit>()

    /**
     * Placed after the properties because initLocales reads selectedLanguageInternal and writes
     * localesInternal.
     */
    init {
        initLocales()
    }

    /**
     * Row ids are enum ordinals, and lang is the lowercased enum name, for example UK becomes
     * "uk".
     */
    private fun initLocales() {
        localesInternal.value = (
            if (this.demoManager.isDemoEnabled()) {
                DemoLocales.values().mapIndexed { index, item ->
                    ItemLocale(
                        id = index,
                        titleRes = item.resId,
                        lang = item.name.lowercase(Locale.ROOT)
                    )
                }
            } else {
                Locales.values().mapIndexed { index, item ->
                    ItemLocale(
                        id = index,
                        titleRes = item.resId,
                        lang = item.name.lowercase(Locale.ROOT)
                    )
                }
            }
            )
            .map {
                // If the origin language has no matching row, no row starts checked.
                if (it.lang == selectedLanguageInternal.value) {
                    it.copy(checked = true)
                } else it
            }
    }

    /**
     * A lang with no matching row unchecks every row and leaves selectedLanguageInternal
     * unchanged.
     */
    fun selectLanguage(lang: String) {
        localesInternal.value = localesInternal.value?.map {
            val selected = it.lang == lang
            if (selected) {
                selectedLanguageInternal.value = lang
            }
            it.copy(checked = selected)
        }
    }

    fun onAcceptClick() {
        if (selectedLanguageInternal.value == originAppLanguageInternal.value) {
            closeDialog.call()
            return
        }
        closeDialog.call()
        // The change callback's three arguments are ignored.
        selectedLanguageInternal.value?.let { localeManager.changeLanguage(it) { _, _, _ -> } }
    }
}
