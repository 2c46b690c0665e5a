/*
 * Runs the screen for granting FSP access. It inflates a data-bound layout, builds its component
 * from the activity's feature component using the access-time interval strings, and gives the view
 * model to the binding. User actions reach the view model through three routes: the toolbar, the
 * access-time dialog callbacks and a "confirmation" fragment result. The view model's progress,
 * success and error LiveData come back as a progress dialog, toasts and an error dialog, all
 * observed on the view lifecycle.
 */
package ru.bravania.app.feature.sharing.fsp

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.sharing.Error
import ru.bravania.app.feature.sharing.Exception
import ru.bravania.app.feature.sharing.ItemAccessTimeInterval
import ru.bravania.app.feature.sharing.NoConfirmedEmailError
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.SharingException
import ru.bravania.app.feature.sharing.UnknownHostError
import ru.bravania.app.feature.sharing.UnknownHostException
import ru.bravania.app.feature.sharing.getFeatureComponent
import ru.bravania.app.feature.sharing.confirmation.Confirmation
import ru.bravania.app.feature.sharing.databinding.FragmentFspAccessSharingBinding
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class FspAccessSharingFragment : Fragment(), FspSharingAccessTimeDialog.Listener {

    private lateinit var binding: FragmentFspAccessSharingBinding
    private lateinit var viewModel: FspAccessSharingViewModel
    private lateinit var viewModelFactory: FspAccessSharingViewModelFactory

    /**
     * Holds the one error AlertDialog, so a new dialog replaces the old one and onDestroyView can
     * dismiss it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Holds the last access-time dialog, which is dismissed before another opens so repeated taps
     * keep only one tracked.
     */
    private var dialogFragment: DialogFragment? = null

    /**
     * Assigned in onViewCreated. Because it is lateinit, reading it earlier, for example through
     * the fspComponent extension, throws.
     */
    internal lateinit var fspAccessSharingComponent: FspAccessSharingComponent

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fsp_access_sharing,
            container,
            false
        )

        // Ties data-bound LiveData to the view lifecycle, so bound views stop updating after
        // onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        val interval = resources.getStringArray(R.array.access_time_intervals_fsp)
        // Built before the view model is requested, because the factory comes from this component.
        // The interval labels from resources are passed in through items().
        fspAccessSharingComponent = requireActivity()
            .getFeatureComponent()
            .fspAccessSharingComponent
            .items(interval)
            .build()

        viewModelFactory = fspAccessSharingComponent.viewModelFactory
        viewModel = viewModelFactory.of(this)[FspAccessSharingViewModel::class]

        binding.viewModel = viewModel
        binding.accessTime.setOnClickListener {
            dialogFragment?.dismiss()
            dialogFragment = FspSharingAccessTimeDialog.open(childFragmentManager)
        }

        // Listens on the activity's fragment manager, not the child one, for results posted under
        // "confirmation". The view lifecycle owner removes the listener when the view is
        // destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "confirmation", viewLifecycleOwner
        ) { _, bundle ->
            val confirmed = if (Build.VERSION.SDK_INT >= 33) {
                // API 33 and above use the type-safe getParcelable overload; older versions fall
                // back to the deprecated one.
                bundle.getParcelable(
                    "confirmed",
                    Confirmation::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Confirmation>("confirmed")
            }

            // A bundle without a Confirmation is ignored.
            if (confirmed != null) {
                viewModel.onOpenAccessConfirm(confirmed)
            }
        }

        observeProgress()
        observeAccessShared()
        observeError()

    }

    override fun onDestroyView() {
        // The error dialog is not bound to the view lifecycle, so it is dismissed and dropped
        // here.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onItemTimeIntervalClick(item: ItemAccessTimeInterval) {
        viewModel.onItemClick(item)
    }

    override fun onAcceptTimeIntervalClick() {
        viewModel.onTimeIntervalAcceptClick()
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {

            // обрабатываем ошибки
            val errorMessage = when(it) {
                is UnknownHostException, is UnknownHostError -> getString(ru.bravania.app.R.string.error_connection)
                is NoConfirmedEmailError -> getString(R.string.email_not_confirmed)
                else -> getString(ru.bravania.app.R.string.error_has_occured)
            }

            // Exceptions get a modal dialog that leaves the screen, and Errors get only a toast.
            // Any other value is never shown.
            when (it) {
                is Exception -> {
                    showErrorDialog(errorMessage)
                }
                is Error -> {
                    showShortToast(errorMessage)
                }
            }
        }
    }

    private fun showErrorDialog(message: String) {
        dialog?.dismiss()
        // The dialog is not cancelable, so Close is the only way out; it sends a back press and
        // leaves the screen.
        dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(message)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ ->
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .show()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // Comparing with true treats a null value as false, which closes the progress dialog.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    /**
     * Реагируем на раздачу доступа
     */
    private fun observeAccessShared() {
        viewModel.onDeviceShared.observe(viewLifecycleOwner) {
            // The emitted value is ignored, and each emission shows the same toast.
            showShortToast(R.string.access_granted_fsp)
        }
    }

}
