/*
 * Shows a device's main-screen modules in a list where the user can toggle visibility, drag to
 * reorder while editing is enabled, and save. Views, the adapter and the ItemTouchHelper are built
 * in onViewCreated. The view model is created in onActivityCreated from a subcomponent keyed by
 * the navigation deviceId, and the fragment then observes its LiveData. The adapter and touch
 * callback report edits through MainScreenWidgetsListener, which forwards them to the view model.
 * System back and the toolbar arrow both reach viewModel.onBackPressed.
 */
package ru.bravania.app.feature.device.settings.mainscreensettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentMainScreenSettingsBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenModule
import ru.bravania.app.ui.BottomDividerDecoration
import ru.bravania.lib.std.mvvm.of

/**
 * Start inset, in dp, handed to BottomDividerDecoration with the view's context.
 */
private const val DIVIDER_MARGIN_START_DP = 16f

class MainScreenSettingsFragment : Fragment(), MainScreenWidgetsListener {
    private val args: MainScreenSettingsFragmentArgs by navArgs()
    private var dialog: AlertDialog? = null

    private lateinit var binding: FragmentMainScreenSettingsBinding
    lateinit var viewModel: MainScreenSettingsViewModel
    private lateinit var viewModelFactory: MainScreenSettingsViewModelFactory
    private lateinit var adapter: MainScreenWidgetsAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Lazy so that onStart and onStop add and remove the same instance. Intercepting returns true
     * whenever editEnabled is not exactly true, null settings included, so rows get no touches
     * outside edit mode.
     */
    private val onItemTouchListener by lazy {
        object : RecyclerView.SimpleOnItemTouchListener() {
            // Swallows item touches unless editing is enabled
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = viewModel.mainScreenSettings.value?.editEnabled != true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start and bound to this fragment's lifecycle, so back presses go to the
        // view model instead of popping. viewModel is read only at press time, after
        // onActivityCreated has set it.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DataBindingUtil
            .inflate<FragmentMainScreenSettingsBinding>(inflater, R.layout.fragment_main_screen_settings, container, false)
            .apply {
                binding = this
                lifecycleOwner = this@MainScreenSettingsFragment
            }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends the toolbar arrow through the dispatcher so it follows the same path as system
        // back.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        adapter = MainScreenWidgetsAdapter(this)
        val callback = MainScreenWidgetsTouchHelperCallback(this)
        // Left detached here; observeSettings attaches or detaches it as editEnabled changes.
        itemTouchHelper = ItemTouchHelper(callback)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(BottomDividerDecoration(view.context, DIVIDER_MARGIN_START_DP))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The navigation deviceId is bound into the subcomponent before its factory is taken.
        viewModelFactory = requireActivity().getDeviceFeatureComponent()
                .mainScreenSettingsComponent
                .deviceId(args.deviceId)
                .build()
                .viewModelFactory
        // Must be assigned before the observe calls below, since each one reads viewModel.
        viewModel = of(viewModelFactory, this).get(MainScreenSettingsViewModel::class.java)
        binding.viewModel = viewModel

        observeProgress()
        observeError()
        observeSettings()
        observeChanges()
        observeSaveDialog()

        // Returns true for every item, so all clicks count as handled even when only done triggers
        // a save.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.done) viewModel.onSaveClick()
            true
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so repeated start and stop cycles never add the
        // listener twice.
        binding.recyclerView.addOnItemTouchListener(onItemTouchListener)
    }

    override fun onStop() {
        binding.recyclerView.removeOnItemTouchListener(onItemTouchListener)
        super.onStop()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            // Dismisses any dialog already held in the shared field, so the error and save dialogs
            // never stack.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                    .setMessage(ru.bravania.app.R.string.error_save_msg)
                    .setPositiveButton(ru.bravania.app.R.string.ok, null)
                    .show()
        }
    }

    private fun observeSettings() {
        // Attaching to null detaches the helper, which turns off drag reordering.
        viewModel.mainScreenSettings.observe(viewLifecycleOwner) { settings ->
            if (settings.editEnabled) itemTouchHelper.attachToRecyclerView(binding.recyclerView)
            else itemTouchHelper.attachToRecyclerView(null)
        }
    }

    private fun observeChanges() {
        // The done action stays visible only while hasChanges is true.
        viewModel.hasChanges.observe(viewLifecycleOwner) { hasChanges ->
            binding.toolbar.menu
                    .findItem(R.id.done)
                    .setVisible(hasChanges)
        }
    }

    private fun observeSaveDialog() {
        viewModel.onSaveDialogNeeded.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            // Cannot be cancelled, so the user must pick either save or cancel.
            dialog = AlertDialog.Builder(requireContext())
                    .setCancelable(false)
                    .setMessage(R.string.save_modified_list_title)
                    .setPositiveButton(R.string.save) { di, _ -> viewModel.onSaveClick().also { di.dismiss() } }
                    .setNegativeButton(ru.bravania.app.R.string.cancel) { di, _ -> viewModel.onSaveCancel().also { di.dismiss() } }
                    .show()
        }
    }

    /**
     * Called by the adapter and the touch helper callback, and passed straight to the view model.
     */
    override fun onModuleVisibilityChanged(module: ItemMainScreenModule) = viewModel.onModuleVisibilityChanged(module)

    override fun onModulePositionChanged(fromPosition: Int, toPosition: Int) = viewModel.onModulePositionChanged(fromPosition, toPosition)
}
