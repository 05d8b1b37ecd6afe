/*
 * Checks that the generated binding classes wire inflated layouts the way the app uses them. The
 * mapper turns an inflated root and a layout id into a typed binding. It refuses a root that
 * belongs to a different layout and returns null for an id it has no binder for.
 * DataBindingUtil.inflate attaches the binding to its root and exposes child views and the
 * bindings nested inside custom views. Both tests share one inflater built on the Robolectric
 * application and one mapper instance.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.sxixm.sp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.jalmevel.emtgapp.DataBinderMapperImpl;

/** The app's layouts bound through DataBindingUtil and DataBinderMapperImpl, as the app binds them. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void mapperBindsKnownLayoutsByTagAndIgnoresOthers() {
        // Inflating with a null parent returns the layout's own root unattached, and that root is
        // the view the mapper checks.
        View list = inflater.inflate(R.layout.photo_detail_vertical_content_layout, null);
        PhotoDetailVerticalContentLayoutBinding binding =
                (PhotoDetailVerticalContentLayoutBinding) mapper.getDataBinder(null, list, R.layout.photo_detail_vertical_content_layout);
        // its two includes are bound, in order, by the class of the included layout
        LinearLayout container = binding.listContainer;
        // The include comes back typed by the included layout's binding class, not as a plain
        // view.
        assertTrue(binding.mboundView1 instanceof PhotoDetailImageBinding);
        assertSame(container.getChildAt(0), binding.mboundView1.getRoot());
        assertSame(container.getChildAt(1), binding.mboundView2.getRoot());

        View other = inflater.inflate(R.layout.fragment_main_container, null);
        try {
            // This root was inflated from fragment_main_container, so asking for the photo
            // layout's binding must throw instead of building a binding over the wrong views.
            mapper.getDataBinder(null, other, R.layout.photo_detail_vertical_content_layout);
            fail("a root tagged for another layout must be refused");
        } catch (IllegalArgumentException expected) {
        }
        // An id with no binder yields null rather than an exception, even for the same mismatched
        // root.
        assertNull(mapper.getDataBinder(null, other, R.layout.gacha_icon_layout));
    }

    @Test
    public void fragmentLayoutBindsItsViewsAndLeavesInnerBindingsToTheirViews() {
        WebPageBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, null, false);
        // DataBindingUtil keeps the binding on its root under the library's dataBinding tag id, so
        // the binding can be found again from the view alone.
        assertSame(binding, binding.getRoot().getTag(androidx.databinding.library.R.id.dataBinding));
        assertEquals(R.id.web_view, binding.webView.getId());
        assertEquals(R.id.empty, binding.scrollView.getId());
        assertEquals(R.id.now_loading, binding.container.getId());

        // The toolbar field is a custom view holding its own inner binding, and that binding's
        // root is a direct child of it.
        ToolbarBaseBinding toolbar = binding.toolbar.getViewWebFragmentToolBar();
        assertSame(binding.toolbar, toolbar.getRoot().getParent());
        assertSame(toolbar.mainItemLayout, toolbar.getRoot());
        assertSame(toolbar.closeKnob, toolbar.closeBtn.getParent());
        assertEquals(R.id.title, toolbar.title.getId());

        // The retry button also exposes its inner IconTextBinding through a field, and its label
        // is filled from the string resource.
        IconTextBinding button = binding.button.binding;
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_network_error_retry),
                button.titleView.getText().toString());
        assertEquals(R.id.touch_view, button.touchView.getId());
    }
}
