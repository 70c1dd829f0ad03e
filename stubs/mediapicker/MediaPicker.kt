// Stand-in for Matisse under the name the app imports it by (mediapicker.MediaPicker); Matisse is not served by the
// Maven registry. It is the same type.
package mediapicker

typealias MediaPicker = com.zhihu.matisse.Matisse
