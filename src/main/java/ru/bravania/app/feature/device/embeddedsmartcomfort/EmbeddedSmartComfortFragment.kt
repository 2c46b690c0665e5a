/*
 * Shows a grid of smart comfort options inside a parent fragment, and gives itself a minimum
 * height when that parent implements FixedModuleMinHeight. onCreateView inflates the data-binding
 * layout. onViewCreated then attaches the adapter and a four-column grid, in which default options
 * take one column and options with a modifier take two. Last, onActivityCreated gets both view
 * model factories from the activity's device feature component and binds the view model to the
 * layout, so the binding must already exist when it runs.
 */
package ru.bravania.app.feature.device.embeddedsmartcomfort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import ru.bravania.app.feature.device.DeviceFeatureViewModel
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.FixedModuleMinHeight
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedSmartComfortBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionDefault
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionWithModifier
import ru.bravania.lib.std.mvvm.of

/**
 * This is the total number of columns per row. With spans of 1 and 2, a row holds four default
 * options, two options with a modifier, or two defaults plus one with a modifier.
 */
private const val OPTIONS_COLUMN_COUNT = 4

private const val OPTIONS_MIN_SPAN = 1
private const val OPTIONS_MAX_SPAN = 2

class EmbeddedSmartComfortFragment : Fragment() {

    private lateinit var viewModelFactory: EmbeddedSmartComfortViewModelFactory
    private lateinit var featureViewModelFactory: DeviceFeatureViewModelFactory

    private lateinit var viewModel: EmbeddedSmartComfortViewModel
    private lateinit var featureViewModel: DeviceFeatureViewModel

    private lateinit var binding: FragmentEmbeddedSmartComfortBinding

    private lateinit var adapter: SmartComfortOptionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_embedded_smart_comfort,
            container,
            false
        )
        // The lifecycle owner is the view lifecycle rather than the fragment, so bound observables
        // stop updating once the view is destroyed.
        val root = binding.apply { lifecycleOwner = viewLifecycleOwner }.root
        // Only parents implementing FixedModuleMinHeight get the minimum height. getDimension
        // returns pixels, and toInt drops any fraction.
        if (parentFragment is FixedModuleMinHeight) {
            root.minimumHeight = root.context.resources
                .getDimension(R.dimen.vertical_scroll_min_module_height)
                .toInt()
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SmartComfortOptionAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            OPTIONS_COLUMN_COUNT
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Each position's item decides its width. Any type other than the two option
                    // models throws, so a new item type needs a branch here.
                    return when (val item = adapter.getItem(position)) {
                        is ItemSmartComfortOptionDefault -> OPTIONS_MIN_SPAN
                        is ItemSmartComfortOptionWithModifier -> OPTIONS_MAX_SPAN
                        else -> error("Unexpected item: $item")
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = getDeviceFeatureComponent(requireActivity())
            .embeddedSmartComfortComponent
            .build()
            .viewModelFactory
        featureViewModelFactory = getDeviceFeatureComponent(requireActivity()).viewModelFactory

        // This view model is requested with the fragment as owner, while the feature view model
        // below uses the activity as owner.
        viewModel = viewModelFactory.of(this).get(EmbeddedSmartComfortViewModel::class.java)

        featureViewModel = featureViewModelFactory.of(requireActivity()).get(DeviceFeatureViewModel::class.java)

        // The view model is assigned last. Until then, the layout's binding expressions have no
        // view model to read.
        binding.viewModel = viewModel
    }

    companion object {
        fun newInstance(): EmbeddedSmartComfortFragment {
            return EmbeddedSmartComfortFragment()
        }
    }
}
