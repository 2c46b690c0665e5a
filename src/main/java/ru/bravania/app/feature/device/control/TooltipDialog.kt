/*
 * Shows a bottom-sheet tooltip with a title, an optional description and an optional extra-info
 * block, and reports to TooltipsViewModel when it closes or when the info image is tapped. Callers
 * go through the companion's open, which packs the texts into fragment arguments. onCreate reads
 * them back, onViewCreated fills or hides the views, and onActivityCreated builds the view model
 * and wires the buttons. close finds the dialog again by its fragment tag, so open and close must
 * be given the same tag.
 */
package ru.bravania.app.feature.device.control

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.model.TooltipsViewModel
import ru.bravania.app.feature.device.databinding.FragmentDialogTooltipBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.ui.bottomsheet.SLBottomSheetDialog
import ru.bravania.app.util.ElapsedTimeFormatterImpl
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "TooltipDialog"
private const val KEY_TOOLTIP_TITLE = "tooltipTitle"
private const val KEY_TOOLTIP_DESCRIPTION = "tooltipDescription"
private const val KEY_TOOLTIP_EXTRA_INFO = "tooltipExtraInfo"
/**
 * Fallback for any missing argument; onViewCreated compares against it to decide which views to
 * hide.
 */
private const val EMPTY = ""

class TooltipDialog : SLBottomSheetDialog<FragmentDialogTooltipBinding>() {

    private lateinit var viewModelFactory: TooltipsViewModelFactory
    private lateinit var viewModel: TooltipsViewModel

    private lateinit var tooltipTitle: String
    private lateinit var tooltipDescription: CharSequence
    private lateinit var tooltipExtraInfo: String

    override fun onInflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDialogTooltipBinding {
        return DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_tooltip, container, attachToParent
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing Bundle or key falls back to EMPTY, so all three lateinit fields are set before
        // onViewCreated reads them.
        tooltipTitle = arguments?.getString(KEY_TOOLTIP_TITLE) ?: EMPTY
        tooltipDescription = arguments?.getCharSequence(KEY_TOOLTIP_DESCRIPTION) ?: EMPTY
        tooltipExtraInfo = arguments?.getString(KEY_TOOLTIP_EXTRA_INFO) ?: EMPTY
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(tooltipTitle)
        // An empty description hides its text view instead of leaving a blank gap. The extra-info
        // check below works the same way but hides the whole extraInfoLayout.
        if (tooltipDescription == EMPTY) {
            contentBinding.tooltipDescription.visibility = View.GONE
        } else {
            contentBinding.tooltipDescription.text = tooltipDescription
        }
        if (tooltipExtraInfo == EMPTY) {
            contentBinding.extraInfoLayout.visibility = View.GONE
        } else {
            contentBinding.tooltipInfo.text = tooltipExtraInfo
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A new control component is built on each call, and its last-event provider gets the
        // application context rather than the activity.
        val controlComponentBuilder = requireActivity().getDeviceFeatureComponent().controlComponent
        val controlComponent = controlComponentBuilder
            .lastEventProvider(LastEventProviderImpl(requireContext().applicationContext))
            .timeFormatter(ElapsedTimeFormatterImpl())
            .build()
        viewModelFactory = controlComponent.tooltipsViewModelFactory

        viewModel = viewModelFactory.of(requireActivity()).get(TooltipsViewModel::class.java)

        contentBinding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The view model hears of the low-battery extra-info click before the dialog closes, and
        // that dismissal then also reaches hideTooltip through onDismiss.
        contentBinding.infoImageView.setOnClickListener {
            viewModel.onTagLowBatteryExtraInfoClick()
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal passes through here, whether it comes from the close button, the info
        // image, the companion's close or any other route.
        viewModel.hideTooltip()
        super.onDismiss(dialog)
    }

    companion object {

        /**
         * Java callers cannot use Kotlin default parameters, so this overload forwards the default
         * TAG.
         */
        @JvmStatic
        fun open(
            fm: FragmentManager?,
            title: String,
            description: CharSequence?,
            extraInfo: String?
        ): TooltipDialog? = open(fm, title, description, extraInfo, TAG)

        /**
         * When fm is null nothing is shown and null is returned; otherwise the dialog is returned
         * after show has been called under the given tag.
         */
        fun open(
            fm: FragmentManager?,
            title: String,
            description: CharSequence?,
            extraInfo: String?,
            tag: String = TAG
        ): TooltipDialog? = fm?.let {
            SLog.v(TAG, "[open] tag: %s", tag)
            val dialog = newInstance(title, description, extraInfo)
            dialog.show(it, tag)
            dialog
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns null when fm is null or no fragment has the tag. A fragment under that tag that
         * is not a DialogFragment is left open.
         */
        fun close(
            fm: FragmentManager?,
            tag: String = TAG
        ): Unit? = fm?.findFragmentByTag(tag)?.let {
            SLog.v(TAG, "[close] tag: %s", tag)
            (it as? DialogFragment)?.dismissAllowingStateLoss()
        }

        /**
         * A null description or extraInfo is stored as null here and becomes EMPTY in onCreate.
         */
        private fun newInstance(
            title: String, description: CharSequence?, extraInfo: String?
        ) = TooltipDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_TOOLTIP_TITLE, title)
                putCharSequence(KEY_TOOLTIP_DESCRIPTION, description)
                putString(KEY_TOOLTIP_EXTRA_INFO, extraInfo)
            }
        }
    }
}
