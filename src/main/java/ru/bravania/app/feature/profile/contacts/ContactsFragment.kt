/*
 * Shows the user's contact list of phone and email items with an expandable floating add menu, and
 * turns the view model's LiveData into animations, progress, toasts and dialogs. The lifecycle
 * sets things up in order: onAttach routes back presses to the view model, onCreateView inflates
 * the binding, onViewCreated wires the list and FAB hiding, and onActivityCreated obtains the view
 * model and starts the observers. Every observer uses binding and viewModel, both lateinit, so
 * they are only registered after both are assigned. Row menu choices come back through
 * onItemClick, and the dialog fields hold whatever dialog is open so that a new one can dismiss
 * the old.
 */
package ru.bravania.app.feature.profile.contacts

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.feature.profile.account.ForeignContactError
import ru.bravania.app.feature.profile.account.TooManyRequestsError
import ru.bravania.app.feature.profile.account.UndefinedException
import ru.bravania.app.feature.profile.account.UnknownHostError
import ru.bravania.app.feature.profile.account.UnknownHostException
import ru.bravania.app.feature.profile.databinding.FragmentContactsBinding
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.app.ui.handleFabVisibilityWhenScrolling
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

/**
 * Implements Listener so the adapter's row menus can call onItemClick with the row position, the
 * chosen menu item and the contact.
 */
class ContactsFragment : Fragment(), Listener {

    /**
     * A single interpolator is shared by every floating menu animation, so expand and collapse
     * ease the same way.
     */
    private val interpolator = DecelerateInterpolator()

    private lateinit var binding: FragmentContactsBinding
    private lateinit var viewModelFactory: ContactsViewModelFactory
    private lateinit var viewModel: ContactsViewModel
    private lateinit var viewAdapter: ContactsAdapter

    /**
     * The AlertDialog that is currently open, if any. It is dismissed before a new one is shown
     * and cleared in onDestroyView.
     */
    private var dialog: AlertDialog? = null
    private var phoneConfirmDialog: DialogFragment? = null
    /**
     * Pixel distances that the email and phone FABs rise when the menu expands. They stay 0 until
     * initButtonsOffset runs.
     */
    private var emailY: Float = 0f
    private var phoneY: Float = 0f

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is enabled from the start and tied to this fragment's lifecycle, so while
        // the fragment is alive the view model decides what back does.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, container, false)
        // Binding to the view lifecycle makes layout expressions stop observing LiveData once the
        // view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewAdapter = ContactsAdapter(this)
        val sectionBackgroundColor = requireContext().getThemeColor(ru.bravania.app.R.attr.sectionBackgroundColor)
        val dividerColor = requireContext().getThemeColor(ru.bravania.app.R.attr.dividerColor)
        val ctx = requireContext()
        val recyclerView = binding.recyclerView
        recyclerView.apply {
            adapter = viewAdapter
            addItemDecoration(
                DividerDecoration(
                    ctx,
                    startMargin = 16f,
                    color = dividerColor,
                    backgroundColor = sectionBackgroundColor
                )
            )
        }

        // The array is spread into the vararg parameter, so all three FABs share the same
        // scroll-driven visibility handling.
        recyclerView.handleFabVisibilityWhenScrolling(
            *arrayOf(
                binding.floatingActionAdd,
                binding.floatingActionAddPhone,
                binding.floatingActionAddEmail
            )
        )

        // The toolbar arrow goes through the dispatcher, so it reaches the same callback as the
        // system back button.
        binding.toolbar.setNavigationOnClickListener { v ->
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory comes from a contacts component built from the activity-level profile
        // feature component, and the view model is then fetched by class through it.
        viewModelFactory = getProfileFeatureComponent(requireActivity())
            .contactsComponent
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(ContactsViewModel::class.java)
        // Setting the variable lets the layout's binding expressions read state from this view
        // model.
        binding.viewModel = viewModel

        // LiveData delivers values only once the view lifecycle is at least started, so
        // initButtonsOffset still runs before the first expand animation reads phoneY and emailY.
        observeMenuExpanded()
        initButtonsOffset()
        observeProgress()
        observeNeedConfirmationDialog()
        observeError()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, and leaves the view model
        // to decide whether a reload is needed.
        viewModel.refreshContactsIfNeeded()
    }

