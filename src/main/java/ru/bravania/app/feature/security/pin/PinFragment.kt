/*
 * Screen for the PIN step: it inflates its layout and attaches a fragment-scoped PinViewModel.
 */
package ru.bravania.app.feature.security.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.bravania.app.feature.security.R

class PinFragment : Fragment() {

    private lateinit var viewModel: PinViewModel

    companion object {

        fun newInstance() = PinFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_security_pin, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assigned only here, so viewModel must not be read before onActivityCreated; scoping to
        // this fragment keeps one instance across recreation.
        viewModel = ViewModelProvider(this).get(PinViewModel::class.java)
    }
}
