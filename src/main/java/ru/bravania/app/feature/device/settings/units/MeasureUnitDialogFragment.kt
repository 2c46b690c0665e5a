/*
 * Modal dialog that lets the user pick a measure unit for a UnitInfo passed in its arguments. show
 * adds it to the parent's child fragment manager, so requireParentFragment can reach the parent
 * for the view model factory. Row clicks change only a local copy of UnitInfo and the adapter's
 * selection. The copy reaches the view model only when accept is pressed, and cancel drops it.
 */
package ru.bravania.app.feature.device.settings.units

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import ru.bravania.app.device.ItemUnit
import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogUnitBinding
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "MeasureUnitDialogFragment"
private const val EXTRA_UNIT = "unit"

class MeasureUnitDialogFragment : DialogFragment(), UnitListener {

    private lateinit var viewModelFactory: MeasureUnitViewModelFactory
    private lateinit var viewModel: MeasureUnitViewModel
    private lateinit var unitInfo: UnitInfo
    private lateinit var binding: FragmentDialogUnitBinding
    private val unitArray = ArrayList<ItemUnit>()
    private lateinit var viewAdapter: MeasureUnitAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing parcel throw IllegalStateException with the message
        // below, so the dialog must be built through newInstance.
        unitInfo = checkNotNull(arguments?.let {
            // The typed getParcelable overload exists from API 33, and older versions fall back to
            // the deprecated one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_UNIT, UnitInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<UnitInfo>(EXTRA_UNIT)
            }
        }) { "EXTRA_UNIT is null" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clearing the window background leaves only the inflated layout visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_unit, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated but before any click can be handled, so viewModel is set
        // before the accept listener uses it.
        viewModelFactory = requireParentFragment().measureUnitViewComponent.viewModelFactory
        viewModel = of(viewModelFactory, requireParentFragment()).get(MeasureUnitViewModel::class.java)
        binding.viewModel = viewModel
        // Together with the flag set in show, this stops back presses and outside touches from
        // closing the dialog, so accept and cancel are the only exits.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createUnitsList()
        viewAdapter = MeasureUnitAdapter(this)
        viewAdapter.setData(unitArray)
        binding.recyclerView.adapter = viewAdapter
        binding.accept.setOnClickListener {
            viewModel.setUnits(unitInfo)
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onItemClick(item: ItemUnit) {
        SLog.d(TAG, "[onItemClick] item = %s", item)
        unitInfo = unitInfo.copy(unit = item.unit)

        // Keeps the check marks in the list in step with unitInfo.
        viewAdapter.selectUnit(item.unit)
    }

    private fun createUnitsList() {
        // Only KM and ML are offered, so if the current unit is neither, no row starts selected.
        val unitKM = ItemUnit(UnitType.KM, unitInfo.unit == UnitType.KM)
        val unitML = ItemUnit(UnitType.ML, unitInfo.unit == UnitType.ML)
        unitArray.addAll(arrayListOf(unitKM, unitML))
    }

    companion object {
        fun show(parent: Fragment, unit: UnitInfo) =
            parent.childFragmentManager.beginTransaction().run {
                val fragment = MeasureUnitDialogFragment.newInstance(unit)
                fragment.isCancelable = false
                fragment.show(this, TAG)
            }

        private fun newInstance(
            unit: UnitInfo
        ): MeasureUnitDialogFragment {
            val args = Bundle().apply {
                putParcelable(EXTRA_UNIT, unit)
            }
            return MeasureUnitDialogFragment().apply {
                arguments = args
            }
        }
    }
}
