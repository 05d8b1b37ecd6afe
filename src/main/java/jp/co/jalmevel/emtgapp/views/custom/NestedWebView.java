/*
 * WebView that acts as a nested-scrolling child, so a scrolling ancestor can move together with
 * the page. Each touch event is copied and shifted by how far the parent has already moved this
 * view. The parent is offered the vertical delta before and after the WebView scrolls, and the
 * copy is then recycled. Every NestedScrollingChild call is forwarded to one
 * NestedScrollingChildHelper created in the constructor. The touch state in lastTouchY and
 * nestedOffsetY is rebuilt on every ACTION_DOWN.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * NestedWebView:ネスト対応WebView
 */
public class NestedWebView extends WebView implements NestedScrollingChild {

    /**
     * Y of the previous touch in view coordinates, corrected by the parent's shift; each
     * ACTION_MOVE measures its delta against it.
     */
    public int lastTouchY;
    /**
     * Passed as the window-offset output of dispatchNestedPreScroll and as the output of
     * dispatchNestedScroll; only index 1, the vertical value, is read.
     */
    public final int scrollConsumed[] = new int[2];
    /**
     * Receives the parent's consumed amounts from dispatchNestedPreScroll; index 1 is subtracted
     * from the move delta.
     */
    public final int scrollOffset[] = new int[2];
    /**
     * Total vertical shift since ACTION_DOWN, added to each copied event so the WebView sees
     * steady coordinates while the view itself moves.
     */
    public int nestedOffsetY;
    /**
     * Every NestedScrollingChild method in this class forwards to this helper.
     */
    public NestedScrollingChildHelper childHelper;

    /**
     * コンストラクタ
     * @param context context
     * @param attrs  attributes
     */
    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.webViewStyle);

        // Created before the call below, because setNestedScrollingEnabled delegates to this
        // field.
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    /**
     * NestedScrollingEnabled状態を取得
     * @return NestedScrollingEnabled true:enabled false:disabled
     */
    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    /**
     * タッチイベントハンドラ
     * @param event 発生したイベント
     * @return true: イベント処理した false: イベント処理していない
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // The copy takes all offsets so the caller's event is never changed; it is recycled at the
        // end, after its last use.
        MotionEvent cloneMotionEvent = MotionEvent.obtain(event);
        int action = cloneMotionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with no accumulated parent shift.
            nestedOffsetY = 0;
        }
        // Raw y is read before the offset is applied, so delta math uses where the finger really
        // is while the WebView receives the shifted copy.
        int eventY = (int) cloneMotionEvent.getY();
        cloneMotionEvent.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                result = super.onTouchEvent(cloneMotionEvent);

                lastTouchY = eventY;
                // Starts a vertical nested scroll with the ancestors; the dispatch calls in
                // ACTION_MOVE reach a parent only if one accepted here.
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                result = super.onTouchEvent(cloneMotionEvent);
                stopNestedScroll();
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: lastTouchY 500 and eventY 480 give a deltaY
                // of 20.
                int deltaY = lastTouchY - eventY;
                // The parent scrolls first. If it takes 15 of the 20, deltaY drops to 5. The
                // view's move in the window is folded into lastTouchY, the copied event and
                // nestedOffsetY, so the next delta does not count it twice.
                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    deltaY -= scrollOffset[1];
                    lastTouchY = eventY - scrollConsumed[1];
                    cloneMotionEvent.offsetLocation(0, -scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }
                // The WebView scrolls its page using the adjusted copy.
                result = super.onTouchEvent(cloneMotionEvent);

                // The delta still left is reported to the parent as unconsumed. If the view moves
                // in the window again, the same three values are corrected by that shift.
                if (dispatchNestedScroll(0, scrollConsumed[1], 0, deltaY, scrollConsumed)) {
                    cloneMotionEvent.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                    lastTouchY -= scrollConsumed[1];
                }
                break;

            default:
                // A second finger going down or up (pinch zoom) goes to the web view as it is.
                result = super.onTouchEvent(cloneMotionEvent);
                break;
        }
        cloneMotionEvent.recycle();
        return result;
    }

    /**
     * NestedScrollingEnabled状態を設定
     * @param enabled true: enable false: disable
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * 指定方向のNestedScroll開始
     * @param axes SCROLL_AXIS_HORIZONTAL: 水平方向 SCROLL_AXIS_VERTICAL: 垂直方向
     * @return true: 連動可(child view&親 view) false: 連動不可
     */
    @Override
    public boolean startNestedScroll(int axes) {
        // タッチ操作によるスクロールとして開始
        return childHelper.startNestedScroll(axes, 0);
    }

    /**
     * NestedScroll停止
     */
    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    /**
     * 子ビューのスクロール後のscrollイベントを親へ通達
     * @param dxConsumed child view スクロール時、水平 consumed 大きさ
     * @param dyConsumed child view スクロール時、垂直 consumed 大きさ
     * @param dxUnconsumed child view スクロール時、水平 unconsumed 大きさ
     * @param dyUnconsumed child view スクロール時、垂直 unconsumed 大きさ
     * @param offsetInWindow Optional. If not null, on return this will contain the offset
     *                       in local view coordinates of this view from before this operation
     *                       to after it completes
     * @return true: 通達された false: 通達されなかった
     */
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * 子ビューのスクロール前にscrollイベントを親へ通達
     * @param dx child view スクロール時、水平大きさ
     * @param dy child view スクロール時、垂直大きさ
     * @param consumed 親が消費した量の出力先
     * @param offsetInWindow Optional. If not null, on return this will contain the offset
     *                       in local view coordinates of this view from before this operation
     *                       to after it completes
     * @return true: 親がスクロールを消費した false: 消費しなかった
     */
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    /**
     * flingイベントを親へ通達
     * @param velocityX 水平Fling速度 (pixel/sec)
     * @param velocityY 垂直Fling速度 (pixel/sec)
     * @param consumed 子ビューが速度を消費したか
     * @return true: 親がflingを消費した false: 消費しなかった
     */
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    /**
     * 子ビューのfling前にflingイベントを親へ通達
     * @param velocityX 水平Fling速度 (pixel/sec)
     * @param velocityY 垂直Fling速度 (pixel/sec)
     * @return true: 親がflingを消費した false: 消費しなかった
     */
    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * NestedScroll中の親ビューがあるか判定
     * @return true: NestedParentスクロールある false: NestedParentスクロールなし
     */
    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }
}
