/*
 * Binds a multi-item list through either a callback given at construction or an overridable
 * default hook. Binding enters through the payload overload of onBindViewHolder, which runs the
 * parent's position-only binding, skips the adapter's own special rows and passes data rows to
 * bindItem. bindItem picks the path by whether a layoutId was supplied.
 */
package com.melrenia.des.base

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrenia.des.widget.views.LoadMoreAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

open class BaseAdapter(
    private var layoutId: Int? = null,
    private var bindCallback: ((BaseViewHolder, Any, View, Int, List<Any>) -> Unit)? = null
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList<MultiItemEntity>()) {
    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {}
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {}
    open fun onInit() {

    }


    /**
     * A null holder or item skips binding; a non-null layoutId selects the callback path,
     * otherwise subclasses bind in bindItemDefault.
     */
    fun bindItem(holder: BaseViewHolder?, item: MultiItemEntity?,position: Int, payloads: MutableList<Any>) {
        if (holder == null || item == null) return
        val itemView = holder.itemView ?: return
        if (layoutId != null) {
            bindItemWithCallback(holder, item, itemView,position,payloads)
        } else {
            bindItemDefault(holder, item, itemView,position,payloads)
        }

    }

    open fun bindItemDefault(helper: BaseViewHolder, item: MultiItemEntity,itemView: View,position: Int, payloads: MutableList<Any>) {

    }



    open fun bindItemWithCallback(helper: BaseViewHolder, item: MultiItemEntity,itemView: View,position: Int, payloads: MutableList<Any>) {
        bindCallback?.invoke(helper, item,itemView,position,payloads)
    }


    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position)
        val content = holder.itemViewType
        // The adapter's own header, loading, footer and empty views are not bound as items
        when (content) {
            // The item index leaves out header rows, so with one header, adapter position 3 reads
            // item 2; the unadjusted position is still passed on.
            0 -> bindItem(holder, getItem(position - headerLayoutCount),position,payloads)
            BaseQuickAdapter.HEADER_VIEW -> {
            }
            BaseQuickAdapter.LOADING_VIEW -> {
            }
            BaseQuickAdapter.FOOTER_VIEW -> {
            }
            BaseQuickAdapter.EMPTY_VIEW -> {
            }
            else ->{
                bindItem(holder, getItem(position - headerLayoutCount),position,payloads)
            }
        }

    }

    init {
        layoutId?.let { setDefaultViewTypeLayout(it) }
        // This runs during construction, so a subclass override runs before that subclass's own
        // property initializers.
        onInit()
        setLoadMoreView(LoadMoreAdapter())
    }

}
