/*
 * Delivers a blog-and-category result to the attached BlogFragment in two stages. First it
 * converts the category responses to BlogCategoryInfo, stores them on the fragment, rebuilds the
 * sort titles and updates the sort selection. Then it shows placeholders if the first post is
 * null, or appends a BlogListViewModel of the posts. Each view step is skipped when no view is
 * attached, while the conversion still runs.
 */
package app.content;

import static app.util.Objects.nullToEmpty;

import androidx.core.util.Pair;
import app.ui.content.BlogFragment;
import app.viewmodel.BlogCategoryInfo;
import app.viewmodel.BlogListViewModel;
import com.sxixm.sp.R;
import util.log.Logger;
import io.reactivex.functions.Consumer;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogCategoryResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Consumer used to handle success callbacks from fetchBlogAndCategory().
 */
public final class BlogAndCategoryNextAction
    implements Consumer<Pair<List<EmtgBlogResponse>, List<EmtgBlogCategoryResponse>>> {

  public final NewsListFetcher presenter;
  /**
   * Passed with the posts into BlogListViewModel; the category list does not use it.
   */
  public final String category;

  public BlogAndCategoryNextAction(NewsListFetcher presenter, String category) {
    this.presenter = presenter;
    this.category = category;
  }

  @Override public void accept(Pair<List<EmtgBlogResponse>, List<EmtgBlogCategoryResponse>> value) {
    Logger.info(NewsListFetcher.TAG, "fetchBlogAndCategory onNext()");

    final List<EmtgBlogCategoryResponse> responseValues = value.second;
    final ArrayList<BlogCategoryInfo> categories = new ArrayList<>();

    // A null or empty category list leaves categories empty, and null entries are skipped, so the
    // fragment can receive an empty list.
    if(responseValues != null && !responseValues.isEmpty()) {
      for (EmtgBlogCategoryResponse emtgBlogCategoryResponse : responseValues) {
        if(emtgBlogCategoryResponse == null) continue;
        // nullToEmpty keeps every BlogCategoryInfo field non-null.
        final BlogCategoryInfo category = new BlogCategoryInfo(
            nullToEmpty(emtgBlogCategoryResponse.getUid()),
            nullToEmpty(emtgBlogCategoryResponse.getName()),
            nullToEmpty(emtgBlogCategoryResponse.getTitle()),
            nullToEmpty(emtgBlogCategoryResponse.getImageUrl()));
        categories.add(category);
      }
    }

    // Send to View
    if (this.presenter.view != null) {
      final BlogFragment fragment = (BlogFragment) this.presenter.view;
      fragment.categories = categories;
      if (!fragment.sortCategoryTitles.isEmpty()) {
        fragment.sortCategoryTitles.clear();
      }
      // Example: categories A and B give sort titles [all-members string, A, B]; no categories
      // leave the titles empty, since the header is added only inside the loop.
      for (int index = 0; index < fragment.categories.size(); index++) {
        // The "all members" entry heads the name list
        if (fragment.sortCategoryTitles.isEmpty()) {
          fragment.sortCategoryTitles.add(
              fragment.getResources().getString(R.string.emtg_blog_sort_item_member_all));
        }
        fragment.sortCategoryTitles.add(fragment.categories.get(index).name);
      }
      // Called only after both categories and sortCategoryTitles are set.
      fragment.updateSortSelection();
      fragment.finishRefresh();
    }

    final List<EmtgBlogResponse> blogList = value.first;

    // The post list needs at least one element for get(0); a null first entry means no posts.
    if (blogList.get(0) == null) {
      if (this.presenter.view != null) {
        final BlogFragment fragment = (BlogFragment) this.presenter.view;
        fragment.showPlaceholders();
        fragment.finishRefresh();
      }
      return;
    }

    final BlogListViewModel viewModel = new BlogListViewModel(blogList, this.category);

    // Send to View
    if (this.presenter.view != null) {
      final BlogFragment fragment = (BlogFragment) this.presenter.view;
      fragment.appendBlogs(viewModel);
    }

  }
}
