/*
 * Inflates a static data-bound layout for the beacon information step of the wizard and keeps the
 * binding for the fragment's lifetime; it has no view model or observers.
 */
package ru.bravania.app.feature.wizard.steps.beacon.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconInfoBinding

class BeaconInfoFragment : androidx.fragment.app.Fragment() {
    private lateinit var binding: FragmentWizBeaconInfoBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<FragmentWizBeaconInfoBinding>(inflater, R.layout.fragment_wiz_beacon_info, container, false).apply {
            binding = this
            // Setting the lifecycle owner lets any LiveData expressions in the layout update with
            // this fragment's lifecycle.
            lifecycleOwner = this@BeaconInfoFragment
        }.root
    }
}
