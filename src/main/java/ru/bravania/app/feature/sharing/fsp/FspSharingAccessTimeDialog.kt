/*
 * Shows a non-cancelable dialog listing access time intervals and relays the user's choices to a
 * Listener resolved in onAttach. The view model comes from the parent fragment's component factory
 * and is scoped to that parent fragment, so the dialog and its parent work on one
 * FspAccessSharingViewModel instance. Adapter item clicks pass straight to the listener. Accept
 * dismisses the dialog before calling onAcceptTimeIntervalClick, while Cancel only dismisses.
 */
package ru.bravania.app.feature.sharing.fsp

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
import ru.bravania.app.feature.sharing.databinding.FragmentDialogAccessTimeFspBinding
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "FspSharingAccessTimeDialog"

class FspSharingAccessTimeDialog : DialogFragment(), AccessTimeIntervalAdapter.Listener {

    companion object {
        fun open(
            fm: FragmentManager
        ): DialogFragment {
            SLog.v(TAG, "[open] tag: %s", TAG)
            val frag = FspSharingAccessTimeDialog()
            // The back button and outside taps cannot close the dialog, so the Cancel and Accept
            // buttons are its only exits.
            frag.isCancelable = false
            frag.show(fm, TAG)
            return frag
        }
    }

    interface Listener {
        fun onItemTimeIntervalClick(item: ItemAccessTimeInterval)
        fun onAcceptTimeIntervalClick()
    }

    private lateinit var binding: FragmentDialogAccessTimeFspBinding
    private lateinit var viewModelFactory: FspAccessSharingViewModelFactory
    private lateinit var viewModel: FspAccessSharingViewModel
    private lateinit var adapter: AccessTimeIntervalAdapter
    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the hosting context, and if neither implements
        // Listener the dialog throws IllegalStateException on attach.
        listener = when {
            parentFragment is Listener ->
                parentFragment as Listener
            context is Listener ->
                context
            else ->
                error("no listener found")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the dialog exists, clearing its window background lets only the inflated layout
        // draw.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_access_time_fsp,
            container, false
        )
        // Makes LiveData-backed expressions in the layout follow this dialog's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelFactory = requireParentFragment().fspComponent.viewModelFactory
        // Scoping to the parent fragment shares the parent's view model instance, which requires
        // the dialog to be shown as a child of a fragment.
        viewModel = viewModelFactory.of(requireParentFragment()).get(FspAccessSharingViewModel::class)

        binding.viewModel = viewModel

        adapter =
            AccessTimeIntervalAdapter(
                this
            )
        binding.recyclerView.adapter = adapter

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.accept.setOnClickListener {
            // dismissAllowingStateLoss does not throw if state is already saved, and the listener
            // is notified after dismissal starts.
            dismissAllowingStateLoss()
            listener.onAcceptTimeIntervalClick()
        }
    }

    override fun onItemClick(item: ItemAccessTimeInterval) {
        listener.onItemTimeIntervalClick(item)
    }

}
