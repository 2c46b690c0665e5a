package ru.bravania.app.feature.appsettings.cache

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentCacheDataBinding
import ru.bravania.app.feature.appsettings.getAppsettingsFeatureComponent
import ru.bravania.lib.std.mvvm.of

/**
 * Shows the local database and cache sizes. The clear buttons open the confirmation dialogs, which
 * share this screen's activity-scoped [CacheDataViewModel] and refresh the sizes once cleared.
 */
class CacheDataFragment : Fragment() {

    private lateinit var binding: FragmentCacheDataBinding
    private lateinit var viewModelFactory: CacheDataViewModelFactory
    private lateinit var viewModel: CacheDataViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cache_data, container, false)
        // Without a lifecycle owner, the sizes bound from LiveData would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.cleanCache.setOnClickListener {
            ClearCacheDialogFragment.open(childFragmentManager)
        }
        binding.cleanLocalDb.setOnClickListener {
            ClearDatabaseDialogFragment.open(childFragmentManager)
        }

        viewModelFactory = getAppsettingsFeatureComponent(requireActivity())
            .cacheDataViewComponent
            .build()
            .viewModelFactory
        // Scoped to the activity, so the clear dialogs work on the same instance.
        viewModel = viewModelFactory.of(requireActivity()).get(CacheDataViewModel::class.java)
        binding.viewModel = viewModel

        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sizes may have changed while the screen was away.
        viewModel.updateDataSize()
    }
}
