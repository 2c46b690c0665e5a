/*
 * Shows the reed list screen: a RecyclerView fed by ReedAdapter and bound to ReedViewModel, plus
 * at most one tooltip that explains a tapped row icon. Row taps arrive through Listener, and edit
 * taps go straight to the view model. The tooltip library reports adds and removals back through
 * TooltipListener, which keeps tooltipView current. Back press, the info menu item, a toolbar tap
 * and onStop each remove any open tooltip. The binding is made in onCreateView, and the adapter
 * and view model are attached later in onActivityCreated.
 */
package ru.bravania.app.feature.device.settings.reed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentReedBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.map.support.ThemeUtil
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.mvvm.of
import viewtooltip.ViewTooltipExt
import viewtooltip.ViewTooltipExt.TooltipListener
import viewtooltip.ViewTooltipExt.TooltipView

/**
 * Left inset passed to DividerDecoration as startMargin for the row dividers.
 */
private const val DIVIDER_START_MARGIN = 16f
/**
 * Corner value given to every tooltip built in createTooltip.
 */
private const val CORNER = 30
/**
 * Duration given to FadeTooltipAnimation for each tooltip.
 */
private const val FADE_DURATION = 350L

class ReedFragment : Fragment(),
        Listener,
        TooltipListener {

    private lateinit var binding: FragmentReedBinding

    private lateinit var viewModelFactory: ReedViewModelFactory

    private lateinit var viewModel: ReedViewModel

    private lateinit var adapter: ReedAdapter

    /**
     * Tooltip currently on screen, or null; only onTooltipAdded and onTooltipRemoved assign it,
     * never the show or hide calls.
     */
    private var tooltipView: TooltipView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle; both system back and the toolbar's navigation icon
        // end up here, so the tooltip is removed before the view model handles the back step.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                tooltipView?.remove()
                viewModel.onBackPressed()
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_reed,
                container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.inflateMenu(R.menu.reed_menu)
        // Every menu item click is reported as handled, but only action_info does any work: it
        // clears the tooltip and passes the click to the view model.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_info) {
                tooltipView?.remove()
                viewModel.onInfoClick()
            }
            return@setOnMenuItemClickListener true
        }
        binding.toolbar.setNavigationOnClickListener {
            // Routed through the dispatcher instead of popping directly, so the callback
            // registered in onAttach runs.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // A tap on the toolbar itself only dismisses the tooltip.
        binding.toolbar.setOnClickListener { tooltipView?.remove() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireContext()
        // Section background and divider colors are read from app theme attributes, so the
        // dividers follow the current theme.
        val sectionBackgroundColor = context.getThemeColor(ru.bravania.app.R.attr.sectionBackgroundColor)
        val dividerColor = context.getThemeColor(ru.bravania.app.R.attr.dividerColor)
        adapter = ReedAdapter(this)
        binding.reed.adapter = adapter
        val divider = DividerDecoration(
                context,
                backgroundColor = sectionBackgroundColor,
                color = dividerColor,
                startMargin = DIVIDER_START_MARGIN
        )
        binding.reed.addItemDecoration(divider)
        // The factory comes from a reed component that is built here from the activity's device
        // feature component.
        viewModelFactory = requireActivity().getDeviceFeatureComponent()
                .reedComponent
                .build()
                .viewModelFactory
        viewModel = viewModelFactory.of(this).get(ReedViewModel::class.java)
        // The layout's expressions can follow the view model because lifecycleOwner was already
        // set in onCreateView.
        binding.viewModel = viewModel
    }

    override fun onStop() {
        super.onStop()
        // Any tooltip is cleared when the fragment stops.
        tooltipView?.remove()
    }

    override fun onItemClick(item: Reed, type: ReedIconType, view: View) {
        // Each icon type shows its own string above the tapped view. NONE is sent for taps on the
        // row itself and closes any tooltip instead. For example, a tap on the voltage chip shows
        // reed_voltage_tooltip at TOP.
        when (type) {
            ReedIconType.TEMPERATURE -> {
                showTooltip(view, getString(R.string.reed_temp_tooltip), ViewTooltipExt.Position.TOP)
            }
            ReedIconType.VOLTAGE -> {
                showTooltip(view, getString(R.string.reed_voltage_tooltip), ViewTooltipExt.Position.TOP)
            }
            ReedIconType.ALARM_OPEN -> {
                showTooltip(view, getString(R.string.reed_alarm_open_tooltip), ViewTooltipExt.Position.TOP)
            }
            ReedIconType.ALARM_MOVE -> {
                showTooltip(view, getString(R.string.reed_alarm_move_tooltip), ViewTooltipExt.Position.TOP)
            }
            ReedIconType.OPEN -> {
                showTooltip(view, getString(R.string.reed_open_tooltip), ViewTooltipExt.Position.TOP)
            }
            ReedIconType.MOVE -> {
                showTooltip(view, getString(R.string.reed_move_tooltip), ViewTooltipExt.Position.TOP)
            }
            ReedIconType.NONE -> {
                hideTooltip()
            }
        }
    }

    override fun onEditClick(item: Reed) {
        viewModel.onEditClick(item)
    }

    private fun showTooltip(
            view: View,
            textId: String,
            position: ViewTooltipExt.Position,
            onClick: (() -> Unit)? = null
    ) {
        // Hides the current tooltip first. createTooltip shows nothing while tooltipView is still
        // non-null, so the new tooltip appears only if the removal has already cleared the field
        // through onTooltipRemoved.
        hideTooltip()
        // A tap on the tooltip closes it and then runs onClick; no caller here passes one, so the
        // tap only closes it.
        createTooltip(view, textId, position) {
            hideTooltip()
            onClick?.invoke()
        }
    }

    private fun hideTooltip() {
        tooltipView?.remove()
    }

    // TooltipListener
    override fun onTooltipAdded(view: TooltipView) {
        tooltipView = view
    }

    override fun onTooltipRemoved() {
        tooltipView = null
    }

    private fun createTooltip(anchorView: View,
                              textId: String,
                              position: ViewTooltipExt.Position,
                              onClick: () -> Unit): TooltipView? {
        // Only one tooltip may exist: this returns null without showing anything while one is
        // still tracked.
        return if (tooltipView == null) {
            ViewTooltipExt.on(anchorView)
                    .color(ThemeUtil.getColor(anchorView.context, R.attr.tooltipsColor))
                    .autoHide(false, 0)
                    .clickToHide(false)
                    .corner(CORNER)
                    .withShadow(false)
                    .animation(ViewTooltipExt.FadeTooltipAnimation(FADE_DURATION))
                    .textColor(ThemeUtil.getColor(anchorView.context, R.attr.tooltipsTextColor))
                    .position(position)
                    .text(textId)
                    .show()
                    .setTooltipListener(this)
                    .apply { setOnClickListener { onClick() } }
        } else null
    }

}
