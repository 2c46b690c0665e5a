/*
 * Lets the user grant other users access to a device and revoke it, binding a data-bound layout to
 * UserAccessSharingViewModel. onCreateView inflates the binding. onViewCreated then builds the
 * feature component with the access-time labels, gets the view model from the component's factory,
 * and subscribes to the progress, sharing, validation and error streams. Callbacks from the
 * time-interval dialog and the list adapter are forwarded to the view model. A confirmation posted
 * on the activity's fragment manager under the key "confirmed" is passed to onOpenAccessConfirm.
 */
package ru.bravania.app.feature.sharing.users

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.sharing.DeviceAlreadySharedError
import ru.bravania.app.feature.sharing.ItemAccessTimeInterval
import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice
import ru.bravania.app.feature.sharing.NoConfirmedEmailError
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.UnknownHostError
import ru.bravania.app.feature.sharing.UnknownHostException
import ru.bravania.app.feature.sharing.getFeatureComponent
import ru.bravania.app.feature.sharing.confirmation.Confirmation
import ru.bravania.app.feature.sharing.databinding.FragmentUserAccessSharingBinding
import ru.bravania.app.feature.sharing.users.adapter.UsersWithSharedDeviceAdapter
import ru.bravania.app.feature.sharing.users.validation.EmailValidationOk
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class UserAccessSharingFragment : Fragment(), UserSharingAccessTimeDialog.Listener,
    UsersWithSharedDeviceAdapter.Listener {

    /**
     * Holds the access-time dialog so that a new tap dismisses the previous dialog before opening
     * another.
     */
    private var dialogFragment: DialogFragment? = null
    /**
     * Shared by the error dialog and the revoke dialog, so showing one dismisses whichever is up.
     * onDestroyView dismisses it so it does not outlive the view.
     */
    private var dialog: AlertDialog? = null

    private lateinit var binding: FragmentUserAccessSharingBinding
    private lateinit var adapter: UsersWithSharedDeviceAdapter

    private lateinit var viewModel: UserAccessSharingViewModel
    private lateinit var viewModelFactory: UserAccessSharingViewModelFactory

    /**
     * Assigned in onViewCreated and read by the userComponent extension below. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var userAccessSharingComponent: UserAccessSharingComponent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_user_access_sharing, container, false
        )
        // Ties layout LiveData updates to the view's lifecycle rather than the fragment's, so they
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        adapter = UsersWithSharedDeviceAdapter(this)

        binding.activeList.adapter = adapter
        binding.activeList.addItemDecoration(
            DividerDecoration(
                view.context,
                startMargin = DIVIDER_START_MARGIN,
                color = view.context.getThemeColor(ru.bravania.app.R.attr.dividerColor)
            )
        )

        // The component is rebuilt on every view creation, with the interval labels from resources
        // passed in as its items.
        userAccessSharingComponent = getFeatureComponent(requireActivity())
            .userAccessSharingComponent
            .items(resources.getStringArray(R.array.access_time_intervals_user))
            .build()

        viewModelFactory = userAccessSharingComponent.viewModelFactory
        // Must be assigned before binding.viewModel and the observe calls below, which all read
        // this lateinit.
        viewModel = viewModelFactory.of(this)
            .get(UserAccessSharingViewModel::class)
        binding.viewModel = viewModel

        binding.accessTime.setOnClickListener {
            dialogFragment?.dismiss()
            dialogFragment = UserSharingAccessTimeDialog.open(childFragmentManager)
        }

        // Returning true marks every menu click as handled, including ids other than action_info.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_info -> viewModel.onAccessRightsClick()
            }
            true
        }

        // Result of the access confirmation screen
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "confirmation",
            viewLifecycleOwner
        ) { _, bundle ->
            val confirmation =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                    "confirmed",
                    Confirmation::class.java
                ) else bundle.getParcelable<Confirmation>("confirmed")
            // A missing or null "confirmed" parcel is ignored. On API 33 and above the typed
            // getParcelable overload is used; older versions use the untyped one.
            if (confirmation != null) {
                viewModel.onOpenAccessConfirm(confirmation)
            }
        }

        // These subscriptions depend on viewModel and binding already being set above.
        observeProgress()
        observeDeviceShared()
        observeEmailValidation()
        observeError()
    }

    private fun observeEmailValidation() {
        // Any result other than EmailValidationOk scrolls the form back to the top.
        viewModel.emailValidation.observe(viewLifecycleOwner) { validation ->
            if (validation !is EmailValidationOk)
                binding.scroll.scrollToTop()
        }
    }

    override fun onItemTimeIntervalClick(item: ItemAccessTimeInterval) = viewModel.onItemClick(item)

    override fun onAcceptTimeIntervalClick() = viewModel.onTimeIntervalAcceptClick()

    override fun onCancelTimeIntervalClick() = viewModel.onTimeIntervalCancelClick()

    override fun onRemoveClick(item: ItemUserWithSharedDevice) {
        showCloseAccessDialog(item)
    }

    /**
     * A value of true opens the progress dialog; false, or any other value, closes it.
     */
    private fun observeProgress() = viewModel.inProgress.observe(viewLifecycleOwner) {
        when (it) {
            true -> ProgressDialogFragment.open(childFragmentManager)
            else -> ProgressDialogFragment.close(childFragmentManager)
        }
    }

    /**
     * The emitted value fills the format argument of access_granted_email. The email field is
     * cleared first so the next entry starts empty.
     */
    private fun observeDeviceShared() = viewModel.onDeviceShared.observe(viewLifecycleOwner) {
        binding.emailEdit.setText(EMPTY)
        showShortToast(
            String.format(
                resources.getString(R.string.access_granted_email),
                it
            )
        )
    }

    private fun observeError() = viewModel.onError.observe(viewLifecycleOwner) { error ->
        val message = resources.getString(
            when (error) {
                is UnknownHostException, is UnknownHostError -> ru.bravania.app.R.string.error_connection
                is DeviceAlreadySharedError -> R.string.device_already_shared
                is NoConfirmedEmailError -> R.string.email_not_confirmed
                else -> ru.bravania.app.R.string.error_has_occured
            }
        )
        // The message is chosen by concrete type, and display is chosen by base type. Sharing
        // Exception types get a blocking dialog, sharing Error types get a toast, and any other
        // error is resolved to a message but not shown.
        when (error) {
            is ru.bravania.app.feature.sharing.Exception -> showErrorDialog(message)
            is ru.bravania.app.feature.sharing.Error -> showShortToast(message)
        }
    }

    /**
     * Not cancelable, so only the Close button dismisses it, and that button also navigates back,
     * leaving the screen.
     */
    private fun showErrorDialog(message: String) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(message)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ ->
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .show()
    }

    /**
     * Only the positive button calls unshareDevice; the cancel button has a null listener and just
     * dismisses the dialog.
     */
    private fun showCloseAccessDialog(item: ItemUserWithSharedDevice) {
        dialog?.dismiss()
        dialog = AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.access_close_title)
            .setMessage(
                String.format(
                    resources.getString(R.string.access_close_desc_user),
                    item.name
                )
            )
            .setPositiveButton(R.string.revoke) { _, _ ->
                viewModel.unshareDevice(item)
            }
            .setNegativeButton(ru.bravania.app.R.string.cancel, null)
            .show()
    }

    /**
     * Dismissing before super keeps the alert from holding a window tied to a destroyed view.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}

private const val EMPTY = ""

/**
 * Smoothly scrolls to x 0, y 0.
 */
private fun NestedScrollView.scrollToTop() = smoothScrollTo(ZERO, ZERO)

/**
 * Unchecked cast: calling this on any other Fragment throws ClassCastException, and calling it
 * before onViewCreated hits the unset lateinit.
 */
val Fragment.userComponent: UserAccessSharingComponent
    get() = (this as UserAccessSharingFragment).userAccessSharingComponent

/**
 * The same component for callers that use the getter form: fragment.getUserComponent() and getUserComponent(fragment).
 */
@JvmName("getUserComponentOf")
fun Fragment.getUserComponent(): UserAccessSharingComponent = userComponent

/**
 * This function, the extension above and the property getter would all compile to
 * getUserComponent(Fragment) on the JVM. The explicit JvmName values keep their signatures apart.
 */
@JvmName("getUserComponentFor")
fun getUserComponent(fragment: Fragment): UserAccessSharingComponent = fragment.userComponent

/**
 * Float start inset handed to DividerDecoration for the list dividers.
 */
private const val DIVIDER_START_MARGIN = 16f

private const val ZERO = 0
