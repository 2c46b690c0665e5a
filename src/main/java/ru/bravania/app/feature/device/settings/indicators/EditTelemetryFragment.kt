/*
 * Shows two lists of telemetry items, visible and hidden, and forwards every user action on them
 * to EditTelemetryViewModel, which owns the list state. In the fragment lifecycle onViewCreated
 * runs before onActivityCreated, so the adapters and drag helper are wired before the view models
 * are fetched. The adapters call back through the two listener interfaces, and each callback
 * passes straight to the view model. The view model's LiveData drive error toasts, a progress
 * dialog and two parking pay confirmation dialogs whose confirm button repeats the remove call
 * with true as a second argument.
 */
package ru.bravania.app.feature.device.settings.indicators

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.DeviceFeatureViewModel
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.control.model.EditTelemetryViewModel
import ru.bravania.app.feature.device.databinding.FragmentEditTelemetryBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.of

private const val POSITION_FIRST = 0

internal class EditTelemetryFragment : Fragment(), VisibleTelemetryListener, HiddenTelemetryListener {

    private lateinit var binding: FragmentEditTelemetryBinding
    private lateinit var viewModel: EditTelemetryViewModel
    private lateinit var viewModelFactory: EditTelemetryViewModelFactory
    private lateinit var featureViewModel: DeviceFeatureViewModel
    private lateinit var featureViewModelFactory: DeviceFeatureViewModelFactory
    private lateinit var visibleAdapter: VisibleTelemetryAdapter
    private lateinit var hiddenAdapter: HiddenTelemetryAdapter

    /**
     * The parking pay confirmation currently on screen; each new one dismisses the previous, so at
     * most one is open at a time.
     */
    private var dialog: AlertDialog? = null

    /**
     * Created on first use in onViewCreated and attached only to the visible list, so only visible
     * items get its touch handling.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(ItemTouchCallback()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back presses go to the view model instead of popping the fragment directly; the callback
        // is bound to this fragment's lifecycle and reads viewModel only when invoked.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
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
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_telemetry,
            container,
            false
        )
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        featureViewModelFactory = requireActivity().getDeviceFeatureComponent().viewModelFactory
        // Scoped to the activity, so this instance is shared with other screens of the device
        // feature, while viewModel below is scoped to this fragment.
        featureViewModel = of(featureViewModelFactory, requireActivity()).get(DeviceFeatureViewModel::class.java)

        // A new subcomponent and factory are built on each call, but ViewModelProvider uses the
        // factory only when no EditTelemetryViewModel exists yet for this fragment.
        viewModelFactory = requireActivity().getDeviceFeatureComponent().editTelemetryComponent.build().viewModelFactory
        viewModel = of(viewModelFactory, this).get(EditTelemetryViewModel::class.java)

        binding.featureViewModel = featureViewModel
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }

        viewModel.command.observe(viewLifecycleOwner) {
            // Only error commands are shown, as a short toast; every other command is ignored
            // here.
            when (it) {
                is ErrorResult.Error -> showShortToast(it.msg)
                else -> Unit
            }
        }

        viewModel.inProgress.observe(viewLifecycleOwner) {
            when (it) {
                true -> ProgressDialogFragment.open(childFragmentManager)
                false -> ProgressDialogFragment.close(childFragmentManager)
            }
        }

        observeParkingPayIndicatorShow()
        observeParkingPayIndicatorHide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        visibleAdapter = VisibleTelemetryAdapter(this)
        hiddenAdapter = HiddenTelemetryAdapter(this)

        binding.visibleRecyclerView.adapter = visibleAdapter
        binding.hiddenRecyclerView.adapter = hiddenAdapter

        // A move that involves position 0 scrolls back to the top so the new first item stays in
        // view; moving 0 to 3 or 5 to 0 scrolls, moving 2 to 4 does not.
        visibleAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                if (fromPosition == POSITION_FIRST || toPosition == POSITION_FIRST)
                    binding.visibleRecyclerView.scrollToPosition(POSITION_FIRST)
            }
        })

        itemTouchHelper.attachToRecyclerView(binding.visibleRecyclerView)
    }

    private fun observeParkingPayIndicatorShow() {
        // The emitted item is captured by the positive button, which calls onRemoveHiddenItem with
        // true; cancel only closes the dialog and makes no view model call.
        viewModel.onParkingPayIndicatorShow.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.parking_pay_indication_enable_title)
                .setMessage(R.string.parking_pay_indication_enable_desc)
                .setNegativeButton(ru.bravania.app.R.string.cancel, null)
                .setPositiveButton(R.string.parking_pay_action_continue) { dialogInterface, _ ->
                    viewModel.onRemoveHiddenItem(it, true)
                    dialogInterface.dismiss()
                }
                .show()
        }
    }

    private fun observeParkingPayIndicatorHide() {
        // Same flow as the show dialog, but the positive button calls onRemoveVisibleItem with
        // true.
        viewModel.onParkingPayIndicatorHide.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.parking_pay_indication_disable_title)
                .setMessage(R.string.parking_pay_indication_disable_desc)
                .setNegativeButton(ru.bravania.app.R.string.cancel, null)
                .setPositiveButton(R.string.parking_pay_action_continue) { dialogInterface, _ ->
                    viewModel.onRemoveVisibleItem(it, true)
                    dialogInterface.dismiss()
                }
                .show()
        }
    }

    /**
     * Adapter callbacks reach the view model without the second argument that the dialog buttons
     * pass.
     */
    override fun onItemsOrderChanged(items: List<ItemEditableTelemetry>) {
        viewModel.onItemsOrderChanged(items)
    }

    override fun onRemoveVisibleItem(item: ItemEditableTelemetry) {
        viewModel.onRemoveVisibleItem(item)
    }

    override fun onRemoveHiddenItem(item: ItemEditableTelemetry) {
        viewModel.onRemoveHiddenItem(item)
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog window does not outlive the view it was shown over.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

}
