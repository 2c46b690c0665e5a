/*
 * Shows a spotlight overlay as a fragment placed over the activity content, driven by a view model
 * chosen from a parcelable type in the fragment arguments. showIfNecessary removes any fragment
 * already under TAG and adds a new one. onCreate reads the type, onCreateView inflates the
 * binding, and onActivityCreated takes spotlight credentials from the host activity, builds the
 * anchor manager and view model, then starts observing. Each start emission resolves target info
 * through a callback and shows an overlay whose skip and next clicks go back to the view model. A
 * finish emission tells the layout to finish, and the layout's finish listener then removes the
 * fragment.
 */
package ru.bravania.app.inapppopup.spotlight

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.R
import ru.bravania.app.getAppComponent
import ru.bravania.app.databinding.FragmentSpotlightBinding
import ru.bravania.app.inapppopup.CanShowInAppPopup
import ru.bravania.app.inapppopup.model.FragmentLaunchSource
import ru.bravania.app.inapppopup.model.FragmentLaunchSourceDefault
import ru.bravania.app.inapppopup.model.SpotlightAdditionalCredentials
import ru.bravania.app.inapppopup.model.SpotlightAdditionalCredentialsScrollable
import ru.bravania.app.inapppopup.spotlight.anchormanager.SpotlightTargetAnchorManager
import ru.bravania.app.inapppopup.spotlight.anchormanager.SpotlightTargetAnchorManagerImpl
import ru.bravania.app.inapppopup.spotlight.model.TargetInfo
import ru.bravania.app.inapppopup.spotlight.model.ViewModelType
import ru.bravania.app.inapppopup.spotlight.view.SpotlightLayout
import ru.bravania.app.inapppopup.spotlight.view.SpotlightOverlay
import ru.bravania.app.inapppopup.spotlight.vm.SpotlightViewModel
import ru.bravania.app.inapppopup.spotlight.vm.SpotlightViewModelFactory
import ru.bravania.app.inapppopup.spotlight.vm.getByType
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.applySystemBarsInsets
import ru.bravania.lib.std.mvvm.of

/**
 * TAG is also the fragment-manager tag, which lets showIfNecessary find and replace an existing
 * spotlight fragment.
 */
private const val TAG = "SpotlightFragment"

private const val KEY_VM_TYPE = "vmType"

class SpotlightFragment : Fragment() {

