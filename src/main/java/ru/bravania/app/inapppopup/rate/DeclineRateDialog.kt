/*
 * Shows a bottom-sheet dialog for declining the rate prompt, driven by a RateAppViewModel obtained
 * against the activity. The companion opens and closes the sheet by fragment tag. Once the
 * activity is created, the dialog gets the view-model factory from the app component and binds the
 * view model to the layout. It then answers the view model's feedback event by navigating to
 * feedback and dismissing, and its close event by dismissing.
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
import ru.bravania.app.databinding.FragmentDeclineRateDialogBinding
import ru.bravania.app.getAppComponent
import ru.bravania.app.ui.bottomsheet.SLBottomSheetDialog
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "DeclineRateDialog"

class DeclineRateDialog : SLBottomSheetDialog<FragmentDeclineRateDialogBinding>() {

    private lateinit var viewModelFactory: RateAppViewModelFactory

    private lateinit var viewModel: RateAppViewModel

    override fun onInflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
    ): FragmentDeclineRateDialogBinding {
        return DataBindingUtil.inflate<FragmentDeclineRateDialogBinding>(
                inflater,
                R.layout.fragment_decline_rate_dialog,
                container,
                attachToParent
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is done in onActivityCreated because requireActivity supplies both the component
        // and the view-model owner.
        viewModelFactory = requireActivity().getAppComponent()
                .inAppPopupComponent()
                .build()
                .rateAppViewModelFactory
        viewModel = viewModelFactory.of(requireActivity())
                .get(RateAppViewModel::class.java)

        contentBinding.viewModel = viewModel

        // Navigates to feedback from the activity and then dismisses the sheet.
        // dismissAllowingStateLoss avoids an exception if the state has already been saved.
        viewModel.onLaunchFeedback.observe(viewLifecycleOwner) {
            requireActivity().let {
                it.getAppComponent().featureNavigator.navigateToFeedback(it)
                dismissAllowingStateLoss()
            }
        }

        viewModel.onClose.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.decline_rate_title)
        contentBinding.content.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {

        /**
         * A JvmStatic overload, because Java callers cannot use the default tag parameter.
         */
        @JvmStatic
        fun open(fm: FragmentManager?): DeclineRateDialog? = open(fm, TAG)

        /**
         * With a null FragmentManager it returns null and shows nothing. Otherwise it shows a new
         * instance under the tag and returns it.
         */
        fun open(
                fm: FragmentManager?,
                tag: String = TAG
        ): DeclineRateDialog? = fm?.let {
            SLog.v(TAG, "[open] tag: %s", tag)
            newInstance().apply { show(it, tag) }
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Finds the fragment by tag and dismisses it only if it is a DialogFragment. It returns
         * null when fm is null or no fragment carries the tag.
         */
        fun close(
                fm: FragmentManager?,
                tag: String = TAG
        ): Unit? = fm?.findFragmentByTag(tag)?.let {
            SLog.v(TAG, "[close] tag: %s", tag)
            (it as? DialogFragment)?.dismissAllowingStateLoss()
        }

        private fun newInstance(): DeclineRateDialog = DeclineRateDialog()
    }

}
