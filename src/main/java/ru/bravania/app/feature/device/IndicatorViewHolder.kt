/*
 * Binds one page indicator item in a RecyclerView, showing the selected drawable when the flag is
 * true and the plain indicator drawable otherwise.
 */
package ru.bravania.app.feature.device

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.R
import ru.bravania.app.feature.device.databinding.AdapterPageIndicatorItemBinding

class IndicatorViewHolder(private val binding: AdapterPageIndicatorItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(selected: Boolean) {
        val drawableRes = if (selected) {
            R.drawable.slider_page_indicator_selected
        } else {
            R.drawable.slider_page_indicator
        }
        binding.indicator.setImageResource(drawableRes)
    }
}
