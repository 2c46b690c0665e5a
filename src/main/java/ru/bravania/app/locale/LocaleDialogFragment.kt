/*
 * A non-cancelable dialog that lists locales. Tapping a row passes its language code to
 * LocaleViewModel, and either the view model's closeDialog event or the cancel button dismisses
 * the dialog. The layout is inflated in onCreateView and the adapter is attached in onViewCreated.
 * The view model is built from the app component and bound in onActivityCreated, so item taps
 * depend on that step having run.
 */
package ru.bravania.app.locale

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ru.bravania.app.R
import ru.bravania.app.getAppComponent
import ru.bravania.app.databinding.FragmentDialogLocaleBinding
import ru.bravania.lib.std.mvvm.of

private const val TAG = "LocaleDialogFragment"


class LocaleDialogFragment : DialogFragment(), LocListener {

    private lateinit var binding: FragmentDialogLocaleBinding

    private lateinit var viewModel: LocaleViewModel
    private lateinit var viewModelFactory: LocaleViewModelFactory
    private lateinit var viewAdapter: LocaleAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves the layout's own background as the visible dialog
        // surface.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_locale, container, false)
        // Lets LiveData-bound expressions in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().run {
            viewModelFactory = getAppComponent().localeViewComponent().build().viewModelFactory
            viewModel = of(viewModelFactory, this@LocaleDialogFragment)[LocaleViewModel::class.java]
            binding.viewModel = viewModel
        }
        viewModel.run {
            // dismissAllowingStateLoss does not throw if the host state has already been saved.
            closeDialog.observe(viewLifecycleOwner, Observer { dismissAllowingStateLoss() })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewAdapter = LocaleAdapter(this)

        binding.recyclerView.adapter = viewAdapter

        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onItemClick(item: ItemLocale) {
        viewModel.selectLanguage(item.lang)
    }

    companion object {
        private fun newInstance(): LocaleDialogFragment {
            return LocaleDialogFragment()
        }

        fun show(parent: Fragment) {
            parent.childFragmentManager.beginTransaction().run {
                newInstance().apply {
                    // The back button and touches outside do not close it; only cancel or
                    // closeDialog do.
                    isCancelable = false
                    // The dialog commits this transaction itself and adds itself to the parent's
                    // child fragment manager under TAG.
                    show(this@run, TAG)
                }
            }
        }
    }
}
