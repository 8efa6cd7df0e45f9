/*
 * Maps a flat RecyclerView list onto groups of items, where each group may be preceded by one
 * header row. Subclasses supply the group and item counts, view types and binding. The adapter
 * keeps a running row count per group and turns each flat position into a group and row index with
 * a binary search. That table is rebuilt lazily, on the next getItemCount or getGroupPosition
 * after any data-change notification marks it stale. View holders come from providers registered
 * per view type, so every type must be registered before the RecyclerView asks for holders.
 */
package com.alvador.fibank.ui.views

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.util.fatalError

abstract class GroupedRecyclerViewAdapter : RecyclerView.Adapter<GroupedRecyclerViewAdapter.ViewHolder>() {

    /**
     * Fields are mutable because getGroupPosition fills and returns one shared instance instead of
     * allocating a new one per lookup.
     */
    data class GroupPosition(var groupIndex: Int, var itemIndex: Int)

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        interface OnClickListener {
            fun onClick(position: Int)
        }

        internal var onClickListener: OnClickListener? = null

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is being removed or the layout
                // is pending, so such clicks are dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) onClickListener?.onClick(adapterPosition)
            }
        }
    }

    interface OnRecyclerViewItemClickListener {
        fun onRecyclerViewItemClick(position: GroupPosition)
    }

    var onRecyclerViewItemClickListener: OnRecyclerViewItemClickListener? = null

    /**
     * Keyed by view type; registering the same type again replaces the earlier provider.
     */
    private val viewHolderProviders = mutableMapOf<Int, (parent: ViewGroup) -> ViewHolder>()

    /**
     * Running totals with headers counted: entry i is the number of rows in groups 0 through i.
     * For example, a 2-item group with a header followed by a 3-item group without one gives [3,
     * 6].
     */
    private val groupsElementsCountData = mutableListOf<Int>()

    /**
     * Indices of groups whose getHeaderViewType returned non-null at the last rebuild.
     */
    private val groupsWithHeaders = mutableSetOf<Int>()

    private var shouldUpdateGroupsElementsCountData = true

    init {
        // Each kind of change notification only marks the table stale; the rebuild waits until a
        // count or position is next needed.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                shouldUpdateGroupsElementsCountData = true
                super.onChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                shouldUpdateGroupsElementsCountData = true
                super.onItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                shouldUpdateGroupsElementsCountData = true
                super.onItemRangeChanged(positionStart, itemCount, payload)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                shouldUpdateGroupsElementsCountData = true
                super.onItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                shouldUpdateGroupsElementsCountData = true
                super.onItemRangeRemoved(positionStart, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                shouldUpdateGroupsElementsCountData = true
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            }
        })
    }

    abstract fun getGroupsCount(): Int

    abstract fun getItemsCount(groupIndex: Int): Int

    abstract fun bindHeaderViewHolder(viewHolder: ViewHolder, groupIndex: Int)

    abstract fun bindItemViewHolder(viewHolder: ViewHolder, groupIndex: Int, itemIndex: Int)

    /**
     * Returning null means the group has no header row.
     */
    abstract fun getHeaderViewType(groupIndex: Int): Int?

    abstract fun getItemViewType(groupIndex: Int, itemIndex: Int): Int

    fun registerViewHolderProvider(
            viewType: Int,
            viewHolderProvider: (parent: ViewGroup) -> ViewHolder
    ) {
        viewHolderProviders[viewType] = viewHolderProvider
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return viewHolderProviders[viewType]?.invoke(parent)?.also {
            it.onClickListener = object : ViewHolder.OnClickListener {
                override fun onClick(position: Int) {
                    val safeListener = onRecyclerViewItemClickListener
                    if (safeListener != null) {
                        // The result is the shared instance, so it is copied before being handed
                        // out. The row index is shifted down by one in header groups, and clicks
                        // on a header row reach no listener.
                        val groupPosition = getGroupPosition(position)
                        val hasHeader = groupsWithHeaders.contains(groupPosition.groupIndex)
                        if (hasHeader && groupPosition.itemIndex > 0) {
                            safeListener.onRecyclerViewItemClick(
                                    groupPosition.copy(itemIndex = groupPosition.itemIndex - 1)
                            )
                        } else if (!hasHeader) {
                            safeListener.onRecyclerViewItemClick(groupPosition.copy())
                        }
                    }
                }

            }
        }
                ?: fatalError("No registered view holder provider for viewType: $viewType. Maybe registerViewHolderProvider() is not called")
    }

    final override fun getItemCount(): Int {
        updateGroupsElementsCountDataIfNeeded()
        // The last running total is the total row count; with no groups the list is empty and the
        // count is 0.
        return groupsElementsCountData.lastOrNull() ?: 0
    }

    final override fun getItemViewType(position: Int): Int {
        val groupPosition = getGroupPosition(position)
        return if (groupsWithHeaders.contains(groupPosition.groupIndex)) {
            if (groupPosition.itemIndex == 0) {
                // The set holds only groups whose header type was non-null at the last rebuild, so
                // this matches unless the subclass's answer changed without a notification.
                getHeaderViewType(groupPosition.groupIndex)!!
            } else {
                getItemViewType(groupPosition.groupIndex, groupPosition.itemIndex - 1)
            }
        } else {
            getItemViewType(groupPosition.groupIndex, groupPosition.itemIndex)
        }
    }

    final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val groupPosition = getGroupPosition(position)
        if (groupsWithHeaders.contains(groupPosition.groupIndex)) {
            if (groupPosition.itemIndex == 0) {
                bindHeaderViewHolder(holder, groupPosition.groupIndex)
            } else {
                bindItemViewHolder(
                        holder, groupPosition.groupIndex, groupPosition.itemIndex - 1
                )
            }
        } else {
            bindItemViewHolder(holder, groupPosition.groupIndex, groupPosition.itemIndex)
        }
    }

    private fun updateGroupsElementsCountDataIfNeeded() {
        if (!shouldUpdateGroupsElementsCountData) {
            return
        }
        // The flag is cleared first, so an early return for zero groups still leaves the empty
        // table marked as current.
        shouldUpdateGroupsElementsCountData = false
        groupsElementsCountData.clear()
        groupsWithHeaders.clear()
        val groupsCount = getGroupsCount()
        if (groupsCount == 0) {
            return
        }
        var elementsCount = 0
        (0 until groupsCount).forEach { groupIndex ->
            elementsCount += getItemsCount(groupIndex)
            if (getHeaderViewType(groupIndex) != null) {
                groupsWithHeaders.add(groupIndex)
                elementsCount++
            }
            groupsElementsCountData.add(elementsCount)
        }
    }

    /**
     * Reused by every getGroupPosition call, so a returned value is overwritten by the next
     * lookup.
     */
    private val calculatedPosition = GroupPosition(0, 0)

    fun getGroupPosition(position: Int): GroupPosition {
        updateGroupsElementsCountDataIfNeeded()
        if (groupsElementsCountData.isEmpty()) {
            fatalError("No groups")
        } else if (position < 0 || position >= groupsElementsCountData.last()) {
            fatalError("Out of range position $position")
        }
        // Finds the first group whose running total exceeds position. With [3, 6] and position 4,
        // the first total that is at least 5 is at index 1, so the group is 1.
        calculatedPosition.groupIndex = searchLowerBound(groupsElementsCountData, position + 1)
        val groupElementsCount = groupsElementsCountData.let {
            if (calculatedPosition.groupIndex == 0) {
                it[0]
            } else {
                it[calculatedPosition.groupIndex] - it[calculatedPosition.groupIndex - 1]
            }
        }
        // The row index within the group still counts the header as row 0. Continuing the example,
        // the group size is 6 - 3 = 3, and 3 - (6 - 4) gives 1.
        calculatedPosition.itemIndex = groupElementsCount -
                (groupsElementsCountData[calculatedPosition.groupIndex] - position)
        return calculatedPosition
    }

    /**
     * Returns the first index whose element is at least value, or list.size if none is; the list
     * must be nondecreasing.
     */
    private fun searchLowerBound(list: List<Int>, value: Int): Int {
        var start = -1
        var end = list.size
        // list[start] < value
        // list[end] >= value
        while (end - start > 1) {
            val middle = (end + start) / 2
            if (list[middle] >= value) {
                end = middle
            } else {
                start = middle
            }
        }

        return end
    }
}
