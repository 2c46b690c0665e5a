/*
 * Collects a new unlock pattern by asking the user to draw it twice, and passes it to the shared
 * view model only when both drawings match. The fragment listens to its own pattern view, and each
 * finished drawing arrives in onPatternDetected. That method rejects short patterns, then fills
 * pattern1, then pattern2. A rejection switches the view to wrong mode, shows a toast, vibrates
 * and posts a delayed reset on a main-thread handler, and onPatternStart cancels that reset when a
 * new drawing begins.
 */
package ru.bravania.app.feature.securitysettings.access.pattern

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentPatternLockBinding
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModelFactory
import ru.bravania.app.feature.securitysettings.getSecuritySettingsFeatureComponent
import ru.bravania.app.ui.PatternLockViewApp
import ru.bravania.lib.std.android.doVibrate
import ru.bravania.lib.std.android.getVibrator
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

private const val VIBRATE_DURATION = 500L

/**
 * Patterns with fewer cells than this are rejected outright; for example, a three-cell stroke
 * never reaches pattern1 or pattern2.
 */
private const val MIN_PATTERN_LEN = 4

/**
 * Delay in milliseconds before a rejected pattern is wiped, so the wrong state stays visible for a
 * moment.
 */
private const val CLEAR_PATTERN_DELAY = 1500L

internal class SetPatternLockFragment : Fragment(), PatternLockViewApp.OnPatternListener {

    private lateinit var viewModelFactory: SecuritySettingsFeatureViewModelFactory
    private lateinit var viewModel: SecuritySettingsFeatureViewModel

    private lateinit var binding: FragmentPatternLockBinding

    /**
     * Bound to the main looper, so the posted reset runs on the UI thread where the pattern view
     * is touched.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val clearRunnable: Runnable = Runnable {
        binding.patternLockView.resetPattern()
    }

    /**
     * Cells are stored as (row, column) pairs, so two drawings compare by value with ==. An empty
     * list means that step has not been filled yet.
     */
    private var pattern1: List<Pair<Int, Int>> = listOf()
    private var pattern2: List<Pair<Int, Int>> = listOf()

    // region shaking animation
    private lateinit var shakeAnim: Animation
    // endregion

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener hides patternLockEnter when the shake ends and reads binding, so the
        // animation can only be started after onCreateView has set binding.
        shakeAnim = AnimationUtils.loadAnimation(context, R.anim.anim_shake).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    binding.patternLockEnter.visibility = View.GONE
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_pattern_lock, container, false
        )

        binding.lifecycleOwner = this // used in binding fields

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.patternLockView.setOnPatternListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity ?: error("activity is null")

        val component = activity.getSecuritySettingsFeatureComponent()
        viewModelFactory = component.getViewModelFactory()
        // The activity is passed to the factory as owner, so the view model is shared within that
        // activity rather than tied to this fragment.
        viewModel = viewModelFactory.of(activity).get(SecuritySettingsFeatureViewModel::class.java)

        binding.viewModel = viewModel
    }

    override fun onPatternStart() {
        // Drops any pending reset from an earlier rejection, so it cannot wipe the pattern now
        // being drawn.
        handler.removeCallbacks(clearRunnable)
        binding.patternLockView.displayMode = PatternLockViewApp.DisplayMode.CORRECT
    }

    override fun onPatternCleared() {

    }

    override fun onPatternCellAdded(pattern: MutableList<PatternLockViewApp.CellApp>) {

    }

    override fun onPatternDetected(pattern: MutableList<PatternLockViewApp.CellApp>) {
        val size = pattern.size

        // Branches are checked in order, so a too-short drawing is rejected before it can
        // overwrite or fill either stored pattern.
        when {
            size < MIN_PATTERN_LEN -> {
                binding.patternLockView.displayMode = PatternLockViewApp.DisplayMode.WRONG
                showShortToast(ru.bravania.app.R.string.auth_pattern_lock_incorrect_size)
                vibrate()
                handler.postDelayed(clearRunnable, CLEAR_PATTERN_DELAY)
            }

            pattern1.isEmpty() -> {
                // First valid drawing: it is kept, the view is cleared at once and the title asks
                // for confirmation.
                pattern1 = pattern.map { patternApp: PatternLockViewApp.CellApp ->
                    patternApp.row to patternApp.column
                }

                binding.toolbar.setTitle(ru.bravania.app.R.string.settings_application_confirm_pattern_lock)
                binding.patternLockView.resetPattern()
            }

            pattern2.isEmpty() -> {
                pattern2 = pattern.map { patternApp: PatternLockViewApp.CellApp ->
                    patternApp.row to patternApp.column
                }

                // List equality compares order as well as cells, so the same cells traced in
                // reverse do not match.
                if (pattern1 == pattern2) {
                    binding.patternLockAlert.visibility = View.GONE
                    binding.patternLockView.resetPattern()

                    // After this, both lists are non-empty, so any later drawing of four or more
                    // cells matches no branch and is ignored.
                    viewModel.onPatternCreated(pattern2)
                } else {
                    binding.patternLockView.displayMode = PatternLockViewApp.DisplayMode.WRONG
                    showShortToast(ru.bravania.app.R.string.auth_pattern_lock_do_not_match)
                    vibrate()
                    handler.postDelayed(clearRunnable, CLEAR_PATTERN_DELAY)
                    // Only the confirmation is discarded; pattern1 stays, so the user repeats the
                    // second drawing, not the whole setup.
                    pattern2 = listOf()
                }
            }
        }
    }

    private fun vibrate() {
        getVibrator(requireContext()).doVibrate(VIBRATE_DURATION)
    }
}
