/*
 * Row model for PhotoAdapter that wraps a PhotoInfo with a number and a content type, and sets a
 * display scale once from the number. getImageUrl reads one entry of the photo's image list by
 * index.
 */
package app.ui.content;

import app.ui.feed.Placeholder;
import app.viewmodel.PhotoInfo;

import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;

/**
 * PhotoAdapter用のPlaceholder継承モデル
 */
public class PhotoAlbumItem extends Placeholder {

    public PhotoInfo photo;
    public int number;
    public PhotoAdapter.PhotoContentType layoutType;
    public float scale;

    public PhotoAlbumItem(PhotoInfo photo, int number, PhotoAdapter.PhotoContentType type) {
        this.photo = photo;
        this.number = number;
        layoutType = type;
        // Item number 1 gets a different scale from all other items.
        scale = ((number == 1) ? 0.6667f : 0.6944f);
    }

    /**
     * Returns "" when index is out of range. photo must be non-null, which is not true of the
     * placeholders resetPhotoList creates.
     */
    public String getImageUrl(int index) {
        // Example: with two images, index 1 returns the second URL and index 2 returns "".
        List<EmtgPhotoResponse.Images> imageList = photo.images;
        if (imageList.size() > index) {
            return imageList.get(index).getImage();
        }
        return "";
    }

}
