/*
 * Shows a non-cancelable dialog for one ItemCommandTrigger, which onCreate reads from the fragment
 * arguments. In onViewCreated the item is bound into a TriggerCommandViewComponent, and that
 * component's factory builds the TriggerCommandViewModel the layout binds to. An openSmsApp event
 * hands the phone and code to the context's openSmsApp extension and closes the dialog. The Cancel
 * button and onStop close it as well.
 */
package ru.bravania.app.feature.appsupport.reservechannel.commands

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.databinding.DialogTriggerCommandBinding
import ru.bravania.app.feature.appsupport.getAppSupportFeatureComponent
import ru.bravania.app.feature.appsupport.model.ItemCommandTrigger
import ru.bravania.lib.std.android.openSmsApp
import ru.bravania.lib.std.mvvm.of

private const val TAG = "TriggerCommandDialogFragment"
private const val KEY_ITEM_COMMAND = "itemCommand"

class TriggerCommandDialogFragment : DialogFragment() {

    companion object {
        /**
         * When fm is null, nothing is shown and null is returned. Otherwise the dialog is created,
         * shown under tag and returned.
         */
        fun open(
            fm: FragmentManager?,
            item: ItemCommandTrigger,
            tag: String = TAG
        ): TriggerCommandDialogFragment? {
            return fm?.let {
                newInstance(item).apply {
                    show(fm, tag)
                }
            }
        }

        private fun newInstance(item: ItemCommandTrigger) = TriggerCommandDialogFragment().apply {
            // Back presses and outside touches do not close the dialog. It closes only through
            // Cancel, a sent command or onStop.
            isCancelable = false
            arguments = Bundle().apply {
                putParcelable(KEY_ITEM_COMMAND, item)
            }
        }
    }

    private lateinit var binding: DialogTriggerCommandBinding
    private lateinit var viewModelFactory: TriggerCommandViewModelFactory
    private lateinit var viewModel: TriggerCommandViewModel
    private lateinit var itemCommand: ItemCommandTrigger


    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        itemCommand =
            arguments?.let {
                // API 33 added the typed getParcelable overload. Older versions use the untyped
                // one, which is deprecated, hence the suppression on onCreate.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable(KEY_ITEM_COMMAND, ItemCommandTrigger::class.java)
                } else {
                    it.getParcelable(KEY_ITEM_COMMAND)
                }
            } ?: error("itemCommand must be provided")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_trigger_command,
            container,
            false
        )

        // Lets data binding observe the LiveData of the view model assigned below.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }

        viewModelFactory = requireActivity()
            .getAppSupportFeatureComponent()
            .triggerCommandViewComponent
            .item(itemCommand)
            .build()
            .viewModelFactory

        viewModel = viewModelFactory.of(this)
            .get(TriggerCommandViewModel::class.java)

        binding.viewModel = viewModel

        observeOpenSmsApp()
    }

    private fun observeOpenSmsApp() {
        viewModel.openSmsApp.observe(viewLifecycleOwner) {
            val (phone, code) = it
            requireContext().openSmsApp(phone, code)
            dismissAllowingStateLoss()
        }
    }

    override fun onStop() {
        super.onStop()
        // The dialog is dismissed whenever the fragment stops, for example when another app comes
        // to the front. The state-loss variant avoids the exception a plain dismiss can throw
        // after the state has been saved.
        dismissAllowingStateLoss()
    }
}
