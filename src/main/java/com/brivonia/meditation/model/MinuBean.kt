package com.brivonia.meditation.model

import d1.b_2

/**
 * Reports the fixed item type -255.
 */
class MinuBean : b_2 {
    /**
     * Starts at 30 unless reassigned.
     */
    var count = 30
    override val itemType: Int
        get() = -255
}
