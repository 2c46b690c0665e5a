/*
 * Dialog that lists devices for the widget and reports the outcome through Listener. onCreateView
 * inflates the binding, and onViewCreated attaches the adapter with a divider. onActivityCreated
 * then gets the view model through the host's feature component, binds it, and feeds its device
 * lists to the adapter. That step requires a DeviceSelectActivity host. An item click goes to the
 * view model, and each emission of its onDeviceSelected triggers onAccept. A user cancel triggers
 * the listener's onCancel.
 */
package ru.bravania.app.feature.widgetconfig.deviceselect

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.widgetconfig.R
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetDialogSelectDeviceBinding
import ru.bravania.app.feature.widgetconfig.deviceselect.adapter.DevicesAdapter
import ru.bravania.app.feature.widgetconfig.deviceselect.adapter.DividerDecoration
import ru.bravania.app.feature.widgetconfig.deviceselect.model.ItemDevice
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

internal class SelectDeviceDialog : DialogFragment(), DevicesAdapter.Listener {
    interface Listener {
        fun onAccept()
        fun onCancel()
    }

    private lateinit var binding: FragmentWidgetDialogSelectDeviceBinding
    private lateinit var adapter: DevicesAdapter

    /**
     * Nullable, so both callbacks do nothing when no listener was given.
     */
    private var listener: Listener? = null

    private lateinit var viewModelFactory: SelectDeviceViewModelFactory
    private lateinit var viewModel: SelectDeviceViewModel

    companion object {
        @JvmStatic
        fun open(
            fm: FragmentManager?,
            listener: Listener? = null
        ): SelectDeviceDialog? = open(fm, listener, TAG)

        /**
         * Returns null and shows nothing when fm is null; otherwise it returns the dialog after
         * scheduling it to show under the tag.
         */
        fun open(
            fm: FragmentManager?,
            listener: Listener? = null,
            tag: String = TAG
        ): SelectDeviceDialog? =
            if (fm != null) {
                SLog.v(TAG, "[open] tag: %s", tag)
                newInstance().apply {
                    this.listener = listener
                    show(fm, tag)
                }
            } else {
                null
            }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns Unit only when a DialogFragment with that tag was found.
         * dismissAllowingStateLoss lets this run even after the host saved its state.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? =
            fm?.findFragmentByTag(tag)?.let {
                SLog.v(TAG, "[close] tag: %s", tag)
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }

        private fun newInstance(): SelectDeviceDialog =
            SelectDeviceDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves the inflated layout to define the visible shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_widget_dialog_select_device,
            container,
            false
        )
        // Lets LiveData used in the layout's binding expressions refresh the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here because the devices observer in onActivityCreated submits lists to it.
        adapter = DevicesAdapter(this)
        binding.devices.also {
            it.addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    color = ContextCompat.getColor(
                        requireContext(),
                        ru.bravania.app.R.color.dividerColor
                    )
                )
            )
            it.adapter = adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().deviceSelectFeatureComponent.selectDeviceViewModelFactory.also {
            viewModelFactory = it
            viewModel = it.of(this).get(SelectDeviceViewModel::class.java)
        }
        binding.viewModel = viewModel
        // Tied to viewLifecycleOwner, so list updates stop once the view is destroyed.
        viewModel.devices.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // Every emission counts as acceptance, and the selected item itself is not passed on.
        viewModel.onDeviceSelected.observe(viewLifecycleOwner) {
            listener?.onAccept()
        }
    }

    override fun onItemClick(item: ItemDevice) {
        viewModel.onDeviceSelected(item)
    }

    /**
     * Called for back presses and outside touches but not for dismiss(), so closing through
     * close() does not notify the listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }
}

/**
 * Default tag for open and close; close finds a dialog only if it was opened with the same tag.
 */
private const val TAG = "SelectDeviceDialog"
