/*
 * A 600x350 tab holding one tile per entry in mainGame.listProductIDs, four to a row in a
 * vertically scrolling table, rebuilt on every onShow. Every tile calls the ActionResolver's
 * onShowInAppPurchase, which takes no product argument, so each tile makes the same call.
 */
package com.sytalix.vn.dialog.naptien.tab;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.InAppItems;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;

/** The store's products, from listProductIDs, as tiles; a tile opens the store's purchase. */
public class TabIAP extends Group {
    private final GroupNapTien2 groupNapTien;
    private final Table table = new Table();

    public TabIAP(GroupNapTien2 groupNapTien) {
        this.groupNapTien = groupNapTien;
        setSize(600, 350);
        ScrollPane scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setBounds(0, 20, getWidth(), 330);
        addActor(scrollPane);
    }

    public void onShow() {
        // Cleared so that repeated opens do not add the tiles twice.
        table.clear();
        for (int i = 0; i < groupNapTien.mainGame.listProductIDs.size(); i++) {
            InAppItems item = new InAppItems(ResourceManager.shared().atlasTuanTu.findRegion("item_iap"), groupNapTien.mainGame.listProductIDs.get(i), "Mua") {
                @Override
                public void click() {
                    groupNapTien.mainGame.ui.onShowInAppPurchase();
                }
            };
            table.add(item).pad(8);
            // A row ends after the tiles at i = 3, 7 and so on; for example, six products give
            // rows of 4 and 2.
            if (i % 4 == 3) {
                table.row();
            }
        }
    }
}
