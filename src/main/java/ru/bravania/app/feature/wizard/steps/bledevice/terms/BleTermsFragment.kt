package ru.bravania.app.feature.wizard.steps.bledevice.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentBleTermsBinding

/**
 * Terms of adding a BLE-only unit. The screen only shows them; the wizard's forward button moves on
 * to the list of paired units.
 */
class BleTermsFragment : Fragment() {

    private lateinit var binding: FragmentBleTermsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ble_terms, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }
}
