/*
 * Shows a Bầu Cua history panel. initGroup lays out a background, a title and a table in a
 * vertically scrolling pane. onShowHistory then refills that table with one row for each entry of
 * BaseInfo.gI().historyBauCua. initGroup must run before onShowHistory, because onShowHistory uses
 * the table it creates.
 */
package com.sytalix.vn.dialog.baucua;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.BaseDialog;
import com.sytalix.vn.dialog.BaseGroup;
import com.sytalix.vn.stagegame.baucuatomca.component.BauCuaHistoryTab;

public class GroupHistoryBauCua extends BaseGroup {
    private Image bkg, bkg_baucua_history;
    private Label lblTitle;
    private ScrollPane scrollPane;
    private Table table;

    public GroupHistoryBauCua(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setOrigin(Align.center);
        addActor(bkg);
        // The group takes the bkg_alert image's size, so every later position is measured inside
        // that image.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("Lịch Sử", FontManager.getInstance().lblStyleNotoSans24(ResourceManager.shared().colorFontNew));
        lblTitle.setWidth(getWidth());
        lblTitle.setColor(Color.valueOf("f9b626"));
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        // The title spans the full width, is centred, and has its top 20 units below the
        // background's top edge.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 20);
        addActor(lblTitle);

        bkg_baucua_history = new Image(ResourceManager.shared().atlasTuanTu.findRegion("nen_doithuong"));
        addActor(bkg_baucua_history);
        bkg_baucua_history.setPosition(10, 30);

        table = new Table();
        // When the rows do not fill the 170-unit height, top alignment keeps them at the top of
        // the pane instead of centring them.
        table.align(Align.top);
        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off, so the table is fitted to the pane's 573 width and only
        // vertical scrolling remains.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(573, 170);
        // The pane sits 20 units right of and 80 units above the inner background's origin, which
        // puts it at (30, 110).
        scrollPane.setPosition(bkg_baucua_history.getX() + 20, bkg_baucua_history.getY() + 80);
        addActor(scrollPane);
    }

    public void onShowHistory() {
        // Clearing first means each call rebuilds every row from scratch, and an empty history
        // leaves an empty table.
        table.clear();
        for (int i = 0; i < BaseInfo.gI().historyBauCua.size(); i++) {
            Group gr = new Group();
            BauCuaHistoryTab bct = new BauCuaHistoryTab(i);
            bct.setResult(BaseInfo.gI().historyBauCua.get(i).result_1, BaseInfo.gI().historyBauCua.get(i).result_2, BaseInfo.gI().historyBauCua.get(i).result_3);
            // Row numbers are 1-based (i + 1). The room id is the current roomIdBauCua, so every
            // row gets the same value rather than one stored per entry.
            bct.setComponent(i + 1, BaseInfo.gI().historyBauCua.get(i).time, BaseInfo.gI().roomIdBauCua, BaseInfo.gI().historyBauCua.get(i).moneyCuoc, BaseInfo.gI().historyBauCua.get(i).earnMoney);
            gr.addActor(bct);
            // Each wrapper group is 573 wide to match the pane and as tall as its tab, so the
            // table stacks the rows without overlap.
            gr.setSize(573, bct.getHeight());
            table.add(gr).row();
        }
    }
}
