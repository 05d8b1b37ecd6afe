/*
 * Extends Expandable with callbacks for showing items with runtime error info, an empty state, and
 * a single news list view model.
 */
package app.ui.callback;

import app.api.ErrorFactory;
import app.viewmodel.NewsListViewModel;

public interface ExpandableList extends Expandable {

    /**
     * 指定の項目を表示する
     *
     * @param info      実行時エラー情報
     */
    void showItems(final ErrorFactory.ErrorInfo info);

    /**
     * 項目無し
     */
    void showEmpty();

    void showItem(NewsListViewModel listViewModel);
}
