package ru.bravania.app.navigation

import androidx.fragment.app.Fragment
import ru.bravania.app.helper.KeyboardUtil

/**
 * Base for screens shown by a NavController (NavHostFragment destinations). When the screen goes
 * to the background, e.g. because another destination is opened, the soft keyboard it may have
 * opened is closed.
 */
abstract class NavFragment : Fragment() {

    override fun onPause() {
        KeyboardUtil.hideKeyboard(activity, view)
        super.onPause()
    }
}
