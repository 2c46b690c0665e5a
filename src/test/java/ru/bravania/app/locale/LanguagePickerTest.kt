package ru.bravania.app.locale

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.databinding.FragmentDialogLocaleBinding

/** The language picker lists the app's languages; picking English and accepting switches the app to it. */
@RunWith(RobolectricTestRunner::class)
class LanguagePickerTest {

    @Test
    fun choosingEnglishSwitchesTheAppLanguage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()

        LocaleDialogFragment.show(host)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<LocaleDialogFragment>().single()
        val binding = DataBindingUtil.getBinding<FragmentDialogLocaleBinding>(dialog.requireView())!!
        val list = binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        val english = Locales.values().indexOf(Locales.EN)
        list.findViewHolderForAdapterPosition(english)!!.itemView.performClick()
        binding.accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
