/*
 * Shows a terms screen by inflating a data-binding layout. The fragment keeps that binding and
 * sets itself as the binding's lifecycle owner, so any lifecycle-aware expressions in the layout
 * follow the fragment's view.
 */
package ru.bravania.app.feature.wizard.steps.beacon.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconTermsBinding

class BeaconTermsFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWizBeaconTermsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_beacon_terms, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }
}
