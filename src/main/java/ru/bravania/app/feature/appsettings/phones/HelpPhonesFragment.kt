/*
 * Shows three help phone rows: roadside help, support and an emergency number. The emergency row
 * and a different toolbar title are used only when the device language is Russian. Tapping a row
 * dials the number currently shown in that row's text view. Tapping a row's "more" image opens a
 * popup menu whose save-contact item opens a contact-insert screen with a name and that same
 * number. The name and number are looked up by the anchor image's view id, and `binding` must be
 * inflated in `onCreateView` before any of this runs.
 */
package ru.bravania.app.feature.appsettings.phones

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentHelpPhonesBinding
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.openCallApp
import java.util.Locale

private const val TAG: String = "HelpPhonesFragment"

/**
 * Compared with the bare language code, so any region such as ru_RU matches while en_US hides the
 * emergency row.
 */
private const val RU: String = "ru"

/**
 * Telephones
 */
class HelpPhonesFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHelpPhonesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_help_phones,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Runs after onViewCreated, so binding is already set; back navigation goes through the
     * dispatcher so registered callbacks get first chance.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isRussianLocalization = Locale.getDefault().language == RU

        binding.emergencyLayout.isVisible = isRussianLocalization
        binding.toolbar.title = if (isRussianLocalization) {
            getString(R.string.help)
        } else {
            getString(R.string.support_phone_title)
        }
        binding.helpOnTheRoadLayout.setOnClickListener {
            // The number is read at click time, so it is whatever text the view shows.
            openPhone(binding.helpPhone.text.toString())
        }
        binding.supportLayout.setOnClickListener {
            openPhone(binding.supportPhone.text.toString())
        }
        binding.emergencyLayout.setOnClickListener {
            openPhone(binding.emergencyPhone.text.toString())
        }
        binding.helpMoreImage.setOnClickListener {
            showMenu(binding.helpMoreImage)
        }
        binding.supportMoreImage.setOnClickListener {
            showMenu(binding.supportMoreImage)
        }
        binding.emergencyMoreImage.setOnClickListener {
            showMenu(binding.emergencyMoreImage)
        }
    }

    private fun openPhone(phone: String) {
        val context = requireContext()
        // A failure result, such as no activity able to handle the call, is turned into a user
        // message instead of a crash.
        context.openCallApp(phone, false)
            .onFailure { context.defaultActivityNotFoundMessage(it) }
    }

    private fun showMenu(anchor: View) {
        val menu = PopupMenu(requireContext(), anchor)
        menu.inflate(R.menu.menu_phones_item)
        menu.setOnMenuItemClickListener {
            // The anchor's view id, not a menu item id, selects which contact is saved.
            if (it.itemId == R.id.action_save_contact) {
                saveContact(anchor.id)
            }
            // Returns true for every item, marking the click as consumed.
            true
        }
        menu.show()
    }

    /**
     * An unrecognised id gives null name and phone, and the insert screen still opens with empty
     * fields.
     */
    private fun saveContact(menuId: Int) {
        val name = getName(menuId)
        val phone = getPhone(menuId)
        // Wraps startActivity so a device with no contacts app is logged instead of crashing.
        runCatching {
            val intent = Intent(Intent.ACTION_INSERT).apply {
                type = ContactsContract.RawContacts.CONTENT_TYPE
                putExtra(ContactsContract.Intents.Insert.NAME, name)
                putExtra(ContactsContract.Intents.Insert.PHONE, phone)
            }
            startActivity(intent)
        }.onFailure {
            SLog.e(TAG, "[saveContact] " + "failed: %s; name: %s, phone: %s", it, name, phone)
        }
    }

    private fun getName(menuId: Int): String? {
        return when (menuId) {
            R.id.helpMoreImage -> getString(R.string.help_on_roads)
            R.id.supportMoreImage -> getString(ru.bravania.app.R.string.starline_support)
            R.id.emergencyMoreImage -> getString(R.string.emergency_service)
            else -> null
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun getPhone(menuId: Int): String? {
        return when (menuId) {
            R.id.helpMoreImage -> binding.helpPhone.text.toString()
            R.id.supportMoreImage -> binding.supportPhone.text.toString()
            R.id.emergencyMoreImage -> binding.emergencyPhone.text.toString()
            else -> null
        }
    }
}
