/*
 * Shows a dialog that lists choices inside a parent fragment and passes the picked choice to a
 * VehiclesViewModel obtained through that parent. The layout binding receives the view model as
 * its viewModel variable. Rows come from a ChoiceAdapter that reports clicks back here through
 * onItemClick. Picking a row or pressing cancel closes the dialog. Back presses and outside
 * touches do not close it.
 */
package ru.bravania.app.feature.device.vehicles

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogChoicesBinding
import ru.bravania.app.mvvm.of

class ChoiceDialogFragment : DialogFragment(), ChoiceListener {

    private lateinit var binding: FragmentDialogChoicesBinding
    private lateinit var viewAdapter: ChoiceAdapter
    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var viewModel: VehiclesViewModel
    private lateinit var viewModelFactory: VehiclesViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The window background is made transparent so that only the layout's own drawing shows.
        // This needs a dialog with a window at this point.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_choices,
            container, false
        )
        // With a lifecycle owner set, LiveData used in the layout's bindings updates while this
        // dialog is active.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both lookups go through the parent fragment, so the dialog has to be added as a child
        // fragment. The show helper below does that.
        viewModelFactory = getVehiclesViewComponent(parentFragment!!).viewModelFactory
        viewModel = viewModelFactory.of(parentFragment!!).get(VehiclesViewModel::class.java)

        binding.viewModel = viewModel

        // Turning off cancel means the only ways to close the dialog are the cancel button and
        // picking a choice.
        this.isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        viewAdapter = ChoiceAdapter(this)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Changes to the items do not change the RecyclerView's own size.
            setHasFixedSize(true)
            // Inside apply, a bare layoutManager would mean the RecyclerView's own property, so
            // the fragment's field is named explicitly.
            layoutManager = this@ChoiceDialogFragment.layoutManager
            adapter = viewAdapter
        }

        requireView().findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The pick is reported before dismissing, so the view model receives it even though the dialog
     * then goes away.
     */
    override fun onItemClick(fieldId: String, item: ItemChoiceDefinedUI) {
        viewModel.onChoiceClick(fieldId, item)

        dismiss()
    }

    companion object {
        private fun newInstance(): ChoiceDialogFragment {
            return ChoiceDialogFragment()
        }

        /**
         * Uses the parent's child fragment manager, which makes parentFragment available to
         * onActivityCreated. The show call commits the transaction itself.
         */
        fun show(parent: Fragment) {
            parent.childFragmentManager
                .beginTransaction()
                .apply {
                    val dialog = newInstance()
                    // Cancel is turned off before the dialog appears as well as again in
                    // onActivityCreated.
                    dialog.isCancelable = false
                    dialog.show(this, "ChoiceDialogFragment")
                }
        }
    }
}
