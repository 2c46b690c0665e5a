/*
 * Shows a toolbar and a tab strip linked to a ViewPager2 whose two pages and tab titles come from
 * ReserveChannelPagerAdapter. onCreateView only inflates the data-binding layout. onViewCreated
 * then creates the adapter and wires the UI, and it must create the adapter first, because setupUI
 * reads it for both the pager content and the tab labels.
 */
package ru.bravania.app.feature.appsupport.reservechannel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.databinding.FragmentReserveChannelBinding
import ru.bravania.app.feature.appsupport.reservechannel.adapter.ReserveChannelPagerAdapter

class ReserveChannelFragment : Fragment() {

    private lateinit var binding: FragmentReserveChannelBinding
    private lateinit var viewPagerAdapter: ReserveChannelPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_reserve_channel,
            container,
            false
        )
        // Lets the binding observe LiveData used by layout expressions, with the fragment as the
        // lifecycle owner.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built on this fragment, so FragmentStateAdapter hosts the pages as child fragments tied
        // to this fragment's lifecycle.
        viewPagerAdapter = ReserveChannelPagerAdapter(this)
        setupUI()
    }

    private fun setupUI() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                // Sends the toolbar back arrow through the activity's back dispatcher, so
                // registered back callbacks run before the default behaviour.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // The mediator asks the adapter for each tab's label. For example, position 0 gets the
            // SMS commands title.
            val mediator = TabLayoutMediator(tabs, viewPager) { tab: TabLayout.Tab, position: Int ->
                tab.text = viewPagerAdapter.getTabTitle(position)
            }
            viewPager.adapter = viewPagerAdapter
            // Must come after the pager adapter is set, because TabLayoutMediator.attach throws if
            // the ViewPager2 has no adapter.
            mediator.attach()
        }
    }
}
