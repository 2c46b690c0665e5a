/*
 * Shows a list of fields for one device and passes list taps and the toolbar's done action to
 * VehiclesViewModel. The device id comes from the navigation arguments and is checked in onCreate.
 * onViewCreated then sets up the RecyclerView. onActivityCreated builds a view component for that
 * id, gets the view model and observes its progress, choices and changed-data values.
 */
package ru.bravania.app.feature.device.vehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentFieldsBinding
import ru.bravania.app.mvvm.of
import ru.bravania.app.ui.BottomMarginDecoration

/**
 * Same value as the default deviceId in VehiclesFieldsFragmentArgs, so it marks that no id was
 * passed.
 */
private const val NULL = -1L

class VehiclesFieldsFragment : Fragment(), Listener {

    /**
     * Internal so the vehiclesViewComponent extension below can read it; it is assigned only in
     * onActivityCreated.
     */
    internal lateinit var viewComponent: VehiclesViewComponent

    private lateinit var viewModelFactory: VehiclesViewModelFactory
    private lateinit var viewModel: VehiclesViewModel

    private lateinit var binding: FragmentFieldsBinding

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var viewAdapter: FieldsAdapter

    private val args by navArgs<VehiclesFieldsFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException before any view is built; for example, a bundle without
        // device_id gives -1 and stops here.
        check(args.deviceId != NULL) { "invalid deviceId: ${args.deviceId}"}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fields, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The component is built for this device id, so the factory and view model it provides
        // belong to that device.
        viewComponent = activity!!.getDeviceFeatureComponent()
            .vehiclesViewComponent
            .deviceId(args.deviceId)
            .build()
        viewModelFactory = viewComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(VehiclesViewModel::class.java)
        binding.viewModel = viewModel
        viewModel.inProgress.observe(viewLifecycleOwner, Observer {
            // Any value other than true, including null, closes the progress dialog.
            if (it == true) ProgressDialogFragment.open(fragmentManager)
            else ProgressDialogFragment.close(fragmentManager)
        })
        viewModel.choices.observe(viewLifecycleOwner, Observer {
            // An empty list is ignored, so only a non-empty update opens the choice dialog.
            if (it.isNotEmpty()) {
                ChoiceDialogFragment.show(this@VehiclesFieldsFragment)
            }
        })
        viewModel.dataChanged.observe(viewLifecycleOwner, Observer {
            // The menu is inflated further down; the safe calls skip the update if the menu or
            // item is not there yet.
            requireView().findViewById<Toolbar>(R.id.toolbar)
                .menu?.findItem(ru.bravania.app.R.id.action_done)?.isVisible = it
        })
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity!!.onBackPressed()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(ru.bravania.app.R.menu.done_menu)
        // Returns true for every item, so each click counts as handled, but only action_done saves
        // through setFields.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            if (it!!.itemId == ru.bravania.app.R.id.action_done) {
                viewModel.setFields()
            }
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter calls onItemClick, which uses viewModel, assigned later in
        // onActivityCreated.
        viewAdapter = FieldsAdapter(listener = this)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            setHasFixedSize(true)
            layoutManager = this@VehiclesFieldsFragment.layoutManager
            adapter = viewAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(BottomMarginDecoration(view.context, 96))
    }

    override fun onItemClick(position: Int, item: ItemFieldAttr) {
        // The position is not used; only the clicked item goes to the view model.
        viewModel.onFieldClick(item)
    }
}

// View component of a fragment that must be a VehiclesFieldsFragment
val Fragment.vehiclesViewComponent: VehiclesViewComponent
    get() = (this as VehiclesFieldsFragment).viewComponent
