/*
 * Shows a static terms screen for the wizard, with no view model or listeners. It inflates its
 * layout through data binding and hands the binding the fragment as lifecycle owner.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconM13TermsBinding

class BeaconM13TermsFragment : Fragment() {

    private lateinit var binding: FragmentWizBeaconM13TermsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for attachToParent lets the fragment manager add the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_beacon_m13_terms, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

}
