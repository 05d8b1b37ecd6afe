/*
 * Custom FrameLayout that inflates the movie fragment toolbar layout into itself through data
 * binding as soon as it is built from XML. It keeps the generated binding so callers can reach the
 * toolbar's child views through getViewMovieToolBar.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.sxixm.sp.R;

import app.databinding.ImageLinearBaseBinding;

/**
 * MovieToolBar:ツールバービュー
 */
public class MovieToolBar extends FrameLayout {

    /**
     * Set during construction. Calling inflateMovieToolBar again replaces it with the binding for
     * a second copy of the layout, which is added to this view.
     */
    public ImageLinearBaseBinding movieToolBarBinding;

    /**
     * コンストラクタ
     * @param context application context
     * @param attrs 属性
     */
    public MovieToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateMovieToolBar(context);
    }

    /**
     * ツールバー生成
     * @param context app context
     */
    public final void inflateMovieToolBar(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToParent set to true, the inflated root is added to this FrameLayout at once.
        ImageLinearBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_movie_fragment_tool_bar, this, true);
        movieToolBarBinding = binding;
    }

    /**
     * ツールバーのバインディングを取得
     * @return ツールバーのバインディング
     */
    public ImageLinearBaseBinding getViewMovieToolBar() {
        return movieToolBarBinding;
    }
}
