/*
 * Shows a bottom-sheet prompt asking the user to rate the app and turns its view model's events
 * into dialog actions. The view model comes from a factory built out of the app component, is
 * requested with the host activity, and is bound to the layout. A rate event starts the review
 * flow from the app's rateAppManager, a feedback request replaces this dialog with
 * DeclineRateDialog, and a close event dismisses it. The companion's open and close find the
 * dialog by fragment tag, so close only reaches a dialog that was shown under the same tag.
 */
package ru.bravania.app.inapppopup.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.R
import ru.bravania.app.getAppComponent
import ru.bravania.app.databinding.FragmentRateAppDialogBinding
import ru.bravania.app.ui.bottomsheet.SLBottomSheetDialog
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "RateAppDialog"

class RateAppDialog : SLBottomSheetDialog<FragmentRateAppDialogBinding>() {

    private lateinit var viewModelFactory: RateAppViewModelFactory

    private lateinit var viewModel: RateAppViewModel

    override fun onInflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentRateAppDialogBinding {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_rate_app_dialog, container, attachToRoot)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Built here rather than at construction because it needs the host activity.
        viewModelFactory = getAppComponent(requireActivity())
            .inAppPopupComponent()
            .build()
            .rateAppViewModelFactory
        viewModel = viewModelFactory.of(requireActivity()).get(RateAppViewModel::class.java)
        contentBinding.viewModel = viewModel

        // Observing with viewLifecycleOwner stops these handlers once the dialog's view is
        // destroyed.
        viewModel.onRateApp.observe(viewLifecycleOwner) {
            val activity = requireActivity()
            // All three callbacks handed to launchReviewFlow dismiss the dialog, so it closes
            // whichever way the review flow ends; dismissAllowingStateLoss avoids an exception if
            // the activity state is already saved.
            getAppComponent(activity).rateAppManager
                .launchReviewFlow(
                    activity,
                    { dismissAllowingStateLoss() },
                    { dismissAllowingStateLoss() },
                    {
                        dismissAllowingStateLoss()
                    },
                )
        }
        viewModel.onFeedbackRequest.observe(viewLifecycleOwner) {
            // Closes this dialog before opening the decline dialog on the same manager, so the two
            // are not shown together.
            RateAppDialog.close(parentFragmentManager)
            DeclineRateDialog.open(parentFragmentManager)
        }
        viewModel.onClose.observe(viewLifecycleOwner) { RateAppDialog.close(parentFragmentManager) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets back press or an outside tap dismiss the prompt.
        isCancelable = true
        setTitle(getString(R.string.rate_app_title, getString(R.string.app_name)))

        // A tap on the content area dismisses the dialog without sending any event to the view
        // model.
        contentBinding.content.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {

        /**
         * Gives Java callers an overload without the default tag argument.
         */
        @JvmStatic
        fun open(fm: FragmentManager?): RateAppDialog? = open(fm, TAG)

        /**
         * Returns null and shows nothing when fm is null; otherwise returns the new dialog after
         * it has been shown under tag.
         */
        fun open(fm: FragmentManager?, tag: String = TAG): RateAppDialog? {
            return fm?.let {
                SLog.v(TAG, "[open] tag: %s", tag)
                newInstance().also { fragment -> fragment.show(fm, tag) }
            }
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns null when fm is null, when no fragment has this tag, or when that fragment is
         * not a DialogFragment; otherwise dismisses it and returns Unit.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            return fm?.findFragmentByTag(tag)
                ?.let { fragment ->
                    SLog.v(TAG, "[close] tag: %s", tag)
                    fragment as? DialogFragment
                }
                ?.dismissAllowingStateLoss()
        }

        private fun newInstance() = RateAppDialog()
    }
}
