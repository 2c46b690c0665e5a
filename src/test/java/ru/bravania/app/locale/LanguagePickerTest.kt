/*
 * Checks that a language picked in the login screen's locale dialog is what a newly created auth
 * screen shows. The test taps the locale row and waits for the dialog in the login fragment's
 * child fragment manager to lay out. It then scrolls the dialog's list to the German entry, taps
 * it and accept, and waits for the dialog's view to go away. A second AuthFeatureActivity must
 * then show the German locale string in its locale description.
 */
package ru.bravania.app.locale

import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.bravania.app.R
import ru.bravania.app.databinding.FragmentDialogLocaleBinding
import ru.bravania.app.feature.auth.AuthFeatureActivity
import ru.bravania.app.feature.auth.databinding.FragmentLoginBinding
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil

/** The login screen's language row lists the app's languages; a language tapped and applied is the one the login screen then names. */
@RunWith(RobolectricTestRunner::class)
class LanguagePickerTest {

    @Test
    fun chosenLanguageIsApplied() {
        // The nav host id is taken from the auth module's R class, and both the binding and
        // fragment lookups below are given it.
        val navHost = ru.bravania.app.feature.auth.R.id.nav_host_auth
        val auth = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
        tapCentre(auth.shownBinding<FragmentLoginBinding>(navHost).localeLayout)
        val login = auth.shownFragment(navHost)
        // The dialog is a child of the login fragment, so that fragment's child manager is
        // searched; isLaidOut makes sure its view exists before the binding is read.
        assertTrue(waitUntil { login.childFragmentManager.fragments.filterIsInstance<LocaleDialogFragment>().singleOrNull()?.view?.isLaidOut == true })
        val dialog = login.childFragmentManager.fragments.filterIsInstance<LocaleDialogFragment>().single()
        val binding = DataBindingUtil.getBinding<FragmentDialogLocaleBinding>(dialog.requireView())!!
        // The adapter position is DE's index among Locales values, so the test relies on the list
        // showing every Locales value in declaration order.
        val german = Locales.values().indexOf(Locales.DE)
        // Rows off screen have no view holder, so the list is scrolled first and the holder is
        // awaited before the tap.
        binding.recyclerView.scrollToPosition(german)
        assertTrue(waitUntil { binding.recyclerView.findViewHolderForAdapterPosition(german)?.itemView?.isLaidOut == true })
        tapCentre(binding.recyclerView.findViewHolderForAdapterPosition(german)!!.itemView)
        tapCentre(binding.accept)
        // A null view means the dialog was dismissed after accept.
        assertTrue(waitUntil { dialog.view == null })

        // A fresh activity is built so that the check sees the language the way a newly created
        // screen loads it, not the first screen's state.
        val again = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
        assertEquals(again.getString(R.string.de_locale), again.shownBinding<FragmentLoginBinding>(navHost).localeDesc.text.toString())
    }
}
