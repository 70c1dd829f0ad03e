// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView), which the Maven registry does not serve: the
// photo browser's page (layout item_pager_photo) shows its picture in it; here a plain ImageView, fitting the picture
// in, without pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
