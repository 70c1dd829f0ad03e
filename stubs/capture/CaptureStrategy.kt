// Stand-in for Matisse's CaptureStrategy under the name the app imports it by (capture.CaptureStrategy); Matisse is
// not served by the Maven registry. It is the same type.
package capture

typealias CaptureStrategy = com.zhihu.matisse.internal.entity.CaptureStrategy
