/*
 * Modal dialog that lets the user pick one phone and reports the choice to the two-factor view
 * model. Row clicks go from the view holders to onItemClick, which moves the check mark in the
 * adapter. Accept sends the checked item's id, or null if nothing is checked, and then closes the
 * dialog. Cancel closes the dialog without sending anything. The adapter is created in
 * onViewCreated and the view model in onActivityCreated, which runs later, so both exist before
 * any button can be clicked.
 */
package ru.bravania.app.feature.profile.twofactor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.databinding.FragmentDialogPhonePickerBinding
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.lib.std.mvvm.of

private const val TAG = "PhonePickerDialogFragment"

class PhonePickerDialogFragment: DialogFragment(), PhoneListener {

    private lateinit var viewModelFactory: TwoFactorAuthViewModelFactory
    private lateinit var binding: FragmentDialogPhonePickerBinding
    private lateinit var viewModel: TwoFactorViewModel

    private lateinit var viewAdapter: PhoneAdapter

    companion object {
        /**
         * Returns null and shows nothing when there is no manager. The dialog cannot be cancelled,
         * so only the accept and cancel buttons close it.
         */
        fun show(fm: FragmentManager?): PhonePickerDialogFragment? {
            if (fm != null) {
                val dialogFragment = newInstance()
                dialogFragment.isCancelable = false
                dialogFragment.show(fm, TAG)
                return dialogFragment
            }
            return null
        }

        private fun newInstance(): PhonePickerDialogFragment {
            return PhonePickerDialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window background so only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_phone_picker, container, false)
        // Lets the layout observe live data in the view model for as long as this fragment is
        // alive.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each call builds a new subcomponent and takes the factory from it.
        viewModelFactory = getProfileFeatureComponent(requireActivity()).twoFactorAuthComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(requireActivity())[TwoFactorViewModel::class.java]
        // The layout gets its view model here, after onViewCreated has already wired the adapter
        // and buttons.
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewAdapter = PhoneAdapter(this)
        binding.recyclerView.adapter = viewAdapter
        binding.accept.setOnClickListener {
            val item = viewAdapter.selectedItem
            viewModel.sendAccepted(item?.id)
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }

    }
    /**
     * Rebuilds the adapter list so only rows with this phone string stay checked.
     */
    override fun onItemClick(item: ItemTwoFactorPhone) {
        viewAdapter.selectItem(item)
    }
}
