/*
 * Stand-in for the EasyPhotos library (com.huantansheng.easyphotos), not the library itself.
 * How the album loads its thumbnails; the app's views.GlideEngine implements it.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads the picture or video frame at the local file path into the view. */
    void loadPhoto(Context context, String path, ImageView imageView);
}
