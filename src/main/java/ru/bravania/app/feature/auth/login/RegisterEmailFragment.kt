/*
 * Shows the register-email screen through data binding. onCreateView inflates the layout and ties
 * the binding to the view lifecycle. onActivityCreated then builds a RegisterEmailViewComponent
 * from the activity's auth feature component, takes its factory and obtains the view model. It
 * also hooks the toolbar to the navigation controller. The binding must already exist when
 * onActivityCreated runs, because that callback writes into it.
 */
package ru.bravania.app.feature.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.authFeatureComponent
import ru.bravania.app.feature.auth.databinding.FragmentRegisterEmailBinding
import ru.bravania.app.navigation.NavFragment
import ru.bravania.lib.std.mvvm.of

class RegisterEmailFragment : NavFragment() {

    private lateinit var viewModelFactory: RegisterEmailViewModelFactory

    private lateinit var viewModel: RegisterEmailViewModel

    private lateinit var binding: FragmentRegisterEmailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_register_email,
            container,
            false
        )
        // Using viewLifecycleOwner makes bound LiveData stop updating the layout once the
        // fragment's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A new subcomponent is built each time this runs, and it serves only to supply the
        // factory.
        viewModelFactory = requireActivity().authFeatureComponent
            .registerEmailViewComponent()
            .build()
            .viewModelFactory
        // The class asked for here must pass the factory's isAssignableFrom check, or create
        // throws.
        viewModel = viewModelFactory.of(this).get(RegisterEmailViewModel::class.java)
        binding.viewModel = viewModel
        // The toolbar's title and up button follow the fragment's NavController.
        binding.toolbar.setupWithNavController(findNavController())
    }
}
