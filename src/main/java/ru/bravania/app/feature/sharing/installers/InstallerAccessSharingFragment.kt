/*
 * Shows the screen for giving installers access: it builds its DI component from the activity's
 * feature component with the access-time interval strings, gets the view model, binds it into the
 * layout and wires two lists, one for users who already have access and one for installer search
 * results. Adapter and access-time dialog callbacks are forwarded to the view model, and the view
 * model's LiveData drive the progress dialog, the success toast and error messages. A confirmation
 * result posted on the activity's fragment manager is passed on to the view model. Top-level
 * helpers expose the built component to other code.
 */
package ru.bravania.app.feature.sharing.installers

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
import ru.bravania.app.feature.sharing.DeviceAlreadySharedError
import ru.bravania.app.feature.sharing.ItemAccessTimeInterval
import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice
import ru.bravania.app.feature.sharing.NoConfirmedEmailError
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.UnknownHostError
import ru.bravania.app.feature.sharing.UnknownHostException
import ru.bravania.app.feature.sharing.getFeatureComponent
import ru.bravania.app.feature.sharing.confirmation.Confirmation
import ru.bravania.app.feature.sharing.databinding.FragmentInstallerAccessSharingBinding
import ru.bravania.app.feature.sharing.installers.adapter.InstallerListAdapter
import ru.bravania.app.feature.sharing.installers.adapter.InstallersWithSharedDeviceAdapter
import ru.bravania.app.feature.sharing.installers.model.ItemInstaller
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

/**
 * Implements the three listener interfaces itself, so both adapters and the access-time dialog
 * receive this fragment as their callback target.
 */
