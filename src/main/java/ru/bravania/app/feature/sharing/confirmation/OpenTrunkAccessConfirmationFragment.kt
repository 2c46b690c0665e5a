/*
 * Asks the user to confirm trunk access. Accept posts CONFIRMED and cancel posts REJECTED under
 * CONFIRMATION_REQUEST on the activity's fragment manager, then the screen closes through back
 * navigation, so the caller reads the answer from that same key.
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
import ru.bravania.app.feature.sharing.databinding.FragmentTrunkAccessConfirmationBinding

/**
 * Экран подтверждения открытия доступа к багажнику, результат передаётся через setFragmentResult
 */
class OpenTrunkAccessConfirmationFragment : Fragment() {

  private lateinit var binding: FragmentTrunkAccessConfirmationBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_trunk_access_confirmation,
      container,
      false
    )
    binding.lifecycleOwner = this

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Back from the toolbar closes the screen without posting any Confirmation.
    binding.toolbar.setNavigationOnClickListener {
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    binding.accept.setOnClickListener {
      setResult(Confirmation.CONFIRMED)
    }

    binding.cancel.setOnClickListener {
      setResult(Confirmation.REJECTED)
    }
  }

  /**
   * The result is posted before back navigation, so it is already pending when the screen pops,
   * and a listener registered later still receives it.
   */
  private fun setResult(result: Confirmation) {
    val activity = requireActivity()
    activity.supportFragmentManager.setFragmentResult(
      CONFIRMATION_REQUEST,
      bundleOf(KEY_CONFIRMATION to result)
    )
    activity.onBackPressedDispatcher.onBackPressed()
  }
}
