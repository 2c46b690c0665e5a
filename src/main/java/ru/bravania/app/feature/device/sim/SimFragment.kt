/*
 * Shows a device's SIM cards, passes most user actions to SimViewModel and renders what it emits.
 * The binding is inflated in onCreateView, and view listeners are wired in onViewCreated. The view
 * model is created in onActivityCreated, where the observe functions subscribe to its LiveData.
 * Clicks from the list adapter arrive through the SimListener overrides, and pull-to-refresh
 * arrives through onRefresh. Results come back as toasts, a tariff dialog, menu item visibility,
 * or SMS and browser activities being launched.
 */
package ru.bravania.app.feature.device.sim

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentSimCardsBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.sim.model.DeviceIdNotFoundException
import ru.bravania.app.feature.device.sim.model.FailedToConnectTariff
import ru.bravania.app.feature.device.sim.model.NotAllowedInDemoException
import ru.bravania.app.feature.device.sim.model.SimInfo
import ru.bravania.app.feature.device.sim.model.SimNumberImpl
import ru.bravania.app.ui.setColors
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.openSmsApp
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.android.startActivityByUrl
import ru.bravania.lib.std.mvvm.of
import ru.bravania.sdk.settings.domain.model.SupportedTariff

private const val EMPTY_STRING = ""
private const val TAG = "SimFragment"

