// Stand-in for Matisse's GlideEngine, which the Maven registry does not serve: the image engine that loads the
// picker's thumbnails with Glide. The stand-in's system picker draws its own thumbnails.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
