/*
 * A dialog fragment that lists devices and lets the user pick one. onCreateView inflates the
 * data-bound layout, and onViewCreated attaches the adapter. onActivityCreated then gets the view
 * model from the activity's component and observes its device list and its selection event. Item
 * clicks go to the view model, and the view model's selection event is what reaches the optional
 * Listener as onAccept, while a cancel reaches it as onCancel. The companion opens and closes the
 * dialog by fragment tag.
 */
package ru.bravania.deviceselection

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
import androidx.lifecycle.Observer

import ru.bravania.deviceselection.adapter.DevicesAdapter
import ru.bravania.deviceselection.adapter.DividerDecoration
import ru.bravania.deviceselection.model.ItemDevice
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of
import ru.bravania.widgetsync.R
import ru.bravania.widgetsync.databinding.FragmentDialogSelectDeviceBinding

private const val TAG = "SelectDeviceDialog"

class SelectDeviceDialog :
    DialogFragment(),
    DevicesAdapter.Listener {

    private lateinit var binding: FragmentDialogSelectDeviceBinding
    private lateinit var viewModelFactory: SelectDeviceViewModelFactory
    private lateinit var viewModel: SelectDeviceViewModel
    private lateinit var adapter: DevicesAdapter

    /**
     * This field is set only by open and lives only in memory, so a dialog the framework recreates
     * has no listener and its callbacks do nothing.
     */
    private var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window lets only the inflated layout's own drawing show, without the
        // default dialog frame background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_select_device,
            container,
            false
        )
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the views
        // automatically.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = DevicesAdapter(this)
        with(binding.devices) {
            addItemDecoration(DividerDecoration(requireContext(), color = ContextCompat.getColor(requireContext(), R.color.dividerColor)))
            adapter = this@SelectDeviceDialog.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //
        // инициируем ссылки на ViewModel'и
        //
        viewModelFactory = requireActivity().widgetConfigurationComponent.viewModelFactory
        // This step runs after onCreateView and onViewCreated, so the binding and adapter already
        // exist when the observers below first fire.
        viewModel = viewModelFactory.of(this).get(SelectDeviceViewModel::class.java)
        binding.viewModel = viewModel

        //
        // подписываемся на список устройств
        //
        viewModel.devices.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
        //
        // подписываемся на получение отметки выбора устройства
        //
        viewModel.onDeviceSelected.observe(viewLifecycleOwner, Observer {
            // Each selection event calls onAccept. The dialog does not dismiss itself here, so
            // closing it is up to the caller.
            listener?.onAccept()
        })
    }

    override fun onItemClick(item: ItemDevice) {
        // A click does not call the listener directly; onAccept waits for the view model's event.
        viewModel.onDeviceSelected(item)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This is called only when the user cancels the dialog, not when it is closed through
        // close.
        listener?.onCancel()
    }

    companion object {

        /**
         * открываем диалоговое окно для выбора устройства
         */
        @JvmStatic
        fun open(fm: FragmentManager?, listener: Listener? = null): SelectDeviceDialog? = open(fm, listener, TAG)

        /**
         * открываем диалоговое окно для выбора устройства
         */
        fun open(fm: FragmentManager?, listener: Listener? = null, tag: String = TAG): SelectDeviceDialog? = fm?.let {
            SLog.v(TAG, "[open] tag: %s", tag)
            // When fm is null, nothing is shown and null is returned.
            newInstance()
                .apply {
                    this.listener = listener
                    // The listener is assigned before show, so it is in place before any callback
                    // can run.
                    this.show(it, tag)
                }
        }

        /**
         * закрываем диалоговое окно (если оно открыто)
         */
        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * закрываем диалоговое окно (если оно открыто)
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? = fm?.findFragmentByTag(tag)?.let {
            SLog.v(TAG, "[close] tag: %s", tag)
            // A fragment under this tag that is not a DialogFragment casts to null, so nothing is
            // dismissed and null is returned. dismissAllowingStateLoss still works after the state
            // has been saved.
            it as? DialogFragment?
        }?.dismissAllowingStateLoss()

        private fun newInstance() = SelectDeviceDialog()

    }

    /**
     * выбор устройства
     */
    interface Listener {

        /**
         * выбрано устройство
         */
        fun onAccept()

        /**
         * отмена диалогового окна
         */
        fun onCancel()

    }

}
