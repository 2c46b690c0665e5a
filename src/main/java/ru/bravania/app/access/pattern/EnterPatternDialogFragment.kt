/*
 * Shows a pattern-lock dialog that passes each finished pattern to EnterPatternViewModel as (row,
 * column) pairs and mirrors the model's LiveData back into the view. onCreateView inflates the
 * binding. onActivityCreated then builds the view model, stores it in the binding and attaches the
 * observers, so the viewModel getter works only from that point. The observers reset the grid on a
 * clear event, switch the display mode and error text by pattern state, and show or hide the
 * biometrics menu item. Grid callbacks go back to the view model, closing the loop.
 */
package ru.bravania.app.access.pattern

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import ru.bravania.app.R
import ru.bravania.app.access.AccessDialogFragment
import ru.bravania.app.access.AccessViewModelFactory
import ru.bravania.app.databinding.FragmentDialogAccessPatternBinding
import ru.bravania.app.getAppComponent
import ru.bravania.app.ui.PatternLockViewApp
import ru.bravania.lib.std.mvvm.of

/**
 * Text shown in the description for every state except the two that carry the incorrect-pattern
 * message.
 */
private const val EMPTY = ""

class EnterPatternDialogFragment : AccessDialogFragment(), PatternLockViewApp.OnPatternListener {

    private lateinit var binding: FragmentDialogAccessPatternBinding
    private lateinit var viewModelFactory: AccessViewModelFactory

    /**
     * The !! throws if this is read before onActivityCreated has stored the view model in the
     * binding.
     */
    override val viewModel: EnterPatternViewModel
        get() = binding.viewModel!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_access_pattern, container, false)
        // Without a lifecycle owner, layout expressions bound to LiveData would not refresh.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.patternLockView.setOnPatternListener(this)
        binding.logoutBtn.setOnClickListener { showLogoutDialog() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The view model is set before super.onActivityCreated and before the observers below,
        // because every observer reads it through the viewModel getter.
        viewModelFactory = requireActivity().getAppComponent().accessViewComponent().build().viewModelFactory
        binding.viewModel = of(viewModelFactory, this).get(EnterPatternViewModel::class.java)
        super.onActivityCreated(savedInstanceState)

        observePatternClear()
        observePatternState()
        observeBiometricsVisibility()

        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.biometrics) showBiometric()
            // Returns true for every item, so a click counts as handled even when it is not the
            // biometrics item.
            true
        }
    }

    private fun observePatternClear() {
        viewModel.onClearPattern.observe(viewLifecycleOwner) {
            binding.patternLockView.resetPattern()
        }
    }

    private fun observePatternState() {
        // Any PatternStateError shows the grid in WRONG mode; Idle shows CORRECT. Example:
        // NotMatch gives WRONG plus the incorrect-pattern text, Idle gives CORRECT and empty text.
        viewModel.patternState.observe(viewLifecycleOwner) { state ->
            binding.patternLockView.setDisplayMode(
                when (state) {
                    is PatternStateError -> PatternLockViewApp.DisplayMode.WRONG
                    else -> PatternLockViewApp.DisplayMode.CORRECT
                }
            )
            binding.description.text = when (state) {
                is PatternStateNotMatch, is PatternStateIncorrectSize -> getString(R.string.auth_incorrect_pattern_lock)
                else -> EMPTY
            }
        }
    }

    private fun observeBiometricsVisibility() {
        // findItem returns null if the toolbar menu has no biometrics item, so that item must be
        // in the inflated menu.
        viewModel.biometricsVisible.observe(viewLifecycleOwner) { visible ->
            binding.toolbar.menu.findItem(R.id.biometrics).isVisible = visible
        }
    }

    // PatternLockViewApp.OnPatternListener
    override fun onPatternStart() {
        viewModel.onPatternStart()
    }

    override fun onPatternDetected(pattern: List<PatternLockViewApp.CellApp>) {
        // The view model gets plain (row, column) pairs instead of view cell objects.
        viewModel.onPatternDetected(pattern.map { cell -> Pair(cell.row, cell.column) })
    }

    companion object {
        @JvmStatic
        fun showAllowingStateLoss(fragmentManager: FragmentManager, tag: String) {
            // The dialog is added synchronously, and the commit does not throw if the host state
            // has already been saved.
            fragmentManager
                .beginTransaction()
                .add(EnterPatternDialogFragment(), tag)
                .commitNowAllowingStateLoss()
        }
    }
}