class SimFragment : Fragment(),
    SimListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * The tariff confirmation dialog now on screen, if any. It is kept so a new emission can
     * replace it and onDestroyView can dismiss it.
     */
    private var dialog: AlertDialog? = null
    private lateinit var binding: FragmentSimCardsBinding
    /**
     * Set only in onActivityCreated. The click and back listeners registered earlier read it only
     * when they fire, so they rely on that step having run.
     */
    private lateinit var viewModel: SimViewModel
    private lateinit var viewModelFactory: SimViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed when the fragment is destroyed. Back presses go to
        // the view model instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        viewModel.onBackPressed()
                    }
                })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_sim_cards,
                container,
                false)
        // Lets LiveData bound in the layout update the views while this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        return with(binding) {
            toolbar.apply {
                // The menu is inflated here, before onActivityCreated subscribes
                // observeDeviceInfo, so the findItem calls there find these items.
                inflateMenu(R.menu.sim_menu)
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.refresh_balance_action -> this@SimFragment.viewModel.onUpdateBalance()
                        R.id.edit_sim_number_action -> this@SimFragment.viewModel.navigateToDeviceInfo()
                        R.id.sim_xml_settings_action -> this@SimFragment.viewModel.navigateToSimSettings()
                    }
                    // Every click is reported as handled, including item ids that match none of
                    // the branches above.
                    return@setOnMenuItemClickListener true
                }
                setNavigationOnClickListener { this@SimFragment.viewModel.onBackPressed() }
                overflowIcon = ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_toolbar_more_vert)
            }

            simList.apply {
                adapter = SimAdapter(this@SimFragment)
            }
            swipeToRefresh.apply {
                setOnRefreshListener(this@SimFragment)
                setColors()
            }
            plansLink.apply {
                text = HtmlCompat.fromHtml(getString(R.string.sim_plans_link_description),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
                val url = getString(R.string.sim_plans_link_url)
                // A blank configured URL hides the link and leaves it without a click listener.
                visibility = if (url.isBlank()) View.GONE else View.VISIBLE

                if (url.isNotBlank()) {
                    setOnClickListener {
                        requireContext().startActivityByUrl(url)
                            .onFailure {
                                // If no activity can open the URL, the failure goes to the shared
                                // not-found message instead of crashing the click.
                                defaultActivityNotFoundMessage(requireContext(), it)

                            }
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A new component is built each time this runs, and its factory produces the SimViewModel
        // bound to the layout.
        viewModelFactory = requireActivity().getDeviceFeatureComponent()
            .simCardsComponent
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(SimViewModel::class.java)
        binding.viewModel = viewModel
        // Each observer uses viewLifecycleOwner, which already exists because onViewCreated has
        // run. The observers stop when the view is destroyed.
        return with(viewModel) {
            observeBalanceRefreshing()
            observeDeviceInfo()
            observeSimError()
            observeShowTariffConfirmDialog()
            observeSendSmsCommand()
            observeProgress()
            observeMakePaymentClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume the view model decides whether a balance refresh is due.
        viewModel.updateBalanceIfNeeded()
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive the view it was opened from. The field is
        // cleared so no stale window is kept.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observeBalanceRefreshing() {
        return viewModel.balanceRefreshing.observe(viewLifecycleOwner) { refreshing ->
            binding.swipeToRefresh.isRefreshing = refreshing
        }
    }

    private fun observeDeviceInfo() {
        return viewModel.deviceInfo.observe(viewLifecycleOwner) { deviceInfo ->
            SLog.d("SimFragment", "[observeDeviceInfo] device info: %s", deviceInfo)
            with(binding) {
                // When balance refresh is not allowed, both pull-to-refresh and the refresh menu
                // item are disabled. A shared device hides the edit-number item.
                swipeToRefresh.isEnabled = deviceInfo.balanceRefreshAllowed
                with(toolbar) {
                    menu.findItem(R.id.refresh_balance_action).isVisible =
                            deviceInfo.balanceRefreshAllowed
                    menu.findItem(R.id.edit_sim_number_action).isVisible =
                            !deviceInfo.deviceShared
                    menu.findItem(R.id.sim_xml_settings_action).isVisible =
                            deviceInfo.settingsAllowed
                    invalidateMenu()
                }
            }
        }
    }

    private fun observeSimError() {
        viewModel.error.observe(viewLifecycleOwner) { error ->
            val messageId = when (error) {
                is NotAllowedInDemoException -> ru.bravania.app.R.string.demo_exception
                is FailedToConnectTariff -> R.string.connect_tariff_error_message
                // Nothing is shown for a missing device id.
                is DeviceIdNotFoundException -> return@observe
            }
            // The when has no else branch, so it compiles only while its three branches cover
            // every error type. A missing device id returns before this toast.
            showShortToast(messageId)
        }
    }

    private fun observeShowTariffConfirmDialog() {
        viewModel.showTariffConfirmDialog.observe(viewLifecycleOwner) { (deviceInfo, supportedTariff) ->
            dialog?.dismiss()
            // The earlier dialog is dismissed just above, so the field holds at most one dialog.
            // The positive button sends the deviceInfo and supportedTariff captured from this
            // emission to onTariffConfirmed.
            dialog = AlertDialog.Builder(requireContext())
                .setTitle(supportedTariff.name)
                .setMessage(R.string.tariff_payment_hint)
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.discount_button_text) { dialog, _ ->
                    viewModel.onTariffConfirmed(deviceInfo, supportedTariff)
                    // Closed only after the view model has been told of the confirmation.
                    dialog.dismiss()
                }.show()
        }
    }

    private fun observeSendSmsCommand() {
        // Opens the SMS app with the command's phone and code. If no app can handle it, the
        // not-found message is shown.
        return viewModel.sendSmsCommand.observe(viewLifecycleOwner) { command ->
            requireContext().openSmsApp(command.phone, command.code)
                .onFailure { defaultActivityNotFoundMessage(requireContext(), it) }
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            when (it) {
                // The progress dialog goes through childFragmentManager, so it belongs to this
                // fragment rather than the activity.
                true -> ProgressDialogFragment.open(childFragmentManager)
                false -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeMakePaymentClicked() {
        // Each URL the view model posts is opened in an external activity. A failure shows the
        // same message as the plans link.
        viewModel.openUrl.observe(viewLifecycleOwner) { url ->
            requireContext().startActivityByUrl(url)
                .onFailure { defaultActivityNotFoundMessage(requireContext(), it) }
        }
    }

    /**
     * Adapter callbacks like this one only forward the tapped SimInfo to the view model.
     */
    override fun onMakePaymentClick(item: SimInfo) {
        viewModel.onMakePaymentClick(item)
    }

    override fun onDailyPaymentClick(item: SimInfo) {
        viewModel.onDailyPaymentClick(item)
    }

    override fun onTariffClick(item: SimInfo, tariff: SupportedTariff) {
        viewModel.onTariffClick(item, tariff)
    }

    override fun onHideErrorClick() {
        viewModel.onHideErrorClick()
    }

    override fun onHelpButtonClick(item: SimInfo) {
        viewModel.onHelpButtonClick(item)
    }

    override fun onCopyPhoneClick(item: SimInfo) {
        val phone = item.phone
        // Only a SimNumberImpl can be copied. If its clipboard service is available, the number is
        // placed on the clipboard and the success string is chosen. A missing context, a missing
        // clipboard or any other phone type all yield the unable-to-copy string.
        val result = when (phone) {
            is SimNumberImpl -> {
                (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.run {
                    // A plain-text clip with an empty label that holds just the number.
                    setPrimaryClip(ClipData.newPlainText("", phone.number))
                    ru.bravania.app.R.string.copied_to_clipboard_phone
                } ?: ru.bravania.app.R.string.unable_to_copy_phone_number
            }
            else -> ru.bravania.app.R.string.unable_to_copy_phone_number
        }
        showShortToast(result)
    }

    override fun onRefresh() {
        // Pull-to-refresh takes the same path as the refresh menu item.
        viewModel.onUpdateBalance()
    }
}
