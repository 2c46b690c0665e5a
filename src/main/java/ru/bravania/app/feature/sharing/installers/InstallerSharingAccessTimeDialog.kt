/*
 * Shows a non-cancelable dialog listing access-time intervals, with data binding to the parent
 * fragment's InstallerAccessSharingViewModel. Adapter item clicks and the accept and cancel
 * buttons are forwarded to a Listener, which is resolved at attach time. The dialog must be shown
 * as a child of a fragment, because onViewCreated reads both the installer component and the view
 * model from requireParentFragment.
 */
package ru.bravania.app.feature.sharing.installers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.sharing.AccessTimeIntervalAdapter
import ru.bravania.app.feature.sharing.ItemAccessTimeInterval
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.databinding.FragmentDialogAccessTimeInstallerBinding
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "InstallerSharingAccessTimeDialog"

class InstallerSharingAccessTimeDialog : DialogFragment() , AccessTimeIntervalAdapter.Listener {

    interface Listener {
        fun onItemTimeIntervalClick(item : ItemAccessTimeInterval)
        fun onAcceptTimeIntervalClick()
        fun onCancelTimeIntervalClick()
    }

    private lateinit var viewModelFactory: InstallerAccessSharingViewModelFactory

    private lateinit var viewModel: InstallerAccessSharingViewModel

    private lateinit var binding: FragmentDialogAccessTimeInstallerBinding

    private lateinit var adapter: AccessTimeIntervalAdapter

    private lateinit var listener : Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority over the host context. If neither implements
        // Listener, attaching fails with IllegalStateException.
        listener = parentFragment as? Listener
            ?: context as? Listener
            ?: error("no listener found")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background lets the inflated layout draw its own edges instead of
        // the default dialog background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_access_time_installer,
            container,
            false)
        // A lifecycle owner is needed for the binding to observe lifecycle-aware values from the
        // view model.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelFactory = requireParentFragment().getInstallerComponent().viewModelFactory
        // The view model is scoped to the parent fragment rather than to this dialog. As a result,
        // the dialog and its parent get the same view model instance and share one state.
        viewModel = viewModelFactory.of(requireParentFragment())[InstallerAccessSharingViewModel::class]
        binding.viewModel = viewModel
        adapter = AccessTimeIntervalAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.cancel.setOnClickListener {
            // The dialog is dismissed before the listener is notified. Allowing state loss avoids
            // the exception that would be thrown if the host's state has already been saved.
            dismissAllowingStateLoss()
            listener.onCancelTimeIntervalClick()
        }
        binding.accept.setOnClickListener {
            dismissAllowingStateLoss()
            listener.onAcceptTimeIntervalClick()
        }
    }

    override fun onItemClick(item: ItemAccessTimeInterval) {
        listener.onItemTimeIntervalClick(item)
    }

    companion object {
        fun open(fm: FragmentManager): DialogFragment {
            SLog.v(TAG, "[open] tag: %s", TAG)
            return InstallerSharingAccessTimeDialog().apply {
                // The dialog cannot be cancelled, so the back button and outside touches cannot
                // close it. Only the accept and cancel buttons close it, and each reports to the
                // listener.
                isCancelable = false
                show(fm, TAG)
            }
        }
    }
}
