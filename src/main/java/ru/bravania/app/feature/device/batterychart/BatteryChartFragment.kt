/*
 * Shows a battery history bar chart for a chosen period and, under it, a list with the details of
 * the tapped bar. Layout and chart setup happen in onViewCreated. The view model is created in
 * onActivityCreated and only then are its LiveData streams observed, so every observer and the
 * back handler rely on that order. History emissions are turned into one full-height bar per item,
 * with the item's data attached to the entry. Selecting a bar fills the adapter and shows the
 * list. Toolbar presets go straight to the view model, while a custom range comes back through the
 * "period" fragment result.
 */
package ru.bravania.app.feature.device.batterychart

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.dialog.model.ItemSelectedPeriod
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.dialog.model.PeriodPickerParams
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.batterychart.model.BarBattery
import ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistoryEmpty
import ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistoryFailed
import ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistoryImpl
import ru.bravania.app.feature.device.batterychart.model.ItemsDataSource
import ru.bravania.app.feature.device.batterychart.model.Period
import ru.bravania.app.feature.device.batterychart.ui.BatteryBarChartManager
import ru.bravania.app.feature.device.batterychart.ui.BatteryChartRenderer
import ru.bravania.app.feature.device.batterychart.ui.BatteryDateDecoration
import ru.bravania.app.feature.device.batterychart.ui.BatteryHistoryAdapter
import ru.bravania.app.feature.device.batterychart.ui.BatteryValueFormatter
import ru.bravania.app.feature.device.batterychart.ui.model.BatteryEntryData
import ru.bravania.app.feature.device.databinding.FragmentBatteryChartBinding
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.mvvm.of
import java.util.Calendar
import java.util.Date

private const val TAG = "BatteryChartFragment"

private const val EMPTY = ""

private const val DAY_MILLISECONDS = 86400000
private const val FIRST_POSITION = 0
/**
 * Bottom margin passed to BottomMarginDecoration for the history list.
 */
private const val BATTERY_ITEMS_MARGIN_BOTTOM = 96
private const val BATTERY_ITEM_MARGIN_START = 75f
/**
 * Duration passed to animateX, which MPAndroidChart reads as milliseconds.
 */
private const val CHART_ANIMATION_DURATION = 400
/**
 * Bars sit at integer x positions (0, 1, 2, ...), so a width of one x unit makes neighbouring bars
 * touch with no gap.
 */
private const val BAR_WIDTH = 1f

class BatteryChartFragment : Fragment(), OnChartValueSelectedListener {

    private lateinit var viewModel: BatteryChartViewModel
    private lateinit var binding: FragmentBatteryChartBinding
    private lateinit var viewAdapter: BatteryHistoryAdapter
    private lateinit var viewModelFactory: BatteryChartViewModelFactory

    private lateinit var axisValueFormatter: IndexAxisValueFormatter
    private lateinit var axisLeftValueFormatter: ValueFormatter

