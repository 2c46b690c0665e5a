/*
 * Runs the screen where a pattern lock is set. It takes one view model with the activity as owner
 * and one with this fragment as owner, binds both into the layout, and passes each drawn pattern
 * to the fragment-owned model. That model answers through LiveData. An error flag recolors the
 * text and the grid, a hint sets the text, a reset clears the grid, and a finished pattern goes to
 * the activity-owned model. The back callback added in onAttach reads viewModel, which is only
 * assigned in onActivityCreated.
 */
package ru.bravania.app.feature.locksettings.pattern

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.locksettings.LockSettingsFeatureViewModel
import ru.bravania.app.feature.locksettings.LockSettingsFeatureViewModelFactory
import ru.bravania.app.feature.locksettings.R
import ru.bravania.app.feature.locksettings.databinding.FragmentSetPatternLockBinding
import ru.bravania.app.feature.locksettings.getLockSettingsFeatureComponent
import ru.bravania.app.ui.PatternLockViewApp
import ru.bravania.lib.std.mvvm.of

class SetPatternLockFragment : Fragment(),
    PatternLockViewApp.OnPatternListener {

    private lateinit var featureViewModelFactory: LockSettingsFeatureViewModelFactory
    private lateinit var viewModelFactory: SetPatternLockViewModelFactory

    /**
     * Requested with the activity as owner, unlike viewModel, which is requested with this
     * fragment.
     */
    private lateinit var featureViewModel: LockSettingsFeatureViewModel
    private lateinit var viewModel: SetPatternLockViewModel

    private lateinit var binding: FragmentSetPatternLockBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle and enabled from the start, so system back goes to
        // viewModel.onBackPressed while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_pattern_lock, container, false)
        // Binding expressions observe LiveData only through a lifecycle owner; the view's owner
        // stops updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        featureViewModelFactory = getLockSettingsFeatureComponent(activity).viewModelFactory
        featureViewModel = featureViewModelFactory.of(activity)[LockSettingsFeatureViewModel::class.java]

        // A new subcomponent is built on each call, and its factory creates the screen model.
        viewModelFactory = getLockSettingsFeatureComponent(activity)
            .setPatternLockComponent
            .build()
            .getViewModelFactory()

        viewModel = viewModelFactory.of(this)[SetPatternLockViewModel::class.java]

        binding.featureViewModel = featureViewModel
        binding.viewModel = viewModel

        // The toolbar arrow takes the same path as system back, so both behave alike.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackPressed()
        }

        binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.close -> viewModel.onCloseClick()
            }
            // Every item click is reported as handled, including ids other than close.
            true
        }

        // Only true counts as an error, so null and false both give lightColor and CORRECT mode;
        // true gives unreadIndicatorColor and WRONG.
        viewModel.hasError.observe(viewLifecycleOwner) { hasError ->
            val color = if (hasError == true) {
                ContextCompat.getColor(requireContext(), ru.bravania.app.R.color.unreadIndicatorColor)
            } else {
                ContextCompat.getColor(requireContext(), ru.bravania.app.R.color.lightColor)
            }
            binding.description.setTextColor(color)
            binding.patternLockView.setDisplayMode(
                if (hasError == true) PatternLockViewApp.DisplayMode.WRONG
                else PatternLockViewApp.DisplayMode.CORRECT
            )
        }

        observePatternCreated()
        observePatternNeedReset()
        observePatternHint()

        // The close item's visibility follows the activity-owned model.
        featureViewModel.closeBtnVisible.observe(viewLifecycleOwner) {
            binding.toolbar.menu.findItem(R.id.close).isVisible = it
        }
    }

    private fun observePatternCreated() {
        viewModel.onPatternCreated.observe(viewLifecycleOwner) {
            // The finished pattern leaves this screen only through the activity-owned model.
            featureViewModel.onPatternCreated(it)
        }
    }

    private fun observePatternNeedReset() {
        viewModel.onPatternNeedReset.observe(viewLifecycleOwner) {
            binding.patternLockView.resetPattern()
        }
    }

    private fun observePatternHint() {
        viewModel.patternHint.observe(viewLifecycleOwner) {
            // The when covers all four hints; it is used as an expression, so a new hint needs a
            // branch here to compile.
            binding.description.text = when (it) {
                PatternHint.CREATE_PATTERN -> getString(R.string.auth_create_pattern_lock)
                PatternHint.REPEAT_PATTERN -> getString(ru.bravania.app.R.string.settings_application_confirm_pattern_lock)
                PatternHint.PATTERN_NOT_MATCH -> getString(ru.bravania.app.R.string.auth_pattern_lock_do_not_match)
                PatternHint.INCORRECT_SIZE -> getString(ru.bravania.app.R.string.auth_pattern_lock_incorrect_size)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself receives the grid's gesture callbacks.
        binding.patternLockView.setOnPatternListener(this)
    }

    override fun onPatternStart() {
        viewModel.onPatternStart()
        // Starting a new drawing clears a WRONG display left by an earlier error.
        binding.patternLockView.setDisplayMode(PatternLockViewApp.DisplayMode.CORRECT)
    }

    override fun onPatternDetected(pattern: List<PatternLockViewApp.CellApp>) {
        // Cells become plain (row, column) pairs, so the cell at row 1, column 2 arrives as
        // Pair(1, 2).
        viewModel.onPatternDetected(pattern.map { Pair(it.row, it.column) })
    }

    /**
     * Clearing and single-cell additions are ignored; only start and detection reach the view
     * model.
     */
    override fun onPatternCleared() {
    }

    override fun onPatternCellAdded(pattern: List<PatternLockViewApp.CellApp>) {
    }
}
