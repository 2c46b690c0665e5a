/*
 * Inflates the position screen's layout and, once the host activity has been created, binds a
 * PositionViewModel to this fragment.
 */
package ru.bravania.app.feature.device.position

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import ru.bravania.app.feature.device.R
import ru.bravania.app.navigation.NavFragment

class PositionFragment : NavFragment() {

    companion object {
        fun newInstance(): PositionFragment = PositionFragment()
    }

    private lateinit var viewModel: PositionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_position, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider(this) scopes the model to this fragment, so the same instance survives
        // configuration changes; the lateinit field must not be read before this line runs.
        viewModel = ViewModelProvider(this).get(PositionViewModel::class.java)
    }
}
