/*
 * Data binding adapters for the app settings screen. One sets a theme label from the ItemAppTheme
 * enum. The other sends a bound value to any RecyclerView whose adapter implements
 * BindableAdapter.
 */
package ru.bravania.app.feature.appsettings.ui

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme
import ru.bravania.app.ui.adapter.BindableAdapter

@BindingAdapter("appTheme")
fun setAppTheme(view: TextView, appTheme: ItemAppTheme) {
  // The when is an expression, so each enum constant needs a branch; a new constant fails to
  // compile until one is added here. LIGHT uses the standard_theme string.
  val appTheme = when (appTheme) {
    ItemAppTheme.LIGHT ->
      view.resources.getString(R.string.standard_theme)
    ItemAppTheme.DARK ->
      view.resources.getString(R.string.dark_theme)
    ItemAppTheme.SYSTEM ->
      view.resources.getString(R.string.system_theme)
  }
  view.text = appTheme
}

/**
 * If the adapter is null or is not a BindableAdapter, the safe cast gives null and the data is
 * dropped without error.
 */
@BindingAdapter("data")
fun <T> setData(recyclerView: RecyclerView, data: T) {
  (recyclerView.adapter as? BindableAdapter<T>)?.setData(data)
}