    /**
     * Lazy because requireContext() only works once the fragment is attached. The first read
     * happens in setupBatteryChart during onViewCreated.
     */
    private val defaultColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.dateColor)
    }

    private val gridLineColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.battery_grid_line_color)
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)

        // The callback is tied to this fragment's lifecycle and reads viewModel only when back is
        // pressed. Back is therefore routed to the view model instead of the default pop, and it
        // assumes onActivityCreated has already assigned viewModel.
        requireActivity().onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        viewModel.onBackPressed()
                    }
                }
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_battery_chart,
                container,
                false
        )

        // Lets LiveData used in layout binding expressions follow the view lifecycle rather than
        // the fragment's, so nothing updates a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        viewAdapter = BatteryHistoryAdapter()
        // Both formatters must exist before setupBatteryChart hands them to the chart. showHistory
        // later replaces axisValueFormatter.values in place to change the x labels without
        // reinstalling the formatter.
        axisValueFormatter = IndexAxisValueFormatter()
        axisLeftValueFormatter = BatteryValueFormatter(requireContext())

        setupBatteryChart(binding.chartBattery)

        /**
         * Установка слушателя изменения кастомного периода выборки данных
         */
        parentFragmentManager.setFragmentResultListener("period",
                viewLifecycleOwner) { _, bundle ->

            /**
             * Обработка результата выбора кастомного периода выборки данных
             */
            val periodSelected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used. Older versions fall back to the
                // deprecated untyped call below.
                bundle.getParcelable(
                        "selectedPeriod",
                        ItemSelectedPeriod::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<ItemSelectedPeriod>("selectedPeriod")
            }

            // A missing parcelable is ignored. A concrete period starts a custom-range load, and
            // an empty one goes to the cancel path.
            when (periodSelected) {
                null -> return@setFragmentResultListener
                is ItemSelectedPeriodImpl -> onPeriodSelected(
                        fromDate = periodSelected.beginDate,
                        toDate = periodSelected.endDate
                )
                is ItemSelectedPeriodEmpty -> onPeriodCanceled()
            }
        }

        val context = requireContext()
        // The divider colour comes from the app theme attribute, so it follows the active theme
        // rather than a fixed colour resource.
        val dividerColorVariant = context.getThemeColor(ru.bravania.app.R.attr.dividerColorVariant)

        binding.batteryHistory.apply {
            adapter = viewAdapter
            addItemDecoration(
                    DividerDecoration(
                            context = requireContext(),
                            startMargin = BATTERY_ITEM_MARGIN_START,
                            color = dividerColorVariant
                    )
            )
            addItemDecoration(BatteryDateDecoration(context = requireContext()))
            addItemDecoration(
                    BottomMarginDecoration(
                            context = context,
                            bottomMargin = BATTERY_ITEMS_MARGIN_BOTTOM
                    )
            )

            // Скроллим историю к первому элементу
            viewAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Any insertion, such as a new bar's data set through setData, scrolls the list
                // back to its first row.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    scrollToPosition(FIRST_POSITION)
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // A fresh subcomponent is built on each call, and only its view model factory is kept.
        viewModelFactory =
                requireActivity().getDeviceFeatureComponent().batteryChartComponent.build()
                        .viewModelFactory

        viewModel = viewModelFactory.of(this).get(BatteryChartViewModel::class.java)
        // Assigned after the view model exists so that layout expressions bound to it see a
        // non-null value.
        binding.viewModel = viewModel

        with(binding.toolbar) {

            // Preset menu items pick a fixed Period. The "other" item only asks the view model to
            // start custom selection, which comes back through onPeriodClick. The listener returns
            // true for every item, known or not.
            setOnMenuItemClickListener { menuItem ->

                when (menuItem?.itemId) {
                    R.id.action_calendar_day -> viewModel.onPeriodSelected(
                            Period.DAY
                    )
                    R.id.action_calendar_week -> viewModel.onPeriodSelected(
                            Period.WEEK
                    )
                    R.id.action_calendar_month -> viewModel.onPeriodSelected(
                            Period.MONTH
                    )
                    R.id.action_calendar_other -> viewModel.onPeriodSelection()
                }

                true
            }

            setNavigationOnClickListener { viewModel.onBackPressed() }
            title = context.getString(R.string.chart_battery_title)

        }

        // These must run after viewModel is assigned above, because each one subscribes to its
        // LiveData.
        observeHistory()
        observePeriodClick()
        observeProgress()
    }

    private fun observeHistory() {

        viewModel.batteryHistory.observe(viewLifecycleOwner) { items ->
            SLog.v(TAG, "[observeHistory] items = %s", items)

            // Hidden on every emission because any earlier bar selection belongs to the old data.
            // The list reappears only when a new bar is tapped.
            binding.batteryHistory.visibility = View.GONE

            when (items) {
                is ItemsBatteryHistoryImpl -> showHistory(items)
                is ItemsBatteryHistoryEmpty -> Toast.makeText(requireContext(),
                        R.string.chart_empty_data_text,
                        Toast.LENGTH_LONG
                ).show()
                is ItemsBatteryHistoryFailed -> {
                    Toast.makeText(requireContext(), R.string.error_load_data_msg,
                            Toast.LENGTH_LONG
                    ).show()
                    // On a load failure the error toast is shown and the screen then leaves
                    // through the same path as a back press.
                    viewModel.onBackPressed()
                }
            }
        }
    }

    /**
     * Rebuilds the chart from one successful history result. Bars, y bounds, x labels and limit
     * lines are all replaced, so nothing from the previous period remains.
     */
    private fun showHistory(items: ItemsBatteryHistoryImpl) {

        val barEntries = toBarEntries(
                items = items.items,
                maxValue = items.info.maxValue
        )

        val dataSet = toDataSet(barEntries)
        val data = toData(dataSet)

        binding.chartBattery.run {
            clear()
            this.data = data

            // Limit lines are cleared before the autostart and critical lines are added again.
            // Without this, each reload would stack more lines.
            axisLeft.removeAllLimitLines()
            axisLeft.axisMaximum = items.info.maxValue
            axisLeft.axisMinimum = items.info.minValue

            // Label i is the descShort of item i, which matches the bar at x = i created in
            // toBarEntries.
            axisValueFormatter.values = items.items.map(BarBattery::descShort).toTypedArray()
            showAutostartValueData(this, items.autostartByBatteryValue)
            showCriticalValueData(this, items.criticalValue)
            animateX(CHART_ANIMATION_DURATION)
            invalidate()
        }

        when (items.source) {
            ItemsDataSource.ACTUAL -> SLog.v(TAG, "[showHistory] show actual data")
            ItemsDataSource.OUTDATED -> {
                Toast.makeText(requireContext(), R.string.chart_data_outdated_text,
                        Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * A null value hides the autostart info block and draws no line. Otherwise it shows the
     * formatted voltage and adds a limit line in the autostart colour.
     */
    private fun showAutostartValueData(chart: BarChart, value: Float?) {
        if (value == null) {
            binding.autostartValueInfo.visibility = View.GONE
            return
        }

        binding.autostartValueInfo.visibility = View.VISIBLE
        binding.autostartValue.text = requireContext().getString(R.string.chart_voltage, value)

        val color = ContextCompat.getColor(requireContext(), R.color.battery_autostart_color)
        BatteryBarChartManager.setBatteryChartLimitLine(chart, value, color)
    }

    /**
     * Mirrors showAutostartValueData for the critical threshold, using the limit colour.
     */
    private fun showCriticalValueData(chart: BarChart, value: Float?) {
        if (value == null) {
            binding.criticalValueInfo.visibility = View.GONE
            return
        }

        binding.criticalValueInfo.visibility = View.VISIBLE
        binding.criticalValue.text = requireContext().getString(R.string.chart_voltage, value)

        val color = ContextCompat.getColor(requireContext(), R.color.battery_limit_color)
        BatteryBarChartManager.setBatteryChartLimitLine(chart, value, color)
    }

    private fun observePeriodClick() {

        // Opens the period picker on parentFragmentManager, the same manager where onViewCreated
        // listens for the "period" result. The allowed day span runs from minDate up to now.
        viewModel.onPeriodClick.observe(viewLifecycleOwner) { minDate ->
            PeriodPickerDialogFragment.open(
                    fragmentManager = parentFragmentManager,
                    params = PeriodPickerParams(
                            minDate = minDate,
                            maxDayGap = getMaxDayGap(minDate!!)
                    )
            )
        }
    }

    /**
     * Количество полных дней от [minDate] до текущего момента
     */
    private fun getMaxDayGap(minDate: Date): Int {
        // Integer division truncates partial days. If minDate is 36 hours ago, 129,600,000 ms /
        // 86,400,000 gives 1.
        val calendar = Calendar.getInstance()
        return ((calendar.timeInMillis - minDate.time) / 86_400_000).toInt()
    }

    private fun observeProgress() {

        // The progress dialog lives in the child fragment manager, so opening and closing it does
        // not touch the parent back stack.
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            when (inProgress) {
                true -> ProgressDialogFragment.open(childFragmentManager)
                false -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun setupBatteryChart(chart: BarChart) {
        // The custom renderer is installed before the shared initialisation, which then styles the
        // chart's axes with the given formatters and colours.
        chart.renderer = BatteryChartRenderer(chart)

        BatteryBarChartManager.initBatteryChart(
                chart = chart,
                xValueFormatter = axisValueFormatter,
                yValueFormatter = axisLeftValueFormatter,
                textColor = defaultColor,
                gridLineColor = gridLineColor
        )

        chart.setOnChartValueSelectedListener(this)
    }

    private fun toBarEntries(
            items: List<BarBattery>,
            maxValue: Float
    ): List<BarEntry> {

        // Every bar is given the same height, maxValue, so each bar fills the axis. The real
        // readings travel in BatteryEntryData for the renderer and for selection. For example,
        // three items with maxValue 14.5 give entries (0, 14.5), (1, 14.5) and (2, 14.5).
        return items.mapIndexed { index, item ->

            BarEntry(
                    index.toFloat(),
                    maxValue,
                    BatteryEntryData(
                            itemsBattery = item.batteryData,
                            prevBatteryEntry = item.prevBattery,
                            barColorId = R.color.battery_bar_color,
                            barColorEmptyId = R.color.battery_bar_color_empty,
                            barColorEnabledId = R.color.battery_bar_color_enabled,
                            lineColorId = R.color.battery_line_color,
                            lineColorDisabledId = R.color.battery_line_color_disabled,
                            fillDrawableId = R.drawable.gradient_battery,
                            fillDrawableEnabledId = R.drawable.gradient_battery_enabled,
                            fillDrawableDisabledId = R.drawable.gradient_battery_disabled
                    )
            )
        }
    }

    /**
     * The empty label means the data set has no visible legend name.
     */
    private fun toDataSet(entries: List<BarEntry>): BarDataSet =
            BarDataSet(entries, "")

    private fun toData(dataSet: BarDataSet): BarData =
            BarData(dataSet).apply {
                barWidth = BAR_WIDTH
                // Turns off MPAndroidChart's value labels, which would otherwise print each bar's
                // y value, the same maxValue on every bar.
                setDrawValues(false)
            }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry, or one whose data is not BatteryEntryData, is ignored and the current list
        // state stays as it is.
        val batteryData = e?.data as? BatteryEntryData
        batteryData?.let { data -> setSelectedBarData(data) }
    }

    private fun setSelectedBarData(
            data: BatteryEntryData
    ) {
        SLog.v(TAG, "[setSelectedBarData] data: %s", data)

        // Filling the adapter triggers the insert observer from onViewCreated, which scrolls the
        // list to the top. The view model is then told that the legend should reflect a visible
        // history.
        viewAdapter.setData(data.itemsBattery)
        viewModel.updateChartLegend(historyVisibility = true)
        binding.batteryHistory.visibility = View.VISIBLE
    }

    /**
     * Deselecting a bar reverses setSelectedBarData by updating the legend and hiding the list,
     * while the adapter keeps its last data.
     */
    override fun onNothingSelected() {
        viewModel.updateChartLegend(historyVisibility = false)
        binding.batteryHistory.visibility = View.GONE
    }

    private fun onPeriodSelected(
            fromDate: Date,
            toDate: Date
    ) {

        // Forwards the picker's range to the view model, which is expected to reload
        // batteryHistory for it.
        viewModel.onCustomPeriodSelected(
                from = fromDate,
                to = toDate
        )
    }

    private fun onPeriodCanceled() {

    }

    companion object {
        private const val TAG: String = "BatteryChartFragment"
    }
}
