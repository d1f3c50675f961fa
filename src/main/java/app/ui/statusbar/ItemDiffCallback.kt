/*
 * Gives DiffUtil the old and new list snapshots so it can work out row insertions, removals and
 * moves.
 */
package app.ui.statusbar

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two lists of rows by equality: an equal row is the same item with the same content.
 */
class ItemDiffCallback<T>(private val oldList: List<T>, private val newList: List<T>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Using equality for identity as well means an edited item counts as removed and re-inserted,
     * not changed in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