    private lateinit var viewModelType: ViewModelType
    private lateinit var viewModelFactory: SpotlightViewModelFactory
    private lateinit var viewModel: SpotlightViewModel
    private lateinit var binding: FragmentSpotlightBinding
    private lateinit var spotlightTargetAnchorManager: SpotlightTargetAnchorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed getParcelable is used on API 33 and up, the deprecated overload below that;
        // missing arguments or key throw IllegalStateException via error, so instances must come
        // from newInstance.
        viewModelType = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_VM_TYPE, ViewModelType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(KEY_VM_TYPE)
            }
        } ?: error("viewModelType must be provided")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentSpotlightBinding>(
        inflater, R.layout.fragment_spotlight, container, false
    ).apply {
        lifecycleOwner = this@SpotlightFragment
    }.also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applySystemBarsInsets()

        // The layout calls this once its finish sequence ends, so removal follows the view model's
        // finish signal rather than happening directly in observeFinish.
        binding.spotlightView.setListener(object : SpotlightLayout.FinishListener {
            override fun onFinish() {
                removeFragment()
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must implement CanShowInAppPopup and hold a non-null credentials value
        // with at least one SpotlightAdditionalCredentials; otherwise the cast, the !! or first()
        // throws.
        val credentials = (requireActivity() as CanShowInAppPopup)
            .inAppCredentials.value!!.additionalCredentials
            .filterIsInstance<SpotlightAdditionalCredentials>()
            .first()

        spotlightTargetAnchorManager = SpotlightTargetAnchorManagerImpl(
            requireActivity(), credentials
        )

        // Scrollable credentials pass their scroll height to the layout and receive each scroll
        // offset; the view is invalidated after every scroll so it redraws for the new position.
        if (credentials is SpotlightAdditionalCredentialsScrollable) {
            binding.spotlightView.apply {
                setScrollHeight(credentials.scrollHeight)
                setScrollListener { view, x, y, _, _ ->
                    credentials.onScroll(x, y)
                    view.invalidate()
                }
            }
        }

        // A new subcomponent is built on each call, so every fragment instance gets its own
        // view-scoped factory.
        viewModelFactory = requireActivity()
            .getAppComponent()
            .spotlightViewComponent()
            .build()
            .viewModelFactory

        // getByType picks the view model for viewModelType; the cast throws if the result is not a
        // SpotlightViewModel.
        viewModel = of(viewModelFactory, this).getByType(viewModelType) as SpotlightViewModel

        // Both observers use viewLifecycleOwner, so they need the view to exist and stop receiving
        // updates when it is destroyed.
        observeStart()
        observeFinish()
    }

    /**
     * Builds the overlay for one target and sends its skip and next clicks to the view model.
     */
    private fun getOverlay(
        context: Context,
        targetInfo: TargetInfo,
    ) = SpotlightOverlay(context).apply {
        setInfo(targetInfo)

        setClickListener(object : SpotlightOverlay.ClickListener {
            override fun onSkipClick() {
                viewModel.onSkipClick()
            }

            override fun onNextClick() {
                viewModel.onNextClick()
            }
        })
    }

    /**
     * For observing view model public API calls
     */

    private fun observeStart() = viewModel.start.observe(viewLifecycleOwner) { target ->
        SLog.v("SpotlightFragment", "[observeStart] no args")

        // The target info arrives in a callback, possibly later; if the fragment has lost its
        // context by then, nothing is shown.
        spotlightTargetAnchorManager.getTargetInfo(target.step, target.showIndex) { targetInfo ->
            context?.let { context ->
                binding.spotlightView.show(
                    overlay = getOverlay(context, targetInfo),
                    shape = targetInfo.uiInfo.shape,
                    targetCoordinates = targetInfo.coordinates
                )
            }
        }
    }

    /**
     * The isAdded check comes first because parentFragmentManager throws when the fragment is not
     * attached; commitAllowingStateLoss lets removal proceed even after state has been saved.
     */
    private fun removeFragment() {
        if (isAdded) {
            parentFragmentManager
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
            SLog.v(TAG, "[removeFragment] removing spotlight fragment")
        } else {
            SLog.w(TAG, "[removeFragment] fragment not attached to a fragment manager")
        }
    }

    private fun observeFinish() = viewModel.finish.observe(viewLifecycleOwner) {
        SLog.v("SpotlightFragment", "[finish] no args")

        // This only starts the layout's finish; the fragment is removed later through the
        // FinishListener.
        binding.spotlightView.finish()
    }

    companion object {

        /**
         * Private, so showIfNecessary is the only way to create a fragment with the required
         * argument.
         */
        private fun newInstance(viewModelType: ViewModelType): SpotlightFragment {
            val spotlightFragment = SpotlightFragment()
            spotlightFragment.arguments = Bundle().apply {
                putParcelable(KEY_VM_TYPE, viewModelType)
            }
            return spotlightFragment
        }

        /**
         * Returns the commit id, or null when the launch source is null or not
         * FragmentLaunchSourceDefault, in which case nothing is added.
         */
        fun showIfNecessary(
            fragmentLaunchSource: FragmentLaunchSource?,
            viewModelType: ViewModelType,
        ): Int? = (fragmentLaunchSource as? FragmentLaunchSourceDefault)?.let { launchSource ->
            val fragmentManager = launchSource.fm
            SLog.v("SpotlightFragment", "[showIfNecessary] tag: %s", TAG)
            // An existing fragment under TAG is removed in its own transaction before the new one
            // is added, so at most one spotlight stays attached.
            fragmentManager.findFragmentByTag(TAG)?.let {
                SLog.v("SpotlightFragment", "[showIfNecessary] fragment already exists: %s", it)
                fragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
            val fragment = newInstance(viewModelType).also {
                SLog.v("SpotlightFragment", "[showIfNecessary] new fragment: %s", it.toString())
            }
            // Adding to android.R.id.content places the spotlight over the activity's whole
            // content view.
            fragmentManager
                .beginTransaction()
                .add(android.R.id.content, fragment, TAG)
                .commitAllowingStateLoss()
        }
    }
}
