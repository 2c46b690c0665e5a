/*
 * Shows a dialog listing every UpdateReason as a checkable row, with the passed index checked,
 * plus buttons that open system settings pages. It builds the row list, obtains a child component
 * from the parent fragment's component to get the view model factory, and forwards row taps to the
 * view model. When the view model emits an accepted selection, the dialog posts it as a fragment
 * result and closes. It must be opened through show, because onViewCreated requires both the index
 * argument and a parent fragment.
 */
package ru.bravania.app.feature.appsettings.widget

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentDialogUpdateReasonBinding
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

/**
 * Serves as the fragment tag passed in show as well as the log tag.
 */
private const val TAG = "WidgetUpdateReasonDialogFragment"

private const val EXTRA_SELECTED_INDEX = "selected_index"

private const val REQUEST_KEY = "widgetUpdateReason"
private const val RESULT_SELECTED_UPDATE_REASON = "selectedUpdateReason"

private const val PACKAGE_SCHEME = "package"

/**
 * Lets the user pick how the widget is refreshed. The picked reason goes back to the parent
 * [WidgetSettingsFragment] as a fragment result under "widgetUpdateReason"; its id is the ordinal of
 * the reason, which the settings view model reads as an index.
 */
class WidgetUpdateReasonDialogFragment : DialogFragment(), UpdateReasonListener {

    private lateinit var binding: FragmentDialogUpdateReasonBinding
    private lateinit var viewModelFactory: WidgetUpdateReasonViewModelFactory
    private lateinit var viewModel: WidgetUpdateReasonViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Makes the dialog window's default background transparent, leaving the look to the
        // inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_update_reason, container, false)
        // Needed for the binding to follow LiveData values bound in the layout.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter receives this fragment as its UpdateReasonListener, so a row tap arrives in
        // onItemClick below.
        binding.recyclerView.adapter = UpdateReasonAdapter(this)
        binding.cancel.setOnClickListener { dismiss() }
        binding.backgroundSettings.setOnClickListener { openApplicationSettings() }
        binding.batteryOptimizationSettings.setOnClickListener { openBatteryOptimizationSettings() }

        // getInt returns 0 when the argument is absent, which would check the first reason.
        val selectedIndex = requireArguments().getInt(EXTRA_SELECTED_INDEX)
        // A new child component is built on each view creation with the freshly built list.
        viewModelFactory = requireParentFragment().widgetSettingsComponent
            .updateReasonComponent
            .list(buildUpdateReasons(selectedIndex))
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(WidgetUpdateReasonViewModel::class.java)
        binding.viewModel = viewModel

        // parentFragmentManager is the manager the dialog was shown in, the parent's child manager
        // when opened through show, so the result under REQUEST_KEY reaches the parent's listener
        // before the dialog closes.
        viewModel.onAccept.observe(viewLifecycleOwner) { selected ->
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY, bundleOf(RESULT_SELECTED_UPDATE_REASON to selected)
            )
            dismiss()
        }
    }

    override fun onItemClick(item: ItemUpdateReason) {
        viewModel.onItemClick(item)
    }

    /**
     * One row per UpdateReason in declaration order, so the id of a row is its reason's ordinal.
     */
    private fun buildUpdateReasons(selectedIndex: Int): List<ItemUpdateReason> =
        UpdateReason.values().map { reason ->
            ItemUpdateReason(
                id = reason.ordinal,
                title = getString(reason.titleRes()),
                reason = reason,
                checked = reason.ordinal == selectedIndex,
            )
        }

    /**
     * An exhaustive when over the enum: adding an UpdateReason constant fails compilation until it
     * gets a title.
     */
    private fun UpdateReason.titleRes(): Int = when (this) {
        UpdateReason.PERIODICALLY -> R.string.widget_update_periodically
        UpdateReason.MANUALLY -> R.string.widget_update_manually
        UpdateReason.BY_EVENTS -> R.string.widget_update_by_events
        UpdateReason.COMBINED -> R.string.widget_update_combined
    }

    private fun openApplicationSettings() {
        // The data uri package:<this app's package name> makes the details page open for this app.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts(PACKAGE_SCHEME, requireContext().packageName, null))
        startSettings(intent)
    }

    private fun openBatteryOptimizationSettings() {
        startSettings(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
    }

    /**
     * If no activity handles the intent, the error is only logged and the dialog stays open; other
     * exceptions still propagate.
     */
    private fun startSettings(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            SLog.e(TAG, "[startSettings] failed: %s", e)
        }
    }

    companion object {

        /**
         * Shown in the parent's child fragment manager, so the result reaches the parent's
         * listener and requireParentFragment() resolves to it.
         */
        fun show(parent: Fragment, selectedIndex: Int) {
            // The index travels in the arguments so it survives recreation and is read again in
            // onViewCreated.
            WidgetUpdateReasonDialogFragment()
                .apply { arguments = bundleOf(EXTRA_SELECTED_INDEX to selectedIndex) }
                .show(parent.childFragmentManager, TAG)
        }
    }
}
