/*
 * Shows an onboarding story sequence in a fully expanded bottom sheet whose logic lives in
 * OnboardingViewModel. open() packs the screen name into the arguments, onCreate reads it back,
 * and onActivityCreated passes it, a statistics manager and an image loader to the app component
 * to get the view model factory. View model LiveData then drive dismissal, the dashed progress
 * bar, a progress dialog and the shown image. Touches on prev/next and sheet drag states go back
 * to the view model. Progress pauses and resumes with the fragment, and every dismissal reports
 * completion and notifies an optional listener.
 */
package ru.bravania.app.onboarding

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.bravania.app.R
import ru.bravania.app.databinding.FragmentDialogOnboardingBinding
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.getAppComponent
import ru.bravania.app.onboarding.model.ItemScreenName
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

class OnboardingDialogFragment : BottomSheetDialogFragment() {
    private lateinit var viewModelFactory: OnboardingViewModelFactory
    internal lateinit var viewModel: OnboardingViewModel
    private lateinit var binding: FragmentDialogOnboardingBinding

    private lateinit var screenName: ItemScreenName

    /**
     * Looked up on the parent fragment first, then on the activity; if neither provides one it
     * stays null and onActivityCreated uses OnboardingStatisticsManagerDummy instead.
     */
    private val statisticsManager: OnboardingStatisticsManager? by lazy {
        (parentFragment as? OnboardingStatisticsManagerProvider
                ?: activity as? OnboardingStatisticsManagerProvider)?.statisticsManager
    }

    /**
     * Same lookup order as statisticsManager; when null, nobody outside is told about the
     * dismissal.
     */
    private val dismissListener: OnboardingDismissListener? by lazy {
        (parentFragment as? OnboardingDismissListener
                ?: activity as? OnboardingDismissListener)
    }

    private val callback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            /**
             * Every state other than dragging (settling, expanded, hidden) counts as a drag end,
             * so onDragEnded can be called several times for one gesture.
             */
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    viewModel.onDragStarted()
                } else {
                    viewModel.onDragEnded()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the typed getParcelable overload on API 33 and later and the untyped call below
        // that. Missing arguments or a missing key throw, so instances must come from newInstance.
        screenName = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33)
                it.getParcelable(ARG_KEY_SCREEN_NAME, ItemScreenName::class.java)
            else
                it.getParcelable(ARG_KEY_SCREEN_NAME)
        } ?: throw IllegalStateException("screenName must be provided")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_dialog_onboarding, container, false)
        // Data-bound expressions in the layout observe LiveData only once a lifecycle owner is
        // set.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the sheet is shown, when its container view exists. The container background
        // is cleared and the sheet is forced expanded. skipCollapsed plus isHideable make a
        // downward swipe hide the sheet instead of stopping at peek height.
        dialog.setOnShowListener {
            (view?.parent as? ViewGroup)?.background = ColorDrawable(0)

            (it as? BottomSheetDialog)?.let { dlg ->
                dlg.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dlg.behavior.skipCollapsed = true
                dlg.behavior.isHideable = true
                // Removed again in onDestroyView.
                dlg.behavior.addBottomSheetCallback(callback)
            }
        }
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Needs screenName, which onCreate has already set, and the activity, which is available
        // at this point.
        viewModelFactory = requireActivity()
                .getAppComponent()
                .onboardingComponent
                .statisticsManager(statisticsManager ?: OnboardingStatisticsManagerDummy)
                .screenName(screenName)
                .imageLoader(ImageLoaderImpl())
                .build()
                .viewModelFactory

        viewModel = viewModelFactory.of(this).get(OnboardingViewModel::class.java)

        binding.viewModel = viewModel

        viewModel.onOnboardingFinish.observe(viewLifecycleOwner) {
            dismiss()
        }
        viewModel.storiesProgress.observe(viewLifecycleOwner) {
            binding.storiesProgress.progress = it!!
        }
        viewModel.inProgress.observe(viewLifecycleOwner) {
            when (it) {
                // A null value matches neither branch and leaves the progress dialog as it is.
                true -> ProgressDialogFragment.open(childFragmentManager)
                false -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
        viewModel.stories.observe(viewLifecycleOwner) {
            // One dash per story.
            binding.storiesProgress.numberOfDashes = it.size
        }
        viewModel.currentImage.observe(viewLifecycleOwner) {
            // currentImage holds encoded image bytes, which are decoded here on each change.
            binding.image.setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size))
        }
        binding.prev.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> viewModel.onPrevDown()
                MotionEvent.ACTION_UP -> viewModel.onPrevUp()
                MotionEvent.ACTION_CANCEL -> viewModel.onPrevCancel()
            }
            // Returning true consumes ACTION_DOWN, which is what makes the later UP or CANCEL
            // events of the same touch arrive here.
            return@setOnTouchListener true
        }
        binding.next.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> viewModel.onNextDown()
                MotionEvent.ACTION_UP -> viewModel.onNextUp()
                MotionEvent.ACTION_CANCEL -> viewModel.onNextCancel()
            }
            return@setOnTouchListener true
        }
        binding.image.run {
            // Before layout, or while a new layout is pending, width and height can be 0 or stale.
            // The listener waits for the next layout pass and removes itself, so the size is
            // reported once.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        viewModel.onImageSizeDefined(view.width, view.height)
                    }
                })
            } else {
                viewModel.onImageSizeDefined(width, height)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Story progress advances only while the fragment is resumed.
        viewModel.resumeProgress()
    }

    override fun onPause() {
        // Paused before super so the view model stops before the fragment leaves the resumed
        // state.
        viewModel.pauseProgress()
        super.onPause()
    }

    override fun onDestroyView() {
        (dialog as? BottomSheetDialog)?.behavior?.removeBottomSheetCallback(callback)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        SLog.v(TAG, "[onDismiss] no args")
        // Reached on every dismissal: a swipe, dismiss() after onOnboardingFinish, or close().
        viewModel.collectOnboardingFinished()
        dismissListener?.onOnboardingDismiss()
        super.onDismiss(dialog)
    }

    companion object {
        private const val ARG_KEY_SCREEN_NAME = "screenName"

        private const val TAG = "OnboardingDialogFragment"

        @JvmOverloads
        @JvmStatic
        fun open(fm: FragmentManager?, screenName: ItemScreenName, tag: String = "OnboardingDialogFragment") =
                fm?.let {
                    SLog.v(TAG, "[open] screenName: %s, tag: %s", screenName, tag)
                    newInstance(screenName).show(it, tag)
                }

        @JvmOverloads
        @JvmStatic
        fun close(fm: FragmentManager?, tag: String = "OnboardingDialogFragment") =
                fm?.findFragmentByTag(tag)?.let {
                    SLog.v(TAG, "[close] tag: %s", tag)
                    (it as? DialogFragment)?.dismissAllowingStateLoss()
                }

        private fun newInstance(screenName: ItemScreenName) =
                OnboardingDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_KEY_SCREEN_NAME, screenName)
                    }
                }
    }
}
