// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity under the name the app imports it by
// (entity.ItemEntity); the library is not served by the Maven registry. It is the same type.
package entity

typealias ItemEntity = com.chad.library.adapter.base.entity.MultiItemEntity
