/*
 * Screen that lists telemetry types, lets the user drag them into a new order and confirm the
 * choice from the toolbar. The view is inflated with data binding in onCreateView. The list, drag
 * helper, decorations and toolbar are wired in onViewCreated. The view model is fetched in
 * onActivityCreated, scoped to the activity so other screens of that activity share it. Reorders
 * flow from the touch callback to IndicatorsAdapter and then to the view model, and the save
 * action calls onIndicatorsSelectionConfirmed.
 */
package ru.bravania.app.feature.widgetconfig.telemetry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import ru.bravania.app.feature.widgetconfig.R
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetConfigTelemetryListBinding
import ru.bravania.app.feature.widgetconfig.settingsComponent
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModelFactory
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.app.ui.SingleDividerDecoration
import ru.bravania.app.ui.TitleDecoration
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.mvvm.of

class TelemetryListFragment : Fragment() {

    private lateinit var binding: FragmentWidgetConfigTelemetryListBinding
    private lateinit var settingsViewModel: WidgetSettingsViewModel
    private lateinit var settingsViewModelFactory: WidgetSettingsViewModelFactory
    private lateinit var telemetryAdapter: IndicatorsAdapter

    /**
     * Built on first use in onViewCreated. The callback looks up the adapter from the RecyclerView
     * on every move, so drags have an effect only while that adapter is an IndicatorsAdapter.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(TelemetryTypeItemTouchCallback())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_widget_config_telemetry_list,
            container,
            false
        )
        // Lets observable data bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dividerColor = view.context.getThemeColor(ru.bravania.app.R.attr.dividerColor)
        // The lambda reads settingsViewModel only when a move is reported, so that field needs to
        // be set only by the time the user drags, which onActivityCreated does.
        telemetryAdapter = IndicatorsAdapter(
            onRearranged = { indicators ->
                settingsViewModel.onIndicatorsSelected(indicators)
            }
        )
        binding.recyclerView.apply {
            adapter = telemetryAdapter
            itemTouchHelper.attachToRecyclerView(this)
            // The decorations work on fixed adapter positions. Titles are tied to positions 0 and
            // 3, and position 2 is skipped by the regular divider and given the single divider
            // instead.
            addItemDecoration(
                DividerDecoration(
                    context = context,
                    skipPosition = DIVIDER_SKIP_POSITION,
                    startMargin = DIVIDER_START_MARGIN,
                    color = dividerColor,
                )
            )
            addItemDecoration(
                SingleDividerDecoration(context, color = dividerColor, predicate = { it == SINGLE_DIVIDER_POSITION })
            )
            addItemDecoration(
                TitleDecoration(
                    context,
                    position = SELECTED_INDICATORS_TITLE_POSITION,
                    text = getString(R.string.widgetconfig_selected_indicators)
                )
            )
            addItemDecoration(
                TitleDecoration(
                    context,
                    position = OTHER_INDICATORS_TITLE_POSITION,
                    text = getString(R.string.widgetconfig_other_indicators)
                )
            )
        }
        binding.toolbar.inflateMenu(R.menu.telemetry_list_menu)
        // Every menu item click is reported as handled, and only the save item does anything.
        binding.toolbar.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.action_save -> settingsViewModel.onIndicatorsSelectionConfirmed()
                else -> {
                }
            }
            true
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val component = requireActivity().settingsComponent
        settingsViewModelFactory = component.widgetSettingsViewModelFactory
        settingsViewModel = settingsViewModelFactory
            .of(requireActivity())
            .get(WidgetSettingsViewModel::class.java)
        binding.settingsViewModel = settingsViewModel
    }
}

private const val SELECTED_INDICATORS_TITLE_POSITION = 0

private const val SINGLE_DIVIDER_POSITION = 2

private const val DIVIDER_SKIP_POSITION = 2

private const val DIVIDER_START_MARGIN = 52F

private const val OTHER_INDICATORS_TITLE_POSITION = 3
