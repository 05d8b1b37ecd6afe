/*
 * Custom FrameLayout that inflates the web fragment toolbar layout into itself through data
 * binding as soon as it is built from XML. It keeps the binding so callers can reach the toolbar's
 * child views through getViewWebFragmentToolBar.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.sxixm.sp.R;

import app.databinding.ToolbarBaseBinding;

/**
 * WebViewToolBar:ツールバービュー
 */
public class WebViewToolBar extends FrameLayout {

    /**
     * Set during construction. Calling inflateWebToolBar again replaces it with the binding for a
     * second copy of the layout, which is added to this view.
     */
    public ToolbarBaseBinding webToolBarBinding;

    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param attrs 属性
     */
    public WebViewToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateWebToolBar(context);
    }

    /**
     * ツールバー生成
     * @param context app context
     */
    public final void inflateWebToolBar(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToParent set to true, the inflated root is added to this FrameLayout at once.
        ToolbarBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_web_fragment_tool_bar, this, true);
        webToolBarBinding = binding;
    }

    /**
     * ツールバーのバインディングを取得
     * @return ツールバーのバインディング
     */
    public ToolbarBaseBinding getViewWebFragmentToolBar() {
        return webToolBarBinding;
    }
}
