// Stand-in for Matisse's resource ids, which the Maven registry does not serve: the stand-in picker has no
// themes of its own, so the theme id names none (SelectionCreator.theme ignores it).
package com.zhihu.matisse;

public final class R {
    public static final class style {
        public static final int Matisse_Dracula = 0;
    }
}
