// Stand-in for Matisse's CaptureStrategy, which the Maven registry does not serve: where a photo taken in the picker
// would be stored. The stand-in picks through the system picker, which takes no photos, so it keeps nothing.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
