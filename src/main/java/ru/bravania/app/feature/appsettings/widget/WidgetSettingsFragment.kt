/*
 * Screen for choosing how the home-screen widget updates. It shows a preview filled with fixed
 * sample values and can request that the system pin the widget. Views are inflated in onCreateView
 * and the preview text is set in onViewCreated. onActivityCreated then builds the Dagger view
 * component and obtains the view model from its factory. It binds the view model to both the
 * screen and the nested preview layout, then registers every LiveData observer. A picked update
 * reason comes back from the dialog as a fragment result and is passed to the view model by id.
 */
package ru.bravania.app.feature.appsettings.widget

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentWidgetSettingsBinding
import ru.bravania.app.feature.appsettings.getAppsettingsFeatureComponent
import ru.bravania.app.util.requestPinAppWidget
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.of

/**
 * Casts the receiver, so reading this from any fragment that is not a WidgetSettingsFragment
 * throws ClassCastException. Reading it before onActivityCreated has run throws
 * UninitializedPropertyAccessException, because viewComponent is lateinit.
 */
val Fragment.widgetSettingsComponent: WidgetSettingsViewComponent
    get() {
        val widgetSettingsFragment = this as WidgetSettingsFragment
        return widgetSettingsFragment.viewComponent
    }

/**
 * Sample strings that are formatted into the preview's string resources, so the preview shows
 * filled-in values instead of live data.
 */
private const val PREVIEW_BALANCE_VALUE = "100"
private const val PREVIEW_CURRENCY_VALUE = "₽"
private const val PREVIEW_BATTERY_VALUE = "12.1"
private const val PREVIEW_TEMP_VALUE = "90"
private const val PREVIEW_WEABSTO_VALUE = "10"

class WidgetSettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView; every later callback depends on it being set.
     */
    private lateinit var binding: FragmentWidgetSettingsBinding

    private lateinit var viewModelFactory: WidgetSettingsViewModelFactory
    private lateinit var viewModel: WidgetSettingsViewModel
    /**
     * Internal so the widgetSettingsComponent extension can read it; it is assigned only in
     * onActivityCreated.
     */
    internal lateinit var viewComponent: WidgetSettingsViewComponent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_widget_settings, container, false)
        // Lets LiveData expressions in the layout update with the fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        setWidgetPreviewValues()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The component must be built before the factory and view model below can be read from it.
        viewComponent = getAppsettingsFeatureComponent(requireActivity()).widgetSettingsViewComponent.build()
        viewModelFactory = viewComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(WidgetSettingsViewModel::class.java)
        binding.viewModel = viewModel
        // The preview is a nested binding with its own viewModel variable, so it has to be set
        // separately.
        binding.previewLayout.viewModel = viewModel

        observeProgress()
        observeError()

        observePreviewAlpha()

        observeUpdateReasonClick()
        observeUpdateReason()

        observeOnAddWidgetClick()
    }

    private fun observeProgress() {
        // A null value is treated as false and closes the progress dialog.
        viewModel.inProgress.observe(viewLifecycleOwner) { isProgress: Boolean? ->
            if (isProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            // ErrorResult variants other than these two are ignored.
            when (it) {
                is ErrorResult.Error -> {
                    showShortToast(it.msg)
                }
                is ErrorResult.DemoException -> {
                    showShortToast(ru.bravania.app.R.string.demo_exception)
                }
                else -> Unit
            }
        }

        // Results sent to childFragmentManager under this key and the "selectedUpdateReason"
        // bundle key are delivered here while the view lifecycle is active.
        childFragmentManager.setFragmentResultListener("widgetUpdateReason", viewLifecycleOwner) { _, bundle ->
            val selectedUpdateReason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("selectedUpdateReason", ItemSelectedUpdateReason::class.java)
            } else {
                bundle.getParcelable<ItemSelectedUpdateReason>("selectedUpdateReason")
            }
            // A null or ItemSelectedUpdateReasonEmpty result changes nothing; only
            // ItemSelectedUpdateReasonImpl passes its id on to the view model.
            if(selectedUpdateReason != null && selectedUpdateReason !is ItemSelectedUpdateReasonEmpty) {
                when (selectedUpdateReason) {
                    is ItemSelectedUpdateReasonEmpty -> Unit
                    is ItemSelectedUpdateReasonImpl -> viewModel.onUpdateReasonSelected(id = selectedUpdateReason.id)
                }
            }
        }

        // Fills the preview again with the same sample values, after the bindings have been set.
        bindWidgetPreview()
    }

    private fun observePreviewAlpha() {
        // Only the widget background's alpha is changed, so the preview text stays fully opaque.
        viewModel.previewAlpha.observe(viewLifecycleOwner) { alpha: Float? ->
            binding.previewLayout.widgetBackground.alpha = alpha!!
        }
    }

    private fun observeUpdateReasonClick() {
        // The enum ordinal is passed to the dialog to identify the current reason; for example,
        // the fourth constant, COMBINED, is passed as 3.
        viewModel.onUpdateReasonClick.observe(viewLifecycleOwner) { updateReason: UpdateReason ->
            WidgetUpdateReasonDialogFragment.show(this, updateReason.ordinal)
        }
    }

    private fun bindWidgetPreview() {
        with(binding.previewLayout) {
            rStartValue.text = getString(ru.bravania.widgetsync.R.string.widget_autostart_less_one_minute)
            webastoValue.text = getString(ru.bravania.widgetsync.R.string.widget_autostart_normal, PREVIEW_WEABSTO_VALUE)
            sim1BalanceValue.text = getString(ru.bravania.widgetsync.R.string.widget_balance_format, PREVIEW_BALANCE_VALUE, PREVIEW_CURRENCY_VALUE)
            batteryValue.text = getString(ru.bravania.widgetsync.R.string.widget_battery_voltage, PREVIEW_BATTERY_VALUE)
            engineTempValue.text = getString(ru.bravania.widgetsync.R.string.widget_temp_format, PREVIEW_TEMP_VALUE)
        }
    }

    private fun observeUpdateReason() {
        // Each of the four UpdateReason values sets its own pair of title and description strings.
        viewModel.updateReason.observe(viewLifecycleOwner) {
            when (it) {
                UpdateReason.PERIODICALLY -> {
                    binding.updateReason.text = resources.getString(R.string.widget_update_periodically)
                    binding.updateDescription.text = resources.getString(R.string.widget_update_periodically_desc)
                }
                UpdateReason.MANUALLY -> {
                    binding.updateReason.text = resources.getString(R.string.widget_update_manually)
                    binding.updateDescription.text = resources.getString(R.string.widget_update_manually_desc)
                }
                UpdateReason.BY_EVENTS -> {
                    binding.updateReason.text = resources.getString(R.string.widget_update_by_events)
                    binding.updateDescription.text = resources.getString(R.string.widget_update_by_events_desc)
                }
                UpdateReason.COMBINED -> {
                    binding.updateReason.text = resources.getString(R.string.widget_update_combined)
                    binding.updateDescription.text = resources.getString(R.string.widget_update_combined_desc)
                }
            }
        }
    }

    private fun observeOnAddWidgetClick() {
        // Each emission asks the system to pin the widget; the emitted value itself is not used.
        viewModel.onAddWidgetClick.observe(viewLifecycleOwner) { unit ->
            requireContext().requestPinAppWidget()
        }
    }

    /**
     * Each call formats the sample constants into the widget's string resources; for example, the
     * balance line gets "100" and "₽".
     */
    private fun setWidgetPreviewValues() {
        with(binding.previewLayout) {
            rStartValue.text = getString(ru.bravania.widgetsync.R.string.widget_autostart_less_one_minute)
            webastoValue.text = getString(ru.bravania.widgetsync.R.string.widget_autostart_normal, PREVIEW_WEABSTO_VALUE)
            sim1BalanceValue.text = getString(ru.bravania.widgetsync.R.string.widget_balance_format, PREVIEW_BALANCE_VALUE, PREVIEW_CURRENCY_VALUE)
            batteryValue.text = getString(ru.bravania.widgetsync.R.string.widget_battery_voltage, PREVIEW_BATTERY_VALUE)
            engineTempValue.text = getString(ru.bravania.widgetsync.R.string.widget_temp_format, PREVIEW_TEMP_VALUE)
        }
    }
}
