/*
 * Shows cameras as RecyclerView rows. New lists arrive through setData and are diffed by
 * VisionCameraDiffUtil inside ListAdapter. Each row is bound by a VisionCameraViewHolder, which
 * forwards clicks to the optional listener.
 */
package ru.bravania.app.feature.device.vision.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterVisionCameraItemBinding
import ru.bravania.app.feature.device.vision.model.ItemCamera
import ru.bravania.app.ui.adapter.BindableAdapter
import ru.bravania.lib.flexboxlayout.FlexboxLayoutManager

/**
 * When the listener is null, clicks on rows do nothing.
 */
class VisionCameraAdapter(private val listener: VisionCameraListener? = null) :
    ListAdapter<ItemCamera, VisionCameraViewHolder>(VisionCameraDiffUtil()), BindableAdapter<List<ItemCamera>> {

    /**
     * submitList diffs off the main thread, so currentList may still hold the previous list right
     * after this call.
     */
    override fun setData(data: List<ItemCamera>) { submitList(data) }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VisionCameraViewHolder {
        // The row is inflated without attaching to parent, because RecyclerView attaches rows
        // itself.
        val binding = DataBindingUtil.inflate<AdapterVisionCameraItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_vision_camera_item,
            parent,
            false
        )
        return VisionCameraViewHolder(binding!!, listener)
    }

    override fun onBindViewHolder(holder: VisionCameraViewHolder, position: Int) {
        // Layout params change only under the flexbox layout manager; any other manager leaves
        // them untouched. Grow 1 with basis -1 makes a row start at its own size and share the
        // spare line width.
        val lp = holder.itemView.layoutParams
        if (lp is FlexboxLayoutManager.LayoutParams) {
            lp.flexGrow = FLEX_GROW
            lp.flexBasisPercent = FLEX_BASIS_PERCENT
        }

        // position indexes the list ListAdapter last committed, not necessarily the one most
        // recently passed to setData.
        holder.bind(currentList[position])
    }
}
