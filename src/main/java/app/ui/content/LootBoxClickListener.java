/*
 * Forwards each click on its view to the host HomeFragment, asking it to handle a fixed loot box
 * page URL labelled "Home".
 */
package app.ui.content;

import android.view.View;

public class LootBoxClickListener implements View.OnClickListener {

    public final HomeFragment host;

    public LootBoxClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.handleUrl("https://fanclub.example/loot_box/", "Home");
    }
}
