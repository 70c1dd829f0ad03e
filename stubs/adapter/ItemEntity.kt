// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity under the name the app imports it by
// (adapter.ItemEntity); the library is not served by the Maven registry. It is the same type.
package adapter

typealias ItemEntity = com.chad.library.adapter.base.entity.MultiItemEntity
