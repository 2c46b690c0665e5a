/*
 * Shows a static information screen for the wizard, with no view model or listeners. It inflates
 * the layout through data binding and ties the binding to the fragment's lifecycle.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconInfoBinding

class BeaconInfoFragment : Fragment() {

    private lateinit var binding: FragmentWizBeaconInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is returned unattached, because the fragment manager adds it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_beacon_info, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }
}
