// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity under the short name the app imports it by (d1.b_2);
// the library is not served by the Maven registry. It is the same type.
package d1

typealias b_2 = com.chad.library.adapter.base.entity.MultiItemEntity
