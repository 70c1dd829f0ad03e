/*
 * Paints spanned characters with a vertical linear gradient from startColor at y=0 to endColor at
 * lineHeight, repeating beyond it.
 */
package com.melrenia.des.widget

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * 字体颜色渐变
 */
class LinearGradientForegroundSpan(
    var startColor: Int,
    var endColor: Int,
    var lineHeight: Float
) : CharacterStyle(),
    UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        tp.shader = LinearGradient(0f, 0f, 0f, lineHeight, startColor, endColor, Shader.TileMode.REPEAT) // 设置渐变颜色
    }
}
