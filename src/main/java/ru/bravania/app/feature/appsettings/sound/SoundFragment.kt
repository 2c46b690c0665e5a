/*
 * Hosts a toolbar and a tab strip bound to a ViewPager2 whose pages come from
 * SectionsPagerAdapter. onCreateView inflates the layout through data binding. onActivityCreated
 * then routes the toolbar's back arrow to the activity's back dispatcher and builds the pager.
 */
package ru.bravania.app.feature.appsettings.sound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayoutMediator

import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentSoundBinding

class SoundFragment : Fragment() {

    private lateinit var binding: FragmentSoundBinding

    private lateinit var pagerAdapter: SectionsPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sound, container, false)
        binding.lifecycleOwner = this // for liveData bindings
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        initPagerAdapter()
    }

    //
    // Init
    //

    private fun initPagerAdapter() {
        // Built from the fragment itself, so pages are child fragments tied to this fragment's
        // lifecycle.
        pagerAdapter = SectionsPagerAdapter(this)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pagerAdapter.getTabTitle(position)
        }.also { mediator ->
            binding.viewPager.apply {
                adapter = pagerAdapter
            }
            // attach() needs the ViewPager2 to have an adapter already, so the adapter is set
            // first; attaching then adds one tab per page and calls getTabTitle for each.
            mediator.attach()
        }
    }
}
