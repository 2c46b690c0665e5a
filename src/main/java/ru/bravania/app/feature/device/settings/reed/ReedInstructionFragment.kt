/*
 * Shows a static instruction screen inflated with data binding from fragment_reed_instruction. Its
 * only behavior is the toolbar's navigation icon. That icon calls the activity's back dispatcher,
 * so it is handled exactly like a system back press, and any registered back callbacks run.
 */
package ru.bravania.app.feature.device.settings.reed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentReedInstructionBinding

class ReedInstructionFragment : Fragment() {

    private lateinit var binding: FragmentReedInstructionBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_reed_instruction,
                container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
