/*
 * Converts a page of photo responses into PhotoInfo entries and appends them to the attached
 * PhotoListFragment as numbered, alternating album items, or resets the list when the first entry
 * is null. Image paths without a host are made absolute from the scheme and host of the album's
 * thumbnail. On page 0 the fragment's items and adapter are cleared first, and the page counter
 * advances only when a page adds items. Every path that reaches an attached view ends with
 * finishRefresh.
 */
package app.content;

import static app.util.Objects.nullToEmpty;
import static app.util.Objects.isFlagSet;

import android.net.Uri;
import android.text.TextUtils;
import app.ui.content.PhotoAdapter.PhotoContentType;
import app.ui.content.PhotoAlbumItem;
import app.ui.content.PhotoListFragment;
import app.viewmodel.PhotoInfo;
import util.log.Logger;
import io.reactivex.functions.Consumer;
import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Consumer used to handle success callbacks from fetchPhotoList().
 */
public final class PhotoListNextAction implements Consumer<List<EmtgPhotoResponse>> {

  public final PhotoListPresenter presenter;

  public PhotoListNextAction(PhotoListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(List<EmtgPhotoResponse> value) {

    Logger.info(PhotoListPresenter.TAG, "fetchPhotoList onNext()");
    // A null first entry means no photos: the list is reset and the page counter is left alone; an
    // empty list throws from get(0).
    if (value.get(0) == null) {
      // Send to View
      if (this.presenter.view != null) {
        final PhotoListFragment fragment = (PhotoListFragment) this.presenter.view;
        fragment.resetPhotoList();
        fragment.finishRefresh();
      }
      return;
    }

    final List<EmtgPhotoResponse> photoResponses = value;
    final ArrayList<PhotoInfo> photoInfos = new ArrayList<>();

    if (photoResponses != null && !photoResponses.isEmpty()) {
      for (EmtgPhotoResponse photoResponse : photoResponses) {

        if (photoResponse == null) continue;

        final String thumbnail = photoResponse.getThumbnail();
        ArrayList<EmtgPhotoResponse.Images> images = new ArrayList<>();
        // Images are kept only if the thumbnail parses with both a scheme and a host; a null or
        // relative thumbnail gives the album an empty image list.
        if (thumbnail != null) {
          final Uri uri = Uri.parse(thumbnail);
          if (!TextUtils.isEmpty(uri.getHost()) && !TextUtils.isEmpty(uri.getScheme())) {
            final List<EmtgPhotoResponse.Images> sourceImages = photoResponse.getImages();
            // baseUrl keeps only scheme and host, dropping any port or path, and host-less image
            // paths are appended to it unchanged.
            final String baseUrl = uri.getScheme() + "://" + uri.getHost();
            images = new ArrayList<>();
            // Image paths without a host are resolved against the thumbnail's host. An album
            // without images keeps the empty list.
            for (EmtgPhotoResponse.Images image : sourceImages == null
                ? new ArrayList<EmtgPhotoResponse.Images>() : sourceImages) {
              if (TextUtils.isEmpty(Uri.parse(image.getImage()).getHost())) {
                images.add(new EmtgPhotoResponse.Images(baseUrl + image.getImage(), image.getTitle()));
                continue;
              }
              images.add(image);
            }
          }
        }

        final PhotoInfo photoInfo = new PhotoInfo(nullToEmpty(photoResponse.getIndex()),
            nullToEmpty(photoResponse.getCategoryName()), nullToEmpty(photoResponse.getTitle()),
            nullToEmpty(photoResponse.getSubTitle()), nullToEmpty(photoResponse.getBody()),
            nullToEmpty(photoResponse.getStartTime()), nullToEmpty(photoResponse.getDetailUrl()),
            images,
            isFlagSet(photoResponse.getLoggedIn()));
        photoInfo.thumbnail = nullToEmpty(photoResponse.getThumbnail());

        photoInfos.add(photoInfo);
      }
    }

    // Send to View
    if (this.presenter.view != null) {
      final PhotoListFragment fragment = (PhotoListFragment) this.presenter.view;

      // Page 0 is a fresh load, so the fragment list and the adapter are both emptied before
      // appending.
      if (fragment.pageNumber == 0) {
        fragment.photoItems.clear();
        fragment.photoAdapter.clearItems();
      }

      final ArrayList<PhotoAlbumItem> items = new ArrayList<>();

      for (int index = 0; index < photoInfos.size(); index++) {
        // Numbers and the primary/secondary alternation continue from items already on the
        // fragment. Example: with 3 existing items, the first new one gets number 4 and SECONDARY
        // since 3 is odd, the next gets number 5 and PRIMARY.
        final PhotoContentType type =
            (items.size() + fragment.photoItems.size()) % 2 == 0 ? PhotoContentType.PHOTO_CONTENT_PRIMARY
                : PhotoContentType.PHOTO_CONTENT_SECONDARY;
        items.add(new PhotoAlbumItem(photoInfos.get(index),
            items.size() + fragment.photoItems.size() + 1, type));
      }

      // An empty page adds nothing and leaves the page counter unchanged.
      if (!items.isEmpty()) {
        fragment.photoItems.addAll(items);
        fragment.photoAdapter.addItems(items);
        fragment.binding.recyclerView.invalidate();
        fragment.incrementPage();
      }

      fragment.finishRefresh();
    }
  }
}
