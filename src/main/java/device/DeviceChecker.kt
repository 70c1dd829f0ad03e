package device

import android.os.Build

object DeviceChecker {
    /**
     * True on devices made by Xiaomi, whatever brand (Redmi, POCO) they are sold under.
     */
    fun isXiaomi(): Boolean = Build.MANUFACTURER?.equals("Xiaomi", ignoreCase = true) == true
}
