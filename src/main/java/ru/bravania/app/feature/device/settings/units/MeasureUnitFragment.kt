/*
 * Shows and edits the measurement unit setting for one device, chosen by a navigation argument.
 * onCreate rejects a missing device id, and onCreateView inflates a data-bound layout.
 * onActivityCreated builds a MeasureUnitComponent from the activity's device feature component,
 * gets the view model through its factory, and observes progress and unit info. The last emitted
 * unit info is kept in a field, so the row click set in onViewCreated can open
 * MeasureUnitDialogFragment with the current choice.
 */
package ru.bravania.app.feature.device.settings.units

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentMeasureUnitBinding
import ru.bravania.app.feature.device.deviceFeatureComponent
import ru.bravania.lib.std.mvvm.of

/**
 * Sentinel deviceId meaning no device was passed; onCreate throws on it.
 */
private const val NULL = -1L

/**
 * Casts the receiver, so calling it on any other fragment throws, and reading it before
 * onActivityCreated fails because viewComponent is lateinit.
 */
val Fragment.measureUnitViewComponent: MeasureUnitComponent
    get() = (this as MeasureUnitFragment).viewComponent

class MeasureUnitFragment : Fragment() {

    private val args: MeasureUnitFragmentArgs by navArgs()

    private lateinit var binding: FragmentMeasureUnitBinding

    private lateinit var viewModel: MeasureUnitViewModel
    private lateinit var viewModelFactory: MeasureUnitViewModelFactory
    internal lateinit var viewComponent: MeasureUnitComponent

    /**
     * Fallback until the view model first emits: a click before then opens the dialog with KM and
     * convert false.
     */
    private var unitInfo = UnitInfo(
        unit = UnitType.KM,
        convert = false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast, before a component is ever built with the sentinel id.
        if (args.deviceId == NULL) throw IllegalStateException("invalid deviceId: ${args.deviceId}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_measure_unit,
            container,
            false
        )
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run before the factory and view model lines, which both come from this component.
        viewComponent = requireActivity().deviceFeatureComponent.measureUnitComponent
            .unitProvider(UnitNameProviderImpl(requireContext().applicationContext))
            .deviceId(args.deviceId)
            .build()
        viewModelFactory = viewComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(MeasureUnitViewModel::class.java)
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // A null value is treated like false, so the progress dialog is closed.
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        }

        // Also updates the cached unitInfo; the two labels draw on different string sets, one from
        // this feature's resources and one from the app's.
        viewModel.unitInfo.observe(viewLifecycleOwner) { info ->
            unitInfo = info
            binding.currentUnit.text = when (info.unit) {
                UnitType.KM -> resources.getString(R.string.km_unit)
                UnitType.ML -> resources.getString(R.string.ml_unit)
            }
            binding.indicatorUnit.text = when (info.unit) {
                UnitType.KM -> resources.getString(ru.bravania.app.R.string.km)
                UnitType.ML -> resources.getString(ru.bravania.app.R.string.ml)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up before onActivityCreated runs, so the listener reads the unitInfo field rather
        // than the view model.
        binding.unitLayout.setOnClickListener {
            MeasureUnitDialogFragment.show(this, unitInfo)
        }
    }

}
