/*
 * Inflates the wizard layout and, once the host activity is created, gets a WizardViewModel scoped
 * to this fragment.
 */
package ru.bravania.app.feature.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.bravania.app.R

class WizardFragment : Fragment() {

    companion object {
        fun newInstance() = WizardFragment()
    }

    /**
     * Set in onActivityCreated, so reading it before then throws.
     */
    private lateinit var viewModel: WizardViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_wizard, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance comes
        // back after configuration changes.
        viewModel = ViewModelProvider(this).get(WizardViewModel::class.java)
    }

}
