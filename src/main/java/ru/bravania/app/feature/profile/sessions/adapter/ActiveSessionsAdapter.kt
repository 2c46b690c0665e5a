/*
 * Shows session items in a RecyclerView. A list arrives untyped through the bindable setData, is
 * cast and passed to the list adapter, and each row is inflated with data binding and filled from
 * currentList at its position.
 */
package ru.bravania.app.feature.profile.sessions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.databinding.ItemAdapterSessionBinding
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl
import ru.bravania.app.ui.adapter.BindableAdapter

class ActiveSessionsAdapter(
  private val listener: SessionsListener? = null
) : ListAdapter<ItemActiveSessionImpl, ActiveSessionViewHolder>(ActiveSessionsDiffUtil()),
  BindableAdapter<Any?> {

  @Suppress("UNCHECKED_CAST")
  override fun setData(data: Any?) {
    // The cast is unchecked: a null or non-list value throws here, but a list with other element
    // types only fails later when a row reads an element.
    setData(data = data as List<ItemActiveSessionImpl>)
  }

  /**
   * submitList compares the new list with the previous one off the main thread, so the rows change
   * after that comparison finishes, not at once.
   */
  fun setData(data: List<ItemActiveSessionImpl>) = submitList(data)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveSessionViewHolder {
    val binding = DataBindingUtil.inflate<ItemAdapterSessionBinding>(
      /* inflater = */ LayoutInflater.from(parent.context),
      /* layoutId = */ R.layout.item_adapter_session,
      /* parent = */ parent,
      /* attachToParent = */ false
    )
    // Every holder gets the same listener, which may be null, and then taps are ignored.
    return ActiveSessionViewHolder(binding = binding, listener = listener)
  }

  override fun onBindViewHolder(holder: ActiveSessionViewHolder, position: Int) {
    val impl = currentList[position]
    holder.bind(item = impl)
  }

}
