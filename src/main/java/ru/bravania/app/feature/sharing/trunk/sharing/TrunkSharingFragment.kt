/*
 * Trunk sharing screen: a data-bound layout whose user actions go to TrunkSharingViewModel. The
 * view model is created in onActivityCreated from a Dagger subcomponent, and then LiveData
 * observers drive the progress dialog, the time picker, the description field error and error
 * messages. Results come back through two fragment result listeners, one for an access
 * confirmation and one for a picked expiration time, and are passed to the view model. System back
 * and the toolbar navigation icon both go through the back dispatcher, where this fragment's
 * callback hands them to viewModel.onBackPressed.
 */
package ru.bravania.app.feature.sharing.trunk.sharing

import android.content.Context
import android.content.DialogInterface
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.sharing.EndTimeLessThanBeginTimeError
import ru.bravania.app.feature.sharing.Error
import ru.bravania.app.feature.sharing.Exception
import ru.bravania.app.feature.sharing.GenerateLinkError
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.UnknownHostError
import ru.bravania.app.feature.sharing.UnknownHostException
import ru.bravania.app.feature.sharing.getFeatureComponent
import ru.bravania.app.feature.sharing.confirmation.Confirmation
import ru.bravania.app.feature.sharing.databinding.FragmentTrunkSharingBinding
import ru.bravania.app.feature.sharing.trunk.timeselection.TrunkTimePickerDialogFragment
import ru.bravania.app.feature.sharing.trunk.timeselection.model.ItemTrunkExpirationTime
import ru.bravania.app.feature.sharing.trunk.timeselection.model.ItemTrunkExpirationTimeEmpty
import ru.bravania.app.feature.sharing.trunk.timeselection.model.ItemTrunkExpirationTimeImpl
import ru.bravania.app.feature.sharing.trunk.utils.DescriptionValidationEmpty
import ru.bravania.app.feature.sharing.trunk.utils.DescriptionValidationOk
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

internal class TrunkSharingFragment : Fragment() {

    /**
     * Assigned only in onActivityCreated, so any earlier access, including from the back callback
     * added in onAttach, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TrunkSharingViewModel
    private lateinit var viewModelFactory: TrunkSharingViewModelFactory
    /**
     * The error alert now showing; it is dismissed and cleared in onDestroyView so it does not
     * outlive the view.
     */
    private var dialog: AlertDialog? = null
    /**
     * The last time picker opened, kept so that it can be dismissed before a new one is opened.
     */
    private var dialogFragment: DialogFragment? = null
    private lateinit var binding: FragmentTrunkSharingBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is bound to this fragment's lifecycle, so it is removed on destroy, and it
        // starts enabled, so it takes every back press while the fragment is started.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_trunk_sharing,
            container,
            false
        )
        // Using the view lifecycle stops the layout's LiveData bindings when the view is
        // destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.inflateMenu(R.menu.menu_trunk)
        // The listener returns true for every item, so clicks on ids other than action_info are
        // consumed and do nothing.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_info) {
                viewModel.onInfoClick()
            }
            true
        }
        binding.toolbar.setNavigationOnClickListener {
            // The navigation icon takes the same path as system back, so it reaches
            // viewModel.onBackPressed through the callback registered in onAttach.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A new subcomponent is built on each call, so the ViewScope instances belong to this
        // fragment instance.
        requireActivity().getFeatureComponent().getTrunkSharingComponent().build().let { component ->
            viewModelFactory = component.getViewModelFactory()
        }

        // This must run before the binding and the observers below, which all read viewModel.
        viewModel = viewModelFactory.of(this)[TrunkSharingViewModel::class.java]

        with(binding) {
            setViewModel(this@TrunkSharingFragment.viewModel)
        }
        observeProgress()
        observeShowTimePickerDialog()
        observeValidation()
        observeError()

        // This listener is on the activity's fragment manager, so only results posted under
        // "confirmation" on that manager reach it.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "confirmation", viewLifecycleOwner
        ) { _, result ->
            val conf =
                if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) result.getParcelable(
                    "confirmed",
                    Confirmation::class.java
                ) else
                    result.getParcelable<Confirmation>("confirmed")
            if (conf != null) {
                viewModel.onOpenAccessConfirm(conf)
            }
        }

        // It is registered on parentFragmentManager, the same manager the picker is opened with,
        // so the picker's result arrives here.
        parentFragmentManager.setFragmentResultListener(
            "trunkTimePicker",
            viewLifecycleOwner
        ) { _, result ->
            val time =
                if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) result.getParcelable(
                    "expirationTime",
                    ItemTrunkExpirationTime::class.java
                ) else
                    result.getParcelable<ItemTrunkExpirationTime>("expirationTime")
            if (time != null) {
                // An Empty result means the picker closed without a choice; it goes to a handler
                // that does nothing.
                when (time) {
                    is ItemTrunkExpirationTimeImpl -> onExpirationTimeSelected(
                        day = time.day,
                        hour = time.hour,
                        minute = time.minute
                    )
                    is ItemTrunkExpirationTimeEmpty -> onExpirationTimeCancelled()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the fragment pauses, for example when a dialog or
        // another screen covers it.
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            when (it) {
                // Any value other than true, including null, closes the progress dialog.
                true -> ProgressDialogFragment.open(childFragmentManager)
                else -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) { error ->
            val message = getString(
                when (error) {
                    is UnknownHostException, is UnknownHostError -> ru.bravania.app.R.string.error_connection
                    is EndTimeLessThanBeginTimeError -> R.string.trunk_time_error
                    is GenerateLinkError -> R.string.trunk_generate_link_failed
                    else -> ru.bravania.app.R.string.error_has_occured
                }
            )
            // Exception subtypes get a blocking dialog and Error subtypes a short toast; a value
            // of neither type shows nothing.
            when (error) {
                is Exception -> showErrorDialog(message)
                is Error -> showShortToast(message)
            }
        }
    }

    private fun showErrorDialog(message: String) {
        // Any earlier alert is dismissed so that only one stays on screen; the new one cannot be
        // cancelled, and its only button triggers back navigation.
        dialog?.dismiss()
        dialog = AlertDialog
            .Builder(requireContext())
            .setCancelable(false)
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(message)
            .setPositiveButton(ru.bravania.app.R.string.close) { _: DialogInterface?, _: Int ->
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .show()
    }

    private fun observeShowTimePickerDialog() {
        viewModel.showTimePickerDialog.observe(viewLifecycleOwner) { time ->
            dialogFragment?.dismiss()
            dialogFragment = TrunkTimePickerDialogFragment.open(
                parentFragmentManager,
                time!!
            )
        }
    }

    private fun observeValidation() {
        viewModel.descriptionValidation.observe(
            viewLifecycleOwner
        ) { validation ->
            when (validation) {
                is DescriptionValidationEmpty -> binding.name.setError(getString(R.string.trunk_empty_car_name))
                is DescriptionValidationOk -> binding.name.setError(null)
            }
        }
    }

    private fun onExpirationTimeSelected(
        day: Int,
        hour: Int,
        minute: Int
    ) {
        // The picked day, hour and minute are passed on unchanged; the view model checks them and
        // may send EndTimeLessThanBeginTimeError.
        viewModel.onDateTimeSelected(
            day = day,
            hour = hour,
            minute = minute
        )
    }

    /**
     * Cancelling leaves the view model's selected time as it was.
     */
    private fun onExpirationTimeCancelled() {}
}
