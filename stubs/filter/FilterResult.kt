// Stand-in for Matisse's IncapableCause under the name the app imports it by (filter.FilterResult); Matisse is not
// served by the Maven registry. It is the same type.
package filter

typealias FilterResult = com.zhihu.matisse.internal.entity.IncapableCause
