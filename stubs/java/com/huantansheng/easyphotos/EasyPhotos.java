/*
 * Stand-in for the EasyPhotos library (com.huantansheng.easyphotos), not the library itself.
 * createAlbum(...) returns a builder that starts ui.EasyPhotosActivity for a result; the result
 * intent carries "keyOfEasyPhotosResult" = ArrayList<Photo>. No camera tile is offered:
 * showCamera and the FileProvider authority are accepted and not used.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public final class EasyPhotos {

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, imageEngine);
    }

    public static final class AlbumBuilder {
        private final Activity activity;
        private final ImageEngine imageEngine;
        private int count = 1;
        private ArrayList<Photo> selectedPhotos = new ArrayList<>();
        private String[] types = {"image"};

        AlbumBuilder(Activity activity, ImageEngine imageEngine) {
            this.activity = activity;
            this.imageEngine = imageEngine;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        /** Most items the user may tick (default 1). */
        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /** Items shown ticked when the album opens (matched by path). */
        public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
            this.selectedPhotos = selectedPhotos == null ? new ArrayList<Photo>() : selectedPhotos;
            return this;
        }

        /** MIME major types to list, e.g. "video"; pictures ("image") when not called. */
        public AlbumBuilder filter(String... types) {
            if (types != null && types.length > 0) {
                this.types = types;
            }
            return this;
        }

        public void start(int requestCode) {
            EasyPhotosActivity.start(activity, requestCode, imageEngine, count, selectedPhotos, types);
        }
    }
}
