// Stand-in for Matisse's Glide image engine under the name the app imports it by (engine.ImageLoaderEngine);
// Matisse is not served by the Maven registry. The stand-in's system picker draws its own thumbnails.
package engine;

import com.zhihu.matisse.engine.ImageEngine;

public class ImageLoaderEngine implements ImageEngine {
}
