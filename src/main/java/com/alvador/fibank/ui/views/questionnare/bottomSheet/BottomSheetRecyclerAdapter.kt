/*
 * Feeds a list of groups to GroupedRecyclerViewAdapter so that each group shows one header with
 * its title, followed by one row per item. The base class asks for counts, view types and bindings
 * by group and item index. It builds holders through the providers registered in init.
 */
package com.alvador.fibank.ui.views.questionnare.bottomSheet

import com.alvador.fibank.ui.views.GroupedRecyclerViewAdapter

class BottomSheetRecyclerAdapter(val arrayList: ArrayList<BottomSheetGroupModel>): GroupedRecyclerViewAdapter() {
    companion object {
        const val HEADER_VIEW_TYPE = 1
        const val ITEM_VIEW_TYPE = 2
    }

    /**
     * Each view type returned below needs a provider registered here under the same constant.
     */
    init {
        registerViewHolderProvider(HEADER_VIEW_TYPE) { parent ->
            HeaderViewHolder(BottomSheetHeaderView.inflate(parent))
        }
        registerViewHolderProvider(ITEM_VIEW_TYPE) { parent ->
            ItemViewHolder(BottomSheetListItemView.inflate(parent))
        }
    }

    class HeaderViewHolder(val headerView: BottomSheetHeaderView): ViewHolder(headerView)
    class ItemViewHolder(val listItemView: BottomSheetListItemView): ViewHolder(listItemView)

    override fun getGroupsCount(): Int {
        return arrayList.size
    }

    override fun getItemsCount(groupIndex: Int): Int {
        return arrayList[groupIndex].items.size
    }

    /**
     * Every group gets a header, so a group with zero items still shows its title.
     */
    override fun getHeaderViewType(groupIndex: Int): Int? {
        return HEADER_VIEW_TYPE
    }

    override fun bindHeaderViewHolder(viewHolder: ViewHolder, groupIndex: Int) {
        val group = arrayList[groupIndex]
        // The cast holds as long as header positions get holders from the HEADER_VIEW_TYPE
        // provider.
        val holder = viewHolder as HeaderViewHolder

        holder.headerView.text = group.title
    }

    override fun bindItemViewHolder(viewHolder: ViewHolder, groupIndex: Int, itemIndex: Int) {
        val item = arrayList[groupIndex].items[itemIndex]
        val holder = viewHolder as ItemViewHolder

        holder.listItemView.text = item.text
        // imageDrawable is a non-null Int, so a recycled row always has its icon replaced.
        holder.listItemView.image = item.imageDrawable
    }

    override fun getItemViewType(groupIndex: Int, itemIndex: Int): Int {
        return ITEM_VIEW_TYPE
    }


}
