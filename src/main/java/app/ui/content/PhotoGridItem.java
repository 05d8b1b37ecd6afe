/*
 * Grid cell model pairing a TopInfo source with its position, layout type and optional children.
 * Each constructor sets defaults and then calls setSpanForPosition, which widens or heightens the
 * cell from its position. Positions up to CYCLE_START follow fixed cases, and later ones repeat a
 * table every CYCLE_LENGTH positions.
 */
package app.ui.content;

import app.ui.feed.Placeholder;
import app.viewmodel.TopListViewModel;

import java.util.ArrayList;

public class PhotoGridItem extends Placeholder {

    public static final int CYCLE_START = Integer.parseInt("13");
    public static final int CYCLE_LENGTH = Integer.parseInt("18");

    public TopListViewModel.TopInfo photoSource;
    public int position = 0;
    public HomeAdapter.HomeContentType layoutType;
    public int spanColumns = 1;
    public int spanRows = 1; // for grid view
    public float scale = 1.0f;
    public ArrayList<? extends Placeholder> children = null;

    public PhotoGridItem(TopListViewModel.TopInfo source, int num, HomeAdapter.HomeContentType type) {
        photoSource = source;
        position = num;
        layoutType = type;
        spanColumns = 1;
        spanRows = 1;
        scale = 1.0f;
        children = null;
        setSpanForPosition(num);
    }

    public PhotoGridItem(TopListViewModel.TopInfo source, int num, HomeAdapter.HomeContentType type, ArrayList<? extends Placeholder> children) {
        photoSource = source;
        position = num;
        layoutType = type;
        spanColumns = 1;
        spanRows = 1;
        scale = 1.0f;
        this.children = children;
        setSpanForPosition(num);
    }

    /**
     * True only when scale differs from 1.0f, which setSpanForPosition sets only for position 1.
     */
    public boolean isEnlarged() {
        return scale != 1.0f;
    }

    public final void setSpanForPosition(int pos) {
        // The placeholder pair is as tall as the real one.
        final boolean vertical = layoutType == HomeAdapter.HomeContentType.HOME_VERTICAL_CONTENT
                || layoutType == HomeAdapter.HomeContentType.HOME_INVALID_VERTICAL_CONTENT;
        if (pos > CYCLE_START) {
            // CYCLE_START以降はCYCLE_LENGTH周期でlayoutを繰り返す
            int cycleDepth = (pos - CYCLE_START) % CYCLE_LENGTH;
            if (cycleDepth == 0) {
                cycleDepth = CYCLE_LENGTH;
            }
            switch (cycleDepth) {
                case 4:
                case 14:
                    // Non-vertical cells stay 1x1 here; vertical cells fall through to spanRows =
                    // 2.
                    if (!vertical) {
                        return;
                    }
                    spanColumns = 1;
                    break;
                case 6:
                case 13:
                    spanRows = spanColumns = 2;
                    return;
                default:
                    return;
            }
        } else {
            // Worked cases: 1 gives three columns at scale 1.5; 6 gives 2x2; 3, 5 and 12 give 2x1;
            // 7 gives 1x2 only for vertical types; 13 reaches default and stays 1x1.
            switch (pos) {
                case 1:
                    spanColumns = 3;
                    scale = 1.5f;
                    return;
                case 7:
                    if (!vertical) {
                        return;
                    }
                    spanColumns = 1;
                    break;
                case 6:
                    spanColumns = 2;
                    break;
                case 3:
                case 12:
                case 5:
                    spanColumns = 2;
                    spanRows = 1;
                    return;
                default:
                    return;
            }
        }
        // Reached only by the cases that break; the cases that return keep the rows they set.
        spanRows = 2;
    }
}
