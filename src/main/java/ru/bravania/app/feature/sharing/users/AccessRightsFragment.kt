/*
 * Shows the access rights screen. onCreateView inflates a data-bound layout and stores its
 * binding, which onViewCreated then uses to make the toolbar's navigation button act as back.
 */
package ru.bravania.app.feature.sharing.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.databinding.FragmentAccessRightsBinding

class AccessRightsFragment : Fragment() {

	private lateinit var binding: FragmentAccessRightsBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_access_rights,
			container,
			false
		)
		// Lets LiveData bound in the layout observe through this fragment's lifecycle.
		binding.lifecycleOwner = this

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.toolbar.setNavigationOnClickListener {
			// Goes through the dispatcher so any registered back callbacks run before the default
			// handling.
			requireActivity().onBackPressedDispatcher.onBackPressed()
		}
	}
}
