/*
 * Shows rank information on screen. It inflates a data-binding layout, shows or hides the
 * rating-place description according to a boolean resource, and routes the toolbar's navigation
 * icon to the activity's back dispatcher.
 */
package ru.bravania.app.feature.device.rank.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentRankInfoBinding

class RankInfoFragment : Fragment() {

    /**
     * This is assigned in onCreateView, and reading it before that throws.
     */
    private lateinit var binding: FragmentRankInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rank_info, container, false)
        // This lets LiveData-backed bindings in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag comes from the app module's resources, not this feature's R.
        binding.ratingPlaceDescr.visibility = if (resources.getBoolean(ru.bravania.app.R.bool.share_info_visible)) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so the binding is already assigned.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
}
