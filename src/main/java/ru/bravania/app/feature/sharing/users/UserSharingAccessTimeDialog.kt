/*
 * Shows a dialog that lists access time intervals and forwards accept, cancel and item clicks to a
 * Listener found in onAttach. In onViewCreated it takes the view model factory from the parent
 * fragment's user component and gets UserAccessSharingViewModel with the parent fragment passed to
 * of. The layout is bound to that view model, and the adapter reports item clicks back to this
 * dialog. The dialog is meant to be shown through open, which makes it non-cancelable.
 */
package ru.bravania.app.feature.sharing.users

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
import ru.bravania.app.feature.sharing.databinding.FragmentDialogAccessTimeUserBinding
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "UserSharingAccessTimeDialog"

class UserSharingAccessTimeDialog : DialogFragment(),
    AccessTimeIntervalAdapter.Listener {
    private lateinit var binding: FragmentDialogAccessTimeUserBinding
    private lateinit var viewModelFactory: UserAccessSharingViewModelFactory
    private lateinit var viewModel: UserAccessSharingViewModel
    private lateinit var adapter: AccessTimeIntervalAdapter
    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so it wins over the host context; if neither
        // implements Listener, attaching fails with an exception.
        listener = if (parentFragment is Listener) {
            parentFragment as Listener
        } else if (context is Listener) {
            context
        } else {
            throw IllegalStateException("no listener found")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_access_time_user,
            container,
            false
        )
        // Without a lifecycle owner, data binding does not observe LiveData values used in the
        // layout.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireParentFragment throws if the dialog was not added from inside a fragment.
        viewModelFactory =
            requireParentFragment().getUserComponent().viewModelFactory
        viewModel =
            viewModelFactory.of(requireParentFragment()).get(
                UserAccessSharingViewModel::class
            )
        binding.viewModel = viewModel
        adapter =
            AccessTimeIntervalAdapter(
                this
            )
        binding.recyclerView.adapter = adapter
        // The dialog is dismissed before the listener is told; the state-loss variant avoids an
        // exception when the fragment state was already saved.
        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
            listener.onCancelTimeIntervalClick()
        }
        binding.accept.setOnClickListener {
            dismissAllowingStateLoss()
            listener.onAcceptTimeIntervalClick()
        }
    }

    interface Listener {
        fun onAcceptTimeIntervalClick()

        fun onCancelTimeIntervalClick()

        fun onItemTimeIntervalClick(item: ItemAccessTimeInterval)
    }

    /**
     * Item clicks are passed straight to the listener and leave the dialog open.
     */
    override fun onItemClick(item: ItemAccessTimeInterval) {
        listener.onItemTimeIntervalClick(item)
    }

    companion object {
        /**
         * With isCancelable false, back presses and outside touches do not close the dialog, so
         * only the cancel and accept buttons do.
         */
        fun open(fm: FragmentManager): DialogFragment {
            SLog.v(TAG, "[open] tag: %s", TAG)
            return UserSharingAccessTimeDialog()
                .apply { isCancelable = false }
                .also { it.show(fm, TAG) }
        }
    }
}
