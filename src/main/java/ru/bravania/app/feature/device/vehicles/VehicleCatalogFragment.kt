/*
 * Shows the vehicle catalog for one device as a list of groups and a list of characteristics,
 * driven by two view models built from a per-device component. onViewCreated sets up the adapters,
 * whose clicks come back through this fragment to VehiclesViewModel. onActivityCreated builds the
 * component and both view models and registers the LiveData observers. Back presses from the
 * system or either toolbar end in VehiclesViewModel.onBackPressed. A market path from
 * MarketViewModel is opened against the base URL cached from VehiclesViewModel.
 */
package ru.bravania.app.feature.device.vehicles

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentCatalogBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.startActivityByUrl
import ru.bravania.lib.std.mvvm.of

private const val TAG = "VehicleCatalogFragment"

// Device id value meaning that no device was passed
private const val NULL = -1L

private const val BOTTOM_MARGIN = 48

/**
 * Casts the receiver, so any other fragment type throws ClassCastException, and calling it before
 * onActivityCreated hits the uninitialized lateinit viewComponent.
 */
val Fragment.vehiclesViewComponent: VehiclesViewComponent get() = (this as VehicleCatalogFragment).viewComponent

class VehicleCatalogFragment : Fragment(), GroupsListener, CharacteristicsListener {
    internal lateinit var viewComponent: VehiclesViewComponent
    private lateinit var binding: FragmentCatalogBinding
    private lateinit var vehiclesViewModelFactory: VehiclesViewModelFactory
    private lateinit var vehiclesViewModel: VehiclesViewModel
    private lateinit var characteristicsAdapter: CharacteristicsAdapter
    private lateinit var groupsAdapter: GroupsAdapter
    private val args: VehicleCatalogFragmentArgs by navArgs()
    private var baseMarketUrl: String? = null
    private var errorDialog: Dialog? = null
    private lateinit var marketViewModelFactory: MarketViewModelFactory
    private lateinit var marketViewModel: MarketViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A deviceId of -1 means no device was passed, so the check throws IllegalStateException
        // and the fragment is not created.
        check (args.deviceId != NULL) {"invalid deviceId: ${args.deviceId}"}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this fragment as owner keeps the callback active only while the fragment is
        // started, and the callback relies on vehiclesViewModel being set in onActivityCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    vehiclesViewModel.onBackPressed()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_catalog, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Builds the component for this deviceId. Its factories supply both view models, and other
        // fragments reach it through vehiclesViewComponent.
        viewComponent = requireActivity().getDeviceFeatureComponent().vehiclesViewComponent.deviceId(args.deviceId).build()

        vehiclesViewModelFactory = viewComponent.vehiclesViewModelFactory
        vehiclesViewModel = vehiclesViewModelFactory.of(this).get(VehiclesViewModel::class.java)
        binding.vehiclesViewModel = vehiclesViewModel

        marketViewModelFactory = viewComponent.marketViewModelFactory
        marketViewModel = marketViewModelFactory.of(this).get(MarketViewModel::class.java)
        binding.marketViewModel = marketViewModel

        // Both view models open and close the same progress dialog, so each emission from either
        // one decides whether the dialog is shown.
        vehiclesViewModel.inProgress.observe(viewLifecycleOwner) {
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }

        marketViewModel.inProgress.observe(viewLifecycleOwner) {
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }

        vehiclesViewModel.previewItemUrl.observe(viewLifecycleOwner) { url ->
            binding.characteristicsLayout.previewVehicle.setImageURI(url)
        }

        vehiclesViewModel.onError.observe(viewLifecycleOwner) {
            showErrorDialog(getString(ru.bravania.app.R.string.error_has_occured))
        }

        // Cached because openBrowser needs the base URL when a market path arrives.
        vehiclesViewModel.marketBaseUrl.observe(viewLifecycleOwner) { url ->
            baseMarketUrl = url
        }

        // A null path emission throws at the non-null assertion.
        marketViewModel.path.observe(viewLifecycleOwner) { path ->
            openBrowser(path!!)
        }

        // Routing through the dispatcher sends toolbar navigation to the same back callback as the
        // system back key.
        binding.groupLayout.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.characteristicsLayout.characteristicsToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        groupsAdapter = GroupsAdapter(this)
        binding.groupLayout.groupsRecyclerView.apply {
            adapter = groupsAdapter
            // Only the groups list gets the 48 bottom-margin decoration.
            addItemDecoration(BottomMarginDecoration(requireContext(), BOTTOM_MARGIN))
        }
        characteristicsAdapter = CharacteristicsAdapter(this)
        binding.characteristicsLayout.characteristicsRecyclerView.apply {
            adapter = characteristicsAdapter
        }
    }

    override fun onSubgroupClick(item: ItemSubgroupUI) {
        vehiclesViewModel.onSubgroupClick(item)
        // The characteristics screen is titled with the chosen subgroup's title.
        binding.characteristicsLayout.characteristicsToolbar.title = item.title
    }

    override fun onCharacteristicClick(item: ItemVehicleUI) {
        SLog.v(TAG, "[onCharacteristicClick] item = %s", item)
        vehiclesViewModel.onCharacteristicChanged(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the catalog on every resume and dismisses any error dialog left from before.
        vehiclesViewModel.updateCatalog()
        errorDialog?.dismiss()
    }

    override fun onDestroyView() {
        // Cleared here so the dialog does not outlive the view it was shown over.
        errorDialog?.dismiss()
        errorDialog = null
        super.onDestroyView()
    }

    /**
     * Joins base URL and path with no separator, for example "base/" + "item" gives "base/item".
     * If no base URL has arrived yet, the result is null and nothing opens. A launch failure is
     * reported through defaultActivityNotFoundMessage.
     */
    private fun openBrowser(path: String) =
        baseMarketUrl?.let {
            requireContext().apply {
                startActivityByUrl(it + path).onFailure { e -> defaultActivityNotFoundMessage(e) }
            }
        }

    private fun showErrorDialog(message: String) {
        // Dismissing the previous dialog first keeps at most one error dialog on screen.
        errorDialog?.dismiss()
        errorDialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(ru.bravania.app.R.string.error))
            .setPositiveButton(resources.getString(ru.bravania.app.R.string.close)) { _, _ ->
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }.setMessage(message)
            .show()
    }
}
