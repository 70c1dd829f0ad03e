package floatwindow

/**
 * A view shown in the float window: its type (1 the audio bar, 2 video), and its two shapes, the
 * bubble at the side and the full bar at the bottom.
 */
interface FloatViewInterface {
    fun getType(): Int

    /** True while the view shows as the bubble at the side. */
    fun isLeftPlay(): Boolean

    fun onClick()

    /** Opens the full bar at the bottom. */
    fun toBottomPlay()

    fun hide(flag: Boolean)

    val timeStr: String
}
