/*
 * Maps a consulting fee string to one of four counsellor tier labels, using the fee divided by 100
 * and truncated.
 */
package com.melrenia.des.utils.transform

/**
 * 和 wzh 相关的帮助类
 */
object WzhHelper {


    /**
     * 【判断咨询师的级别】
     *
    0-400：初级咨询师
    401-600：中级咨询师
    601-1000：资深咨询师
    1001-无穷：专家咨询师
     */
    fun levelTeacher(consultingFee: String): String {
        val teacherLevelList = listOf("初级咨询师", "中级咨询师", "资深咨询师", "专家咨询师")
        val i = consultingFee.toFloat()/100
        // Branches are tested in order, so a shared boundary goes to the lower tier: "40000" gives
        // 400, the first label, and "40100" gives 401, the second; negatives reach else.
        return when (i.toInt()) {
            in 0..400 -> {
                teacherLevelList[0]
            }
            in 400..600 -> {
                teacherLevelList[1]
            }
            in 600..1000 -> {
                teacherLevelList[2]
            }
            in 1000..Int.MAX_VALUE -> {
                teacherLevelList[3]
            }
            else -> {
                teacherLevelList[0]
            }
        }
    }

}