    override fun onDestroyView() {
        // The open AlertDialog is dismissed with the view so that no window outlives it. It is
        // then nulled so later checks find no dialog.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observeMenuExpanded() {
        viewModel.menuExpanded.observe(viewLifecycleOwner, Observer {
            // Comparing with true treats a null value as collapsed.
            if (it == true) {
                expandFloatingMenu()
            } else {
                collapseFloatingMenu()
            }
        })
    }

    private fun initButtonsOffset() {
        // Converts 72dp and 136dp to pixels. For example, at density 2.0 they become 144 and 272
        // px, which expandFloatingMenu uses as upward translations.
        phoneY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f, resources.displayMetrics)
        emailY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 136f, resources.displayMetrics)
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                // The progress dialog lives in the parent fragment manager, and a false or null
                // value closes it.
                ProgressDialogFragment.open(parentFragmentManager)
            } else {
                ProgressDialogFragment.close(parentFragmentManager)
            }
        })
    }

    private fun observeNeedConfirmationDialog() {
        // Phones are confirmed by an SMS dialog keyed by id and emails by an instruction dialog
        // naming the address. An empty item is only logged.
        viewModel.needConfirmationDialog.observe(viewLifecycleOwner, Observer { contact ->
            when (contact) {
                is ItemPhone -> showPhoneConfirmDialog(contact.id)
                is ItemEmail -> showEmailConfirmDialog(contact.text)
                is ItemContactEmpty -> SLog.v("ContactsFragment", "[observeNeedConfirmationDialog] interacted contact is empty")
            }
        })
    }

    private fun observeError() {
        viewModel.error.observe(viewLifecycleOwner, Observer { error ->
            val message: String? = when (error) {
                is UnknownHostException, UnknownHostError -> getString(ru.bravania.app.R.string.error_connection)
                is TooManyRequestsError -> getString(ru.bravania.app.feature.profile.R.string.too_many_requests)
                is UndefinedException -> getString(ru.bravania.app.feature.profile.R.string.error_unexpected)
                is ForeignContactError -> error.message
                else -> null
            }

            // The second when chooses how to show the message by base type. An account Error gives
            // a toast, an account Exception gives a modal dialog, and anything else shows nothing.
            message?.let {
                when (error) {
                    is ru.bravania.app.feature.profile.account.Error -> showShortToast(message)
                    is ru.bravania.app.feature.profile.account.Exception -> showErrorDialog(message)
                }
            }
        })
    }

    override fun onItemClick(position: Int, menuItem: MenuItem, itemContact: ItemContact) {
        when (menuItem.itemId) {
            R.id.action_accept -> viewModel.verifyContact(itemContact)
            R.id.action_delete -> {
                // Closes any open dialog first, so only one confirmation is on screen at a time.
                dismissDialogs()
                dialog = AlertDialog.Builder(requireContext())
                    .setCancelable(false)
                    .setTitle(R.string.remove_contact)
                    .setMessage(R.string.remove_contact_confirmation)
                    .setPositiveButton(ru.bravania.app.R.string.ok) { dialog, _ -> viewModel.deleteContact(itemContact) }
                    .setNegativeButton(ru.bravania.app.R.string.cancel, null)
                    .show()
            }
            // A secure contact is not deleted here. The positive button sends the user to
            // two-factor authentication instead.
            R.id.action_delete_secure -> {
                dismissDialogs()
                dialog = AlertDialog.Builder(requireContext())
                    .setCancelable(false)
                    .setTitle(R.string.remove_contact)
                    .setMessage(R.string.remove_secure_contact_confirmation)
                    .setPositiveButton(R.string.security) { _, _ ->
                        viewModel.navigateTwoFactorAuth()
                    }
                    .setNegativeButton(ru.bravania.app.R.string.cancel, null)
                    .show()
            }
        }
    }

    private fun showErrorDialog(message: String) {
        // Only the AlertDialog is dismissed here, so an open SMS confirmation stays up. Close
        // reports back through onErrorDialogCloseClick.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(getString(ru.bravania.app.R.string.error))
            .setPositiveButton(getString(ru.bravania.app.R.string.close)) { dialog, _ ->
                viewModel.onErrorDialogCloseClick()
            }
            .setMessage(message)
            .show()
    }

    private fun showPhoneConfirmDialog(contactId: Long) {
        dismissDialogs()
        // Shown through the child fragment manager so that the dialog belongs to this fragment.
        phoneConfirmDialog = ConfirmSmsDialogFragment.show(childFragmentManager, contactId)
    }

    private fun showEmailConfirmDialog(email: String) {
        dismissDialogs()
        // This dialog keeps the default cancelable setting. Only the Close button calls
        // onDismissDialog, and a back press or an outside tap does not.
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.instruction_sent))
            .setPositiveButton(getString(R.string.close)) { dialog, _ -> viewModel.onDismissDialog() }
            .setMessage(getString(R.string.instruction_sent_description, email))
            .show()
    }

    private fun dismissDialogs() {
        phoneConfirmDialog?.dismiss()
        dialog?.dismiss()
    }

    /**
     * Animations are absolute. The main FAB returns to 0° and the small FABs slide back to their
     * resting position, while the background fades out and becomes GONE when it finishes. The
     * returned binding is not used by the observer.
     */
    private fun collapseFloatingMenu(): FragmentContactsBinding {
        val binding = binding
        // The background stops taking clicks at once, before its fade ends.
        binding.floatingBg.isClickable = false
        ViewCompat.animate(binding.floatingBg)
            .setDuration(200)
            .alpha(0f)
            .setInterpolator(interpolator)
            .withEndAction { binding.floatingBg.visibility = View.GONE }
            .start()
        binding.floatingActionAdd.clearAnimation()
        ViewCompat.animate(binding.floatingActionAdd)
            .setDuration(200)
            .rotation(0f)
            .setInterpolator(interpolator)
            .start()
        // The phone FAB turns from 360° back to 180°, and the email FAB turns all the way back to
        // 0°.
        ViewCompat.animate(binding.floatingActionAddPhone)
            .setDuration(200)
            .rotation(180f)
            .translationY(0f)
            .setInterpolator(interpolator)
            .start()
        ViewCompat.animate(binding.floatingActionAddEmail)
            .setDuration(200)
            .rotation(0f)
            .translationY(0f)
            .setInterpolator(interpolator)
            .start()
        return binding
    }

    /**
     * Turns the main FAB to 135° and lifts the phone and email FABs by phoneY and emailY. The
     * offsets are negative because negative Y points up.
     */
    private fun expandFloatingMenu(): FragmentContactsBinding {
        val binding = binding
        binding.floatingBg.isClickable = true
        binding.floatingActionAdd.clearAnimation()
        // The background must be visible before the alpha animation starts, since collapse leaves
        // it GONE.
        binding.floatingBg.visibility = View.VISIBLE
        ViewCompat.animate(binding.floatingBg)
            .setDuration(200)
            .alpha(1f)
            .setInterpolator(interpolator)
            .start()
        ViewCompat.animate(binding.floatingActionAdd)
            .setDuration(200)
            .rotation(135f)
            .setInterpolator(interpolator)
            .start()
        ViewCompat.animate(binding.floatingActionAddPhone)
            .setDuration(200)
            .rotation(360f)
            .translationY(-phoneY)
            .setInterpolator(interpolator)
            .start()
        ViewCompat.animate(binding.floatingActionAddEmail)
            .setDuration(200)
            .rotation(360f)
            .translationY(-emailY)
            .setInterpolator(interpolator)
            .start()
        return binding
    }
}
