/*
 * Shows the rank-quality screen. It inflates a data-bound layout, gets its view model from the
 * device feature's injected factory, and wires toolbar actions to that view model. It animates the
 * score bar whenever a new score arrives, and shows or hides a progress dialog while data loads.
 * Setup happens in onActivityCreated, after the view exists, and the animation object is created
 * before the observers that use it are registered.
 */
package ru.bravania.app.feature.device.rank.quality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentRankQualityBinding
import ru.bravania.lib.std.mvvm.of

/**
 * Timing of the score bar animation in milliseconds; the bar starts from 1 rather than 0 on each
 * run.
 */
private const val ANIMATION_DURATION = 400
private const val ANIMATION_START_DELAY = 100
private const val ANIMATION_START_VALUE = 1

class RankQualityFragment: Fragment() {

    private lateinit var binding: FragmentRankQualityBinding
    private lateinit var viewModelFactory: RankQualityViewModelFactory
    private lateinit var viewModel : RankQualityViewModel
    private var progressAnim: ProgressBarAnimation? = null

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rank_quality, container, false)
        // Ties the layout's LiveData bindings to the view's lifecycle, so bound values update only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = getDeviceFeatureComponent(requireActivity()).rankQualityViewComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(requireActivity()).get(RankQualityViewModel::class.java)
        binding.viewModel = viewModel
        binding.toolbar.setOnMenuItemClickListener {
            when(it?.itemId) {
                R.id.action_info -> {
                    viewModel.onRankInfoClick()
                }
                R.id.action_refresh -> {
                    viewModel.refreshData()
                }
            }
            // Every click is reported as handled, including items other than info and refresh.
            true
        }
        initAnim()
        observeScoreData()
        observeProgress()
    }

    private fun initAnim() {
        progressAnim = ProgressBarAnimation().apply {
            from = ANIMATION_START_VALUE.toFloat()
            duration = ANIMATION_DURATION.toLong()
            interpolator = FastOutSlowInInterpolator()
            startOffset = ANIMATION_START_DELAY.toLong()
        }
    }

    /**
     * Reuses one animation: only the target and end value change while from stays at 1, so every
     * new score replays the fill from 1.
     */
    private fun startProgressBarAnimation(score: Float) {
        progressAnim?.let {
            it.progressBar = binding.scoringPercentBar
            it.to = score
        }
        binding.scoringPercentBar.startAnimation(progressAnim)
    }

    private fun observeScoreData() {
        viewModel.scoreData.observe(viewLifecycleOwner) {
            startProgressBarAnimation(it.score)
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            when (it) {
                true -> ProgressDialogFragment.open(childFragmentManager)
                false -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    companion object {
        fun newInstance() = RankQualityFragment()
    }

}
