/*
 * Screen for editing the notification items of one device. A view model comes from a Dagger
 * subcomponent keyed by the device id and is bound to the layout, and the fragment observes its
 * LiveData for progress, results, list changes and dialogs. Each save request goes through the
 * notification-permission requester: a flag is set, the request is launched, and its completion
 * callback saves only if system notifications are enabled. Otherwise it shows a dialog. The
 * requester is built in onAttach and the view model in onActivityCreated, so callbacks that touch
 * viewModel depend on the view model already being set.
 */
package ru.bravania.app.feature.device.settings.notifications

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentNotificationsBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.pushnotification.isFullyEnabled
import ru.bravania.app.pushnotification.openSystemNotificationsSettings
import ru.bravania.app.ui.BottomDividerDecoration
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.SaveLoadResult
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest
import ru.bravania.lib.stdlibpermissionsandroid.notificationPermissions

private const val NULL = -1L
private const val TAG = "NotificationsFragment"
private const val BOTTOM_MARGIN = 24

class NotificationsFragment : Fragment(), Listener {

    private val args: NotificationsFragmentArgs by navArgs()

    /**
     * The value is lazy because requireActivity works only once the fragment is attached.
     */
    private val notificationManager by lazy { NotificationManagerCompat.from(requireActivity().applicationContext) }
    private lateinit var binding: FragmentNotificationsBinding
    private lateinit var viewModelFactory: NotificationsViewModelFactory
    private lateinit var viewModel: NotificationsViewModel
    private lateinit var viewAdapter: NotificationsAdapter
    /**
     * This flag is set only by the done menu item and the save dialog button, and onFinished
     * clears it after use. As a result, the permission launch when the screen opens never saves by
     * itself.
     */
    private var saveRequested = false
    /**
     * The screen keeps at most one dialog reference, and each dialog builder dismisses the
     * previous one before showing its own.
     */
    private var dialog: AlertDialog? = null

