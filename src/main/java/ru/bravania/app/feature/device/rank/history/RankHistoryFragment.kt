/*
 * Shows scoring history as a bar chart on a fixed 0–100 scale, with a dashed mean line and a
 * header that shows the chosen bar's percent and date. onCreateView inflates the binding, and
 * onViewCreated configures the chart and listens for the "period" fragment result.
 * onActivityCreated then builds the view model and attaches LiveData observers, so history,
 * progress and period-click events arrive only after the chart is ready. Bar taps and the first
 * load both go through setSelectedBarData, which fills the header from the ChartEntryData carried
 * by each bar.
 */
package ru.bravania.app.feature.device.rank.history

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.Date
import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.dialog.model.ItemSelectedPeriod
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentRankHistoryBinding
import ru.bravania.app.feature.device.rank.history.model.ChartEntryData
import ru.bravania.app.feature.device.rank.history.model.ItemScoringHistory
import ru.bravania.app.feature.device.rank.history.model.ItemsScoringHistoryImpl
import ru.bravania.app.feature.device.rank.history.ui.CustomBarChartRenderer
import ru.bravania.app.feature.device.rank.history.ui.SLBarChart
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.mvvm.of

/**
 * setup(YAxis) pins both Y axes to this range, so bars and the mean line use the same fixed 0–100
 * scale whatever the data holds.
 */
private const val MAX_PERCENT_VALUE = 100.0f
private const val MIN_PERCENT_VALUE = 0.0f
private const val DEFAULT_VIEW_PORT_OFFSET = 0.0f
/**
 * Entries sit one x unit apart (their list index), so a bar fills half of its slot.
 */
private const val BAR_WIDTH = 0.5f
/**
 * Used for both the X and Y animation, replayed on every history update.
 */
private const val CHART_ANIMATION_DURATION = 400
/**
 * toDataSet creates a single data set, so highlights always point at index 0.
 */
private const val DEFAULT_DATASET_INDEX = 0
private const val DEFAULT_STACK_INDEX = 0
/**
 * Converted to pixels with dpToPx where the mean line is built.
 */
private const val DASH_LENGTH_DP = 3.0f
private const val DASH_SPACE_LENGTH_DP = 1.0f
private const val DASH_PHASE = 0.0f
/**
 * With granularity 1, x labels fall only on whole-number positions, so each label maps to exactly
 * one entry index in axisValueFormatter.
 */
private const val GRANULARITY = 1.0f

/**
 * Registers itself as the chart's selection listener in setup(SLBarChart).
 */
class RankHistoryFragment : Fragment(), OnChartValueSelectedListener {

    private lateinit var viewModel: RankHistoryViewModel
    private lateinit var viewModelFactory: RankHistoryViewModelFactory

