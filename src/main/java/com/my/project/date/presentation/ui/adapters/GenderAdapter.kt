/*
 * getView and getDropDownView share one row layout and reuse a recycled row by binding to it.
 * items is the same list the ArrayAdapter holds, so positions index it directly. The row
 * background depends only on position.
 */
package com.my.project.date.presentation.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.my.project.date.R
import com.my.project.date.databinding.DropdownMenuPopupItemBinding

/**
 * Dropdown adapter for an AutoCompleteTextView. Its filter always returns every item, so the
 * chosen text never narrows the list.
 */
class GenderAdapter(
    context: Context,
    private val items: List<GenderDataClass>
) : ArrayAdapter<GenderDataClass>(context, R.layout.dropdown_menu_popup_item, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { DropdownMenuPopupItemBinding.bind(it) }
            ?: DropdownMenuPopupItemBinding.inflate(LayoutInflater.from(context), parent, false)
        val item = items[position]
        binding.tvText.text = item.name
        binding.ivIcon.setImageResource(item.icon)
        // Rounded top and bottom rows, square rows in between.
        binding.root.setBackgroundResource(
            when (position) {
                // With a single item, position 0 is also lastIndex; the first branch wins, so that
                // row gets the top background.
                0 -> R.drawable.gender_item_top
                items.lastIndex -> R.drawable.gender_item_bottom
                else -> R.drawable.gender_item_middle
            }
        )
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getView(position, convertView, parent)

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                values = items
                count = items.size
            }

        // Every filter pass just redraws the full list.
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }

        // Gives the text placed in the field after a pick. Anything that isn't a GenderDataClass
        // becomes an empty string.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? GenderDataClass)?.name ?: ""
    }
}