class InstallerAccessSharingFragment : Fragment(),
    InstallerSharingAccessTimeDialog.Listener,
    InstallersWithSharedDeviceAdapter.Listener,
    InstallerListAdapter.Listener{

    private lateinit var viewModelFactory: InstallerAccessSharingViewModelFactory
    private lateinit var viewModel: InstallerAccessSharingViewModel
    private lateinit var installerListAdapter: InstallerListAdapter
    private lateinit var binding: FragmentInstallerAccessSharingBinding
    private lateinit var adapter: InstallersWithSharedDeviceAdapter
    /**
     * Assigned in onViewCreated and read by the installerComponent extension, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var installersAccessSharingComponent: InstallerAccessSharingComponent

    /**
     * Holds at most one alert at a time: every show path dismisses the previous one before
     * replacing it.
     */
    private var dialog: AlertDialog? = null
    private var dialogFragment: DialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_installer_access_sharing,
            container,
            false
        )
        // Ties the layout's LiveData bindings to the view lifecycle, so they update only while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The component is rebuilt on every onViewCreated, using the interval labels from
        // resources as its items.
        val installersAccessSharingComponentBuilder = requireActivity().getFeatureComponent().installersAccessSharingComponent
        val itemsTimeIntervalsUser = resources.getStringArray(R.array.access_time_intervals_user)
        installersAccessSharingComponent = installersAccessSharingComponentBuilder
                .items(itemsTimeIntervalsUser)
                .build()
        viewModelFactory = installersAccessSharingComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(InstallerAccessSharingViewModel::class)

        binding.viewModel = viewModel

        binding.accessTime.setOnClickListener {
            // Dismisses any previous access-time dialog first, so repeated taps never stack two of
            // them.
            dialogFragment?.dismiss()
            dialogFragment = InstallerSharingAccessTimeDialog.open(childFragmentManager)
        }
        binding.toolbar.setNavigationOnClickListener {
            // Goes through the dispatcher so that any registered back callbacks still run.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        /*
        * Адаптер для отображения списка уже имеющих доступы
        * */
        adapter = InstallersWithSharedDeviceAdapter(this)
        binding.activeList.adapter = adapter

        /*
        * Отрисовка разделителей в списке
        * */
        val context = view.context
        // The theme attribute is read from the app module's resources, and the same colour is used
        // for both lists.
        val dividerColor = context.getThemeColor(ru.bravania.app.R.attr.dividerColor)
        binding.activeList.addItemDecoration(
            DividerDecoration(
                context,
                0,
                DIVIDER_START_MARGIN,
                0f, dividerColor
            )
        )


        /*
        * Адаптер для отображения списка установщиков для поиска.
        * */
        installerListAdapter = InstallerListAdapter(this)
        binding.installerList.adapter = installerListAdapter

        /*
        * Отрисовка разделителей в списке
        * */
        binding.installerList.addItemDecoration(
            DividerDecoration(
                context,
                0,
                DIVIDER_START_MARGIN,
                0f, dividerColor
            )
        )

        // Registered on the activity's fragment manager, not the child one, so the result must be
        // set there under "confirmation". Binding it to viewLifecycleOwner removes the listener
        // when the view is destroyed.
        requireActivity().supportFragmentManager
            .setFragmentResultListener("confirmation", viewLifecycleOwner) { _, bundle ->
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("confirmed", Confirmation::class.java)
                } else {
                    bundle.getParcelable<Confirmation>("confirmed")
                }

                // Nothing is forwarded when the bundle holds no Confirmation under "confirmed".
                if (result != null) {
                    viewModel.onOpenAccessConfirm(result)
                }
            }

        observeProgress()
        observeDeviceShared()
        observeError()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { showProgress ->
            if (showProgress == true){
                ProgressDialogFragment.open(childFragmentManager)
            }else{
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeDeviceShared(){
        viewModel.onDeviceShared.observe(viewLifecycleOwner) {
            // Clears the search query after a successful share.
            binding.searchRequestEdit.setText(EMPTY)
            // Dropping blank tokens collapses the extra spaces left by empty name parts. If the
            // format puts spaces between the parts, then "A", "", "B" gives "A  B", which splits
            // to ["A","","B"] and rejoins as "A B".
            val fullName = requireContext().getString(R.string.installer_name_format,
                it.firstName, it.middleName, it.secondName
            ).split(SPACE).filter { !it.isBlank() }.joinToString(SPACE)
            val resultMessage = getString(R.string.access_granted_email, fullName)
            showShortToast(resultMessage)
        }
    }

    private fun observeError(){
        viewModel.onError.observe(viewLifecycleOwner) {
            // The message is picked by subtype. Connection failures share one message, and any
            // unlisted type gets the generic error text.
            val resId = when (it) {
                is UnknownHostException, is UnknownHostError -> ru.bravania.app.R.string.error_connection
                is DeviceAlreadySharedError -> R.string.device_already_shared_installer
                is NoConfirmedEmailError -> R.string.email_not_confirmed
                else -> ru.bravania.app.R.string.error_has_occured
            }
            val errorMessage = getString(resId)
            // Exception subtypes open a blocking dialog, and Error subtypes only show a toast. A
            // value of neither type shows nothing.
            when (it) {
                is ru.bravania.app.feature.sharing.Exception -> showErrorDialog(errorMessage)
                is ru.bravania.app.feature.sharing.Error -> showShortToast(errorMessage)
            }
        }
    }

    private fun showErrorDialog(message: String) {
        dialog?.dismiss()
        // The dialog cannot be cancelled, so its Close button is the only way out, and that button
        // also navigates back off the screen.
        dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(message)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> requireActivity().onBackPressedDispatcher.onBackPressed() }
            .show()
    }

    private fun showCloseAccessDialog(item: ItemUserWithSharedDevice) {
        dialog?.dismiss()
        // The item's name is substituted into the description with String.format. Revoke calls
        // unshareDevice, while the null negative listener just closes the dialog.
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.access_close_title)
            .setMessage(
                getString(R.string.access_close_desc_user).format(
                    item.name
                )
            )
            .setPositiveButton(R.string.revoke) { _, _ ->
                viewModel.unshareDevice(item)
            }
            .setNegativeButton(ru.bravania.app.R.string.cancel, null)
            .show()
    }

    override fun onDestroyView() {
        // Dismissed here so the alert does not outlive the view it was shown from.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * This method and the next two relay the access-time dialog's choices to the view model
     * unchanged.
     */
    override fun onItemTimeIntervalClick(item: ItemAccessTimeInterval) {
        viewModel.onItemClick(item)
    }

    override fun onAcceptTimeIntervalClick() {
        viewModel.onTimeIntervalAcceptClick()
    }

    override fun onCancelTimeIntervalClick() {
        viewModel.onTimeIntervalCancelClick()
    }

    /**
     * Revoking access is never done directly: the user must first confirm it in an alert.
     */
    override fun onRemoveClick(item: ItemUserWithSharedDevice) {
        showCloseAccessDialog(item)
    }

    override fun onItemClick(item: ItemInstaller) {
        // Hides the search keyboard before the selection is handed to the view model.
        KeyboardUtil.hideKeyboard(requireActivity(), requireView())
        viewModel.selectInstaller(item)
    }
}

/**
 * Start margin passed to both DividerDecoration instances.
 */
private const val DIVIDER_START_MARGIN = 16f
/**
 * Casts the receiver, so calling this on any other Fragment throws ClassCastException. It also
 * needs onViewCreated to have run first.
 */
val Fragment.installerComponent: ru.bravania.app.feature.sharing.installers.InstallerAccessSharingComponent
    get() = (this as InstallerAccessSharingFragment).installersAccessSharingComponent

/**
 * The same component for callers that use the getter form: fragment.getInstallerComponent() and getInstallerComponent(fragment).
 */
@JvmName("getInstallerComponentOf")
fun Fragment.getInstallerComponent(): ru.bravania.app.feature.sharing.installers.InstallerAccessSharingComponent = installerComponent

/**
 * Different JvmNames keep the JVM signatures of this function, the extension above and the
 * property getter from clashing, because each would otherwise compile to
 * getInstallerComponent(Fragment).
 */
@JvmName("getInstallerComponentFor")
fun getInstallerComponent(fragment: Fragment): ru.bravania.app.feature.sharing.installers.InstallerAccessSharingComponent = fragment.installerComponent

/**
 * Separator used to split the formatted name and join it back together.
 */
private const val SPACE = " "

/**
 * Text used to clear the search field.
 */
private const val EMPTY = ""
