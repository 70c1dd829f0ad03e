// Stand-in for Matisse's Glide image engine under the short name the app uses (z2.a_2); Matisse is not served by the
// Maven registry. It is the same type as engine.ImageLoaderEngine.
package z2

typealias a_2 = engine.ImageLoaderEngine
