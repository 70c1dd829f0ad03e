// Stand-in for Matisse's ImageEngine, which the Maven registry does not serve: what the picker screen loads its
// thumbnails with. The stand-in hands picking to the system picker, which draws its own.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
