/*
 * Shows a screen with accept and cancel buttons. Each button posts a Confirmation under
 * CONFIRMATION_REQUEST on the activity's fragment manager and then triggers back navigation, so
 * the listener there receives the answer as this screen closes.
 */
package ru.bravania.app.feature.sharing.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.databinding.FragmentOpenAccessConfirmationBinding

/**
 * Экран подтверждения открытия доступа, результат передаётся через setFragmentResult
 */
class OpenAccessConfirmationFragment : Fragment() {

  private lateinit var binding: FragmentOpenAccessConfirmationBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_open_access_confirmation,
      container,
      false
    )
    // Lets data-binding expressions in the layout observe LiveData with this fragment's lifecycle.
    binding.lifecycleOwner = this

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.toolbar.setNavigationOnClickListener {
      // Leaving through the toolbar posts no result, so the listener gets nothing rather than
      // REJECTED.
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    binding.accept.setOnClickListener {
      setResult(Confirmation.CONFIRMED)
    }

    binding.cancel.setOnClickListener {
      setResult(Confirmation.REJECTED)
    }
  }

  private fun setResult(result: Confirmation) {
    val activity = requireActivity()
    // Goes to the activity's fragment manager, so a listener must register there with
    // CONFIRMATION_REQUEST.
    activity.supportFragmentManager.setFragmentResult(
      CONFIRMATION_REQUEST,
      bundleOf(KEY_CONFIRMATION to result)
    )
    activity.onBackPressedDispatcher.onBackPressed()
  }
}