    private lateinit var notificationsPermission: PermissionsRequester

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The same callback serves both the granted and the denied result. It checks
        // areNotificationsEnabled itself, so the outcome depends on the system state and not on
        // which callback fired.
        val onFinished = {
            if (saveRequested) {
                if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                    viewModel.save()
                } else {
                    showNotificationsDisabledDialog()
                }
                saveRequested = false
            }
        }
        // The requester is built in onAttach so it exists before any launch() call in
        // onActivityCreated or in the click handlers.
        notificationsPermission = constructPermissionsRequest(
            notificationPermissions,
            onShowRationale = {
                showNotificationsDisabledDialog()
            },
            onPermissionDenied = onFinished,
            onNeverAskAgain = {
                showNotificationsDisabledDialog()
            },
            requiresPermission = onFinished
        )
        // The callback is tied to this fragment's lifecycle and starts enabled, so while the
        // fragment is active every back press goes to the view model.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A deviceId of -1 means no id was passed, so the fragment fails fast instead of building
        // a component for it.
        if (args.deviceId == -1L) throw IllegalStateException("invalid deviceId: ${args.deviceId}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A new subcomponent is built for each fragment with this device id and a name provider.
        // The factory then scopes the view model to this fragment.
        viewModelFactory = requireActivity().getDeviceFeatureComponent().notificationsViewComponent.deviceId(args.deviceId)
            .nameProvider(StringNameProviderImpl(requireContext().applicationContext))
            .build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(NotificationsViewModel::class.java)
        binding.viewModel = viewModel

        // The handler returns true for every item, including unknown ids, so every menu click
        // counts as consumed.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.action_settings ->
                    requireContext().openSystemNotificationsSettings()
                R.id.action_done -> {
                    saveRequested = true
                    notificationsPermission.launch()
                }
            }
            return@setOnMenuItemClickListener true
        }
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackPressed()
        }
        // A null value counts as not in progress and closes the progress dialog.
        viewModel.inProgress.observe(viewLifecycleOwner, {
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        })
        // Only Success and Error produce a toast, and any other result is ignored.
        viewModel.command.observe(viewLifecycleOwner, { result ->
            when (result) {
                is SaveLoadResult.Success -> showShortToast(ru.bravania.app.R.string.save_msg)
                is SaveLoadResult.Error -> showShortToast(result.msg)
            }
        })
        viewModel.dataChanged.observe(viewLifecycleOwner, {
            // The menu is inflated in onViewCreated, which runs before this callback, so the done
            // item exists when its visibility is toggled.
            binding.toolbar.menu?.findItem(R.id.action_done)?.isVisible = it
        })
        viewModel.saveItemsDialog.observe(viewLifecycleOwner, {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.save_modified_list_title)
                .setCancelable(false)
                .setPositiveButton(R.string.save) { dialog, _ ->
                    saveRequested = true
                    notificationsPermission.launch()
                    dialog.dismiss()
                }
                .setNegativeButton(ru.bravania.app.R.string.cancel) { dialog, _ ->
                    viewModel.onRestoreItems()
                    dialog.dismiss()
                }
                .show()
        })

        observeNotificationList()
        observeDisabledItemClick()

        // This first launch runs with saveRequested false, so it only asks for permission when the
        // screen opens.
        notificationsPermission.launch()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    // Disables items whose system notification channel exists but is not fully enabled
    private fun observeNotificationList() {
        // A channel matches an item only when the channel name equals the item name. For example,
        // an item named Alarms whose channel Alarms is not fully enabled is disabled by its id.
        // Items without a matching channel stay unchanged, and nothing happens below Android O. A
        // null list throws because of the !! operator.
        viewModel.notifications.observe(viewLifecycleOwner, { notifications ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notifications!!.forEach { notif ->
                    notificationManager.notificationChannels.firstOrNull { channel -> channel.name == notif.name }
                        ?.takeUnless { channel -> channel.isFullyEnabled(notificationManager) }
                        ?.let { viewModel.disableNotificationItem(notif.id) }
                }
            }
        })
    }

    private fun observeDisabledItemClick() {
        // A null name throws because of the !! operator.
        viewModel.onDisabledItemClick.observe(viewLifecycleOwner, { name ->
            showNotificationChannelDisabledDialog(name!!)
        })
    }

    private fun showNotificationChannelDisabledDialog(name: String) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(getString(ru.bravania.app.R.string.channel_disabled_description).format(name))
            .setPositiveButton(ru.bravania.app.R.string.ok, null)
            .apply {
                // A settings shortcut is offered only on O and later. Older versions get a plain
                // close button.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setNegativeButton(R.string.dialog_settings) { _, _ ->
                        requireContext().openSystemNotificationsSettings()
                    }
                } else {
                    setNegativeButton(ru.bravania.app.R.string.close, null)
                }
            }
            .show()
    }

    private fun showNotificationsDisabledDialog() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(ru.bravania.app.R.string.notification_permission_denied_dialog_title)
            .setPositiveButton(R.string.save) { _, _ ->
                viewModel.save()
            }.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setNegativeButton(R.string.dialog_settings) { _, _ ->
                        requireContext().openSystemNotificationsSettings()
                    }
                } else {
                    setNegativeButton(ru.bravania.app.R.string.close, null)
                }
            }
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.inflateMenu(R.menu.notifications_menu)
        // The adapter is created here, before onActivityCreated sets viewModel. Row clicks reach
        // onItemClick, which needs the view model.
        viewAdapter = NotificationsAdapter(this as Listener)
        with(binding.recyclerView) {
            adapter = viewAdapter
            addItemDecoration(BottomDividerDecoration(requireContext()))
            addItemDecoration(BottomMarginDecoration(requireContext(), BOTTOM_MARGIN))
        }
    }

    override fun onItemClick(position: Int, item: ItemNotification) {
        // The view model acts on the item alone, and the position is not used.
        viewModel.onItemClick(item)
    }

}
