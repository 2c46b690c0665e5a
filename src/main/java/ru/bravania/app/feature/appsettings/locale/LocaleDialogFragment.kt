/*
 * Shows a dialog that cannot be cancelled, lists eleven languages and applies the one the user
 * picks. show builds the fragment with the starting language code in its arguments, and onCreate
 * reads that code into language, which then holds the pending choice. onViewCreated fills the list
 * and wires the adapter. A row tap updates language and the adapter's check mark. Only accept
 * passes language to LocaleManager.changeLanguage, while cancel just dismisses.
 */
package ru.bravania.app.feature.appsettings.locale

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.locale.LocaleManager
import ru.bravania.lib.log.SLog

/**
 * Used both as the log tag and as the fragment tag passed to show.
 */
private const val TAG = "LocaleDialogFragment"

private const val RU = "ru"
private const val EN = "en"
private const val EL = "el"
private const val KA = "ka"
private const val ES = "es"
private const val IT = "it"
private const val DE = "de"
private const val PL = "pl"
private const val RO = "ro"
private const val UK = "uk"
private const val ET = "et"

/**
 * Each id equals its locale's position in the list built by createLocaleList, from 0 to 10, and
 * the adapter returns it as the item id.
 */
private const val RU_LOCALE_ID = 0
private const val EN_LOCALE_ID = 1
private const val EL_LOCALE_ID = 2
private const val KA_LOCALE_ID = 3
private const val ES_LOCALE_ID = 4
private const val IT_LOCALE_ID = 5
private const val DE_LOCALE_ID = 6
private const val PL_LOCALE_ID = 7
private const val RO_LOCALE_ID = 8
private const val UK_LOCALE_ID = 9
private const val ET_LOCALE_ID = 10

private const val EXTRA_LANG = "language"

internal class LocaleDialogFragment : DialogFragment(), LocListener {

    companion object {
        /**
         * Kept private so every instance created through show carries the language argument that
         * onCreate requires.
         */
        private fun newInstance(lang: String): LocaleDialogFragment {
            val localeDialogFragment = LocaleDialogFragment()
            localeDialogFragment.arguments = Bundle().apply {
                putString(EXTRA_LANG, lang)
            }

            return localeDialogFragment
        }

        /**
         * The transaction comes from the parent's child fragment manager, so the dialog is
         * attached to that fragment rather than to the activity.
         */
        fun show(parent: Fragment, lang: String) {
            val fragmentTransaction = parent.childFragmentManager.beginTransaction()

            val localeDialogFragment = newInstance(lang)
            // Stops back presses and outside touches from closing the dialog; onActivityCreated
            // sets the same flag again.
            localeDialogFragment.isCancelable = false
            localeDialogFragment.show(fragmentTransaction, TAG)
        }
    }

    private val localeArray = ArrayList<ItemLocale>()
    private lateinit var language: String
    private lateinit var viewAdapter: LocaleAdapter
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // checkNotNull throws IllegalStateException with this message if the argument is missing.
        // The choice is not saved, so on recreation it is read again from the arguments and a pick
        // not yet accepted goes back to the starting language.
        language = checkNotNull(requireArguments().getString(EXTRA_LANG)) { "EXTRA_LANG is null" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background means only the inflated layout's own background shows.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return inflater.inflate(R.layout.fragment_dialog_locale, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filled before the adapter is built, because the adapter keeps this same ArrayList and
        // should see all items when the list first lays out.
        createLocaleList()
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewAdapter = LocaleAdapter(this, localeArray, language)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            setHasFixedSize(true)
            // Needs the qualified reference because inside run a bare layoutManager means the
            // RecyclerView's own property.
            layoutManager = this@LocaleDialogFragment.layoutManager
            adapter = viewAdapter
        }

        // The pending language is applied only here, and then the dialog closes.
        requireView().findViewById<AppCompatTextView>(R.id.accept).setOnClickListener {
            LocaleManager.changeLanguage(requireActivity(), language)
            dismiss()
        }

        requireView().findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }

    private fun createLocaleList() {
        // Titles come from string resources and follow the app's current locale, while the codes
        // and ids are fixed.
        val ru = ItemLocale(RU_LOCALE_ID, resources.getString(R.string.ru_locale), RU)
        val en = ItemLocale(EN_LOCALE_ID, resources.getString(R.string.en_locale), EN)
        val el = ItemLocale(EL_LOCALE_ID, resources.getString(R.string.el_locale), EL)
        val ka = ItemLocale(KA_LOCALE_ID, resources.getString(R.string.ka_locale), KA)
        val es = ItemLocale(ES_LOCALE_ID, resources.getString(R.string.es_locale), ES)
        val it = ItemLocale(IT_LOCALE_ID, resources.getString(R.string.it_locale), IT)
        val de = ItemLocale(DE_LOCALE_ID, resources.getString(R.string.de_locale), DE)
        val pl = ItemLocale(PL_LOCALE_ID, resources.getString(R.string.pl_locale), PL)
        val ro = ItemLocale(RO_LOCALE_ID, resources.getString(R.string.ro_locale), RO)
        val uk = ItemLocale(UK_LOCALE_ID, resources.getString(R.string.uk_locale), UK)
        val et = ItemLocale(ET_LOCALE_ID, resources.getString(R.string.et_locale), ET)

        // Cleared first so that a repeated call, as when the view is created again, does not
        // duplicate entries.
        localeArray.clear()
        localeArray.addAll(arrayListOf(ru, en, el, ka, es, it, de, pl, ro, uk, et))
    }

    override fun onItemClick(item: ItemLocale) {
        SLog.d(TAG, "[onItemClick] item = ${item.id} ${item.title}")

        // Only the pending choice and the check marks change here, and nothing is applied until
        // accept.
        language = item.lang
        viewAdapter.selectLanguage(item.lang)
    }
}
