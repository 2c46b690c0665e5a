/*
 * Shows a bottom-sheet tooltip with a title, an optional description and an action button whose
 * label the caller supplies. The action itself is not passed in. A click reads the view model's
 * itemTooltip and runs onActionClick only when the item is an ItemTooltipHasAction. The lifecycle
 * path matches TooltipDialog: arguments are read in onCreate, views are filled in onViewCreated,
 * and the view model is built and buttons wired in onActivityCreated. Any dismissal calls
 * hideTooltip through onDismiss.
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
import androidx.lifecycle.Observer
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.model.ItemTooltipHasAction
import ru.bravania.app.feature.device.control.model.TooltipsViewModel
import ru.bravania.app.feature.device.databinding.FragmentDialogTooltipActionBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.ui.bottomsheet.SLBottomSheetDialog
import ru.bravania.app.util.ElapsedTimeFormatterImpl
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "TooltipWithActionDialog"
private const val KEY_TOOLTIP_TITLE = "tooltipTitle"
private const val KEY_TOOLTIP_DESCRIPTION = "tooltipDescription"
private const val KEY_TOOLTIP_ACTION = "tooltipActionText"
/**
 * Fallback for a missing title or description argument.
 */
private const val EMPTY = ""

class TooltipWithActionDialog : SLBottomSheetDialog<FragmentDialogTooltipActionBinding>() {

    private lateinit var viewModelFactory: TooltipsViewModelFactory
    private lateinit var viewModel: TooltipsViewModel

    private lateinit var tooltipTitle: String
    private lateinit var tooltipDescription: CharSequence
    private lateinit var tooltipAction: String

    override fun onInflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDialogTooltipActionBinding {
        return DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_tooltip_action, container, attachToParent
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tooltipTitle = arguments?.getString(KEY_TOOLTIP_TITLE) ?: EMPTY
        tooltipDescription = arguments?.getCharSequence(KEY_TOOLTIP_DESCRIPTION) ?: EMPTY
        // orEmpty gives the same empty fallback as the lines above. An empty label still leaves
        // the action button visible, since onViewCreated never hides it.
        tooltipAction = arguments?.getString(KEY_TOOLTIP_ACTION).orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(tooltipTitle)
        contentBinding.actionButton.text = tooltipAction
        // The check uses isEmpty, so a zero-length CharSequence of any type hides the description,
        // not only one equal to the empty String.
        if (tooltipDescription.isEmpty()) {
            contentBinding.tooltipDescription.visibility = View.GONE
        } else {
            contentBinding.tooltipDescription.text = tooltipDescription
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The component is rebuilt on each call, and the last-event provider receives the
        // application context.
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

        // Runs the current tooltip's action, if it has one, and closes the dialog
        contentBinding.actionButton.setOnClickListener {
            // Removing earlier observers first stops repeated clicks from piling up observers that
            // would each run the action.
            viewModel.itemTooltip.removeObservers(viewLifecycleOwner)
            // itemTooltip is observed rather than read once. LiveData hands a new active observer
            // its latest value, so the action runs on this click if an item is set, and later
            // values also arrive while the view lives. An item without an action runs nothing and
            // leaves the dialog open.
            viewModel.itemTooltip.observe(viewLifecycleOwner, Observer {
                (it as? ItemTooltipHasAction)?.also { tooltipHasAction ->
                    tooltipHasAction.onActionClick.invoke()
                    dismissAllowingStateLoss()
                }
            })
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        // hideTooltip is called before the base dismissal on every close path, including a
        // dismissal that follows a successful action.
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
            actionText: String,
            description: CharSequence?
        ): TooltipWithActionDialog? = open(fm, title, actionText, description, TAG)

        /**
         * A null fm shows nothing and returns null; otherwise the dialog is returned after show is
         * called under the given tag.
         */
        fun open(
            fm: FragmentManager?,
            title: String,
            actionText: String,
            description: CharSequence?,
            tag: String = TAG
        ): TooltipWithActionDialog? = fm?.let {
            SLog.v(TAG, "[open] tag: %s", tag)
            val dialog = newInstance(title, actionText, description)
            dialog.show(it, tag)
            dialog
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns null when fm is null or no fragment has the tag. A fragment under that tag that
         * is not a DialogFragment is not touched.
         */
        fun close(
            fm: FragmentManager?,
            tag: String = TAG
        ): Unit? = fm?.findFragmentByTag(tag)?.let {
            SLog.v(TAG, "[close] tag: %s", tag)
            (it as? DialogFragment)?.dismissAllowingStateLoss()
        }

        /**
         * actionText is non-null, so the label key is always written, while a null description is
         * stored as null and becomes EMPTY in onCreate.
         */
        private fun newInstance(
            title: String, actionText: String, description: CharSequence?
        ) = TooltipWithActionDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_TOOLTIP_TITLE, title)
                putCharSequence(KEY_TOOLTIP_DESCRIPTION, description)
                putString(KEY_TOOLTIP_ACTION, actionText)
            }
        }
    }
}
