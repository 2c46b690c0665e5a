/*
 * List adapter for update-reason rows. Lists arrive through setData, for example from the "data"
 * binding adapter, and ListAdapter diffs them with UpdateReasonDiffUtil before it updates rows.
 * Each row is inflated with data binding, and its holder gets the shared listener, so taps go back
 * to that one listener.
 */
package ru.bravania.app.feature.appsettings.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.AdapterUpdateReasonItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class UpdateReasonAdapter(
  private val listener: UpdateReasonListener,
) : ListAdapter<ItemUpdateReason, UpdateReasonViewHolder>(
  UpdateReasonDiffUtil()
),
  BindableAdapter<List<ItemUpdateReason>> {

  /**
   * submitList diffs against the previous list, and ListAdapter ignores a call that passes the
   * same list instance again.
   */
  override fun setData(data: List<ItemUpdateReason>) {
    submitList(data)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int,
  ): UpdateReasonViewHolder {
    val binding = DataBindingUtil.inflate<AdapterUpdateReasonItemBinding>(
      LayoutInflater.from(parent.context), R.layout.adapter_update_reason_item, parent, false
    )
    return UpdateReasonViewHolder(binding, listener)
  }

  /**
   * currentList is the list the differ last committed, so positions match what RecyclerView has
   * been told.
   */
  override fun onBindViewHolder(holder: UpdateReasonViewHolder, position: Int) {
    val item = currentList[position]
    holder.bind(item)
  }
}