    /**
     * Lazy because requireContext() fails before attach; the first read happens in setup(XAxis)
     * during onViewCreated.
     */
    private val defaultColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.dateColor)
    }

    /**
     * One instance is set on the X axis in setup(XAxis); observeHistory later swaps its values
     * array, so new labels appear without setting the formatter again.
     */
    private lateinit var axisValueFormatter: IndexAxisValueFormatter
    private lateinit var binding: FragmentRankHistoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil
            .inflate<FragmentRankHistoryBinding>(inflater, R.layout.fragment_rank_history, container, false)
            .apply {
                // Lets binding expressions observe LiveData from the view model assigned in
                // onActivityCreated.
                lifecycleOwner = this@RankHistoryFragment
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setup, because setup(XAxis) reads this lateinit field and would throw
        // if it were unset.
        axisValueFormatter = IndexAxisValueFormatter()
        setup(binding.chartView)

        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed and
        // never fires against a stale binding.
        parentFragmentManager.setFragmentResultListener(
            "period", viewLifecycleOwner
        ) { _, bundle ->
            val period =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    // API 33+ offers the class-typed getParcelable; older releases need the
                    // deprecated untyped overload.
                    bundle.getParcelable(
                        "selectedPeriod",
                        ItemSelectedPeriod::class.java,
                    )
                else @Suppress("DEPRECATION") bundle.getParcelable<ItemSelectedPeriod>(
                    "selectedPeriod"
                )
            // A missing or unreadable parcelable gives null and is ignored; an empty selection
            // goes to onPeriodCanceled, which does nothing.
            when (period) {
                is ItemSelectedPeriodImpl -> onPeriodSelected(period.beginDate, period.endDate)
                is ItemSelectedPeriodEmpty -> onPeriodCanceled()
                null -> Unit
            }
        }
    }

    /**
     * Runs after onViewCreated, so the binding and configured chart exist before any observer
     * below can fire.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        val component = activity.getDeviceFeatureComponent()
            .rankHistoryViewComponent

        // Gives the color provider the activity's theme on top of the application context.
        val contextTheme =
            ContextThemeWrapper(activity.applicationContext, activity.theme)
        viewModelFactory = component.colorProvider(
            ColorProviderImpl(contextTheme)
        ).build()
            .getViewModelFactory()

        viewModel = viewModelFactory.of(requireActivity())
            .get(RankHistoryViewModel::class.java)

        binding.apply {
            viewModel = this@RankHistoryFragment.viewModel
            // Returns true for every item, so all menu clicks are consumed; only action_info
            // reaches the view model.
            toolbar.setOnMenuItemClickListener { item ->
                if (item?.itemId == R.id.action_info) {
                    this@RankHistoryFragment.viewModel.onRankInfoClick()
                }
                true
            }
        }

        observePeriodClick()
        observeHistory()
        observeProgress()
    }

    private fun observePeriodClick() {
        // Each emission opens a new picker; its result comes back through the "period" listener
        // set up in onViewCreated.
        viewModel.onPeriodClick.observe(viewLifecycleOwner) {
            PeriodPickerDialogFragment.open(parentFragmentManager)
        }
    }

    private fun observeHistory() {
        // Only ItemsScoringHistoryImpl redraws the chart; any other state leaves the previous
        // chart as it is.
        viewModel.scoringHistoryItems.observe(viewLifecycleOwner) { items ->
            when (items) {
                is ItemsScoringHistoryImpl -> {
                    // Entries and x labels come from the same list, so entry index i lines up with
                    // label descShort of item i.
                    val entries = items.items.toBarEntries()
                    val data = entries.toDataSet().toBarData()
                    binding.chartView.apply {
                        this.data = data
                        // setup axis formatter for xAxis (title below bar)
                        axisValueFormatter.values = items.items.map { it.descShort }.toTypedArray()

                        // With highlighting suppressed, the header shows the first-to-last
                        // descLong range and the default percent text; with no entries the date
                        // text keeps its previous value.
                        if (items.preventHighlight) {
                            highlightValues(null)
                            // setup labels
                            val chartEntries = entries.map { it.data as ChartEntryData }
                            if (chartEntries.isNotEmpty()) {
                                binding.date.text = getString(
                                    R.string.scoring_date_interval,
                                    chartEntries.first().descLong,
                                    chartEntries.last().descLong
                                )
                            }

                            binding.percent.text = getString(R.string.scoring_default_percent)
                            binding.percent.setTextColor(defaultColor)
                        } else {
                            // highlightValue(Highlight) does not call the selection listener, so
                            // the header is filled by hand here. With 7 items the highlight sits
                            // at x = 6; with no items lastIndex is -1 and the header is left
                            // alone.
                            highlightValue(
                                Highlight(
                                    items.items.lastIndex.toFloat(),
                                    DEFAULT_DATASET_INDEX,
                                    DEFAULT_STACK_INDEX,
                                ).also {
                                    // show last bar
                                    (entries.lastOrNull()?.data as? ChartEntryData)?.let { data ->
                                        setSelectedBarData(data)
                                    }
                                }
                            )
                        }

                        // setup mean
                        val mean = items.items.map { it.value }.average().toFloat()
                        // Example: values 40, 60 and 80 give a mean line at 60 on the 0–100 left
                        // axis.
                        val meanLine = LimitLine(mean).apply {
                            enableDashedLine(requireContext().dpToPx(DASH_LENGTH_DP), requireContext().dpToPx(DASH_SPACE_LENGTH_DP), DASH_PHASE)
                            lineColor = ContextCompat.getColor(requireContext(), R.color.medianColor)
                        }

                        axisLeft.apply {
                            // Clears the previous update's mean line, so only the current mean is
                            // shown.
                            removeAllLimitLines()
                            addLimitLine(meanLine)
                        }

                        animateXY(CHART_ANIMATION_DURATION, CHART_ANIMATION_DURATION)
                        invalidate()
                    }
                }
                else -> Unit
            }
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { isInProgress ->
            when (isInProgress) {
                // Shown in the child manager, so the dialog belongs to this fragment rather than
                // the parent.
                true -> ProgressDialogFragment.open(childFragmentManager)
                false -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    /**
     * Entries from toBarEntries carry ChartEntryData; anything else or null is ignored.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        (e?.data as? ChartEntryData)?.let {
            setSelectedBarData(it)
        }
    }

    override fun onNothingSelected() = Unit

    /**
     * data.color is defaultColor for noData items, so their percent text is drawn in the neutral
     * date color.
     */
    private fun setSelectedBarData(data: ChartEntryData) {
        binding.apply {
            percent.text = getString(R.string.rank_percent_value, data.value)
            percent.setTextColor(data.color)
            date.text = data.descLong
        }
    }

    private fun onPeriodSelected(from: Date, to: Date) {
        viewModel.onCustomClick(from, to)
    }

    /**
     * Cancelling leaves the view model and chart untouched.
     */
    private fun onPeriodCanceled() = Unit

    private fun setup(chart: SLBarChart) {
        // Replaced before the rest of the setup so the chart draws bars with the custom renderer.
        chart.renderer = CustomBarChartRenderer(chart)

        chart.apply {
            description.isEnabled = false
            legend.isEnabled = false
            setDoubleTapToZoomEnabled(false)

            // setup(XAxis) runs before setViewPortOffsets reads xAxis.textSize, so the bottom
            // offset becomes twice the 14 size set there.
            xAxis.also { setup(it) }
            // mean line has predefined position on left axis
            setup(axisLeft)
            setup(axisRight)

            // configure bottom space for value labels
            setViewPortOffsets(DEFAULT_VIEW_PORT_OFFSET, DEFAULT_VIEW_PORT_OFFSET, DEFAULT_VIEW_PORT_OFFSET,
                chart.xAxis.textSize * 2)

            // configure bars
            setDrawGridBackground(false)
            setDrawBorders(false)

            setFitBars(true)
            // Tapping the highlighted bar does not clear it, so the header always keeps a selected
            // bar; onNothingSelected has nothing to restore.
            isHighLightDeselectPerTapEnable = false

            setOnChartValueSelectedListener(this@RankHistoryFragment)
        }
    }

    private fun setup(chart: XAxis) {
        chart.apply {
            setDrawGridLines(false)
            setDrawLabels(true)
            setDrawAxisLine(false)
            valueFormatter = axisValueFormatter
            setCenterAxisLabels(false)
            position = XAxis.XAxisPosition.BOTTOM
            // The chart library treats this value as dp and converts it itself.
            textSize = 14f
            textColor = defaultColor
            yOffset = 10f
            granularity = GRANULARITY
            isGranularityEnabled = true
        }
    }

    private fun setup(chart: YAxis) {
        chart.apply {
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
            // Applied to both the left and right axes, so the mean line on the left axis and the
            // bars share one scale.
            axisMaximum = MAX_PERCENT_VALUE
            axisMinimum = MIN_PERCENT_VALUE
        }
    }

    /**
     * The x position is the list index, which is what the index formatter and the last-bar
     * highlight expect.
     */
    private fun List<ItemScoringHistory>.toBarEntries() = mapIndexed { index, it ->
        BarEntry(
            index.toFloat(),
            it.value.toFloat(),
            // hack to pass data along with bar
            ChartEntryData(
                if (it.noData) defaultColor
                else it.color,
                it.value,
                it.descShort,
                it.descLong,
            )
        )
    }

    /**
     * Every bar uses the single theme chartColor, and value text is hidden; per-item colors reach
     * only the header through ChartEntryData.
     */
    private fun List<BarEntry>.toDataSet() =
        BarDataSet(this, "").apply {
            setDrawValues(false)
            colors =
                listOf(requireContext().getThemeColor(R.attr.chartColor))
        }

    private fun BarDataSet.toBarData() = BarData(this).apply {
        barWidth = BAR_WIDTH // set custom bar width
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets all its state from the view model.
         */
        fun newInstance() = RankHistoryFragment()
    }

}
