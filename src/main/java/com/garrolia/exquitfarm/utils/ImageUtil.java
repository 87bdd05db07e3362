package com.garrolia.exquitfarm.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Picture helpers.
 */
public class ImageUtil {

    /** The first frame of a local video file, or null when it cannot be read. */
    public static Bitmap getLocalVideoBitmap(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
