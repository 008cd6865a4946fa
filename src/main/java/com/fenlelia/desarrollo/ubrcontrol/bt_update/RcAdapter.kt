/*
 * Shows Bluetooth devices as rows with name, address and check box, fed through submitList and the
 * DiffUtil comparator. A tap checks only the tapped row in the current list, redraws every row,
 * and then reports the row to the listener.
 */
package com.fenlelia.desarrollo.ubrcontrol.bt_update

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlelia.desarrollo.ubrcontrol.databinding.ListItemBinding

/**
 * Device rows. A tapped row becomes the only checked one and is handed to the listener.
 */
class RcAdapter(private val listener: Listener) : ListAdapter<ListItem, RcAdapter.ItemHolder>(Comparator()) {

    inner class ItemHolder(private val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(item: ListItem) {
            binding.tvName.text = item.device.name
            binding.tvMac.text = item.device.address
            binding.checkBox.isChecked = item.isChecked
            binding.root.setOnClickListener {
                // Identity comparison, so only the tapped object is checked. The items are changed
                // in place, and a diff would see no change, which is why a full redraw follows.
                currentList.forEach { it.isChecked = it === item }
                notifyDataSetChanged()
                listener.onClick(item)
            }
        }
    }

    class Comparator : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
            oldItem.device == newItem.device

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) = holder.setData(getItem(position))

    interface Listener {
        fun onClick(item: ListItem)
    }
}
