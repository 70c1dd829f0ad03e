/*
 * Maps a business type code to a display name, consulting course type and source for a few codes,
 * then passes that name and the converted code to an optional callback before returning the name.
 */
package com.melrenia.des.utils

/**
 * <p>
 * 业务工具
 */
fun getNameByBusinessType(
    businessType: Int?,
    courseType: Int? = null,
    source: Int = 0,
    onBusinessType: ((businessType: String?, type: Int) -> Unit)? = null
): String {
    val name = run {
        when (businessType.toIntOrZero()) {
            // For codes 1 and 36, course type is checked only when source is non-zero; it is
            // converted to Int and then to String so that 4 and 11 can be matched as text.
            1, 36 -> if (source != 0) when (courseType.toIntOrZero().toString()) {
                "4" -> ""
                "11" -> ""
                else -> ""
            }
            else ""
            2, 3, 4, 5, 6, 7, 8, 9, 10 -> ""
            11 -> ""
            13 -> ""
            15 -> ""
            17 -> ""
            18 -> ""
            19 -> if (source == 0) "" else ""
            20 -> ""
            21 -> ""
            25 -> ""
            29 -> if (source != 0) "" else ""
            35 -> ""
            else -> ""
        }
    }
    onBusinessType?.invoke(name, businessType.toIntOrZero())
    return name
}
