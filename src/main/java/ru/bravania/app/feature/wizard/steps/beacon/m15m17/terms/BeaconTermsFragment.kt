/*
 * Shows a static wizard page: the fragment inflates its data-binding layout and returns the root,
 * with no view model, observers or state other than the binding it keeps.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconTermsBinding

@Suppress("unused")
class BeaconTermsFragment : Fragment() {

    private lateinit var binding: FragmentWizBeaconTermsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_beacon_terms, container, false)
        // Binding updates are tied to the fragment itself as lifecycle owner, not to its view
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }
}
