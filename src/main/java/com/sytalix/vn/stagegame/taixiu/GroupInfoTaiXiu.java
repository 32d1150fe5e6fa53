/*
 * Shows a scrollable history table of Tài Xỉu bets. initGroup lays out the background, title,
 * header frame and column-header label, and wraps an empty Table in a vertical scroll pane. Each
 * addInfo call appends one 50-high row group, with a striped background chosen by the parity of
 * the caller's index. The row's labels sit at fixed x offsets meant to line up with the spaced-out
 * header text. removeAll empties the table, and both methods need initGroup to have created it
 * first.
 */
package com.sytalix.vn.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.sytalix.vn.items.MyImage;

public class GroupInfoTaiXiu extends BaseGroup {
    /**
     * Overwritten on every addInfo call, so it only refers to the most recent row's stripe.
     */
    MyImage bkgXH;
    /**
     * Field initialisers run during construction, so the atlas must already be loaded when this
     * group is instantiated.
     */
    TextureRegion bgBXH1 = ResourceManager.shared().atlasTuanTu.findRegion("line_lsTo1");
    TextureRegion bgBXH2 = ResourceManager.shared().atlasTuanTu.findRegion("line_lsTo2");
    public Table table;
    MyImage khungInfo;

    public ScrollPane scrollPane;

    public GroupInfoTaiXiu(final MainGame game, BaseDialog baseDialog) {
        super(game, baseDialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_alert);
        khungInfo = new MyImage("ls_to");

        addActor(bkg);
        addActor(khungInfo);
        // Fixed at 960 by 400. The group is 30 taller, giving a 960 by 430 group.
        bkg.setSize(960, 400);
        setSize(bkg.getWidth(), bkg.getHeight() + 30);
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label title = new Label("LỊCH SỬ", FontManager.getInstance().lblStyleNotoSans22(Color.valueOf("f9b626")));
        title.setColor(Color.valueOf("f9b626"));
        title.setWidth(getWidth());
        title.setAlignment(Align.center);
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getPrefHeight() - 20);
        addActor(title);

        // 210 narrower than the group (750 for a 960-wide group), placed 100 right of the
        // background and 130 below its top.
        khungInfo.setWidth(getWidth() - 210);
        khungInfo.setPosition(bkg.getX() + 100, bkg.getY(Align.top) - 130);

        // Column headings are positioned by runs of spaces. Changing them means re-checking the
        // label x offsets in addInfo.
        Label lbl = new Label("            Thời gian                    Cửa đặt        Kết quả              Đặt         Trả lại                Nhận", ResourceManager.shared().lblStyleTahoma18Bold);
        lbl.setColor(Color.ORANGE);
        lbl.setWidth(getWidth());
        lbl.setPosition(bkg.getX() + 70, khungInfo.getY() + 7);
        addActor(lbl);

        table = new Table();
        // Top-left alignment makes rows stack downward from the top of the scroll area.
        table.align(Align.topLeft);
        scrollPane = new ScrollPane(table);
        scrollPane.setSize(getWidth() - 60, getHeight() - 200);
        // With a 960 by 430 group the pane is 900 by 230 and sits at x = 480 - 450 + 68 = 98, y =
        // 40.
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 68, 40);
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);
    }

    /**
     * Even indices use line_lsTo1 and odd ones use line_lsTo2, so rows 0, 2, 4 share one stripe. A
     * negative odd index gives -1 from %, so it also gets the second stripe.
     */
    public void addInfo(InfoTaiXiu infoTaiXiu, int bkg) {
        if (bkg % 2 == 0)
            bkgXH = new MyImage(bgBXH1);
        else
            bkgXH = new MyImage(bgBXH2);

        Group group = new Group();
        group.setSize(getWidth(), 50);

        Label lbl1 = new Label(infoTaiXiu.time, ResourceManager.shared().lblStyleTahoma14);
        Label lbl2 = new Label("Xỉu", ResourceManager.shared().lblStyleTahoma18);
        // Only a value of 1 shows Tài; any other value shows Xỉu.
        if (infoTaiXiu.cua_dat == 1)
            lbl2.setText("Tài");
        else lbl2.setText("Xỉu");
        // The cast drops any fractional part of the result before display.
        Label lbl3 = new Label("" + (int) infoTaiXiu.ketqua, ResourceManager.shared().lblStyleTahoma18);
        Label lbl4 = new Label(BaseInfo.formatMoney(infoTaiXiu.moneyCuoc), ResourceManager.shared().lblStyleTahoma18);
        Label lbl5 = new Label(BaseInfo.formatMoney(infoTaiXiu.moneyTralai), ResourceManager.shared().lblStyleTahoma18);
        Label lbl6 = new Label(BaseInfo.formatMoney(infoTaiXiu.moneyAn), ResourceManager.shared().lblStyleTahoma18);

        // Fixed x offsets (10, 230, 340, 440, 550, 660) form the six columns under the header.
        lbl1.setPosition(10, 15);
        lbl2.setPosition(230, lbl1.getY());
        lbl3.setPosition(340, lbl1.getY());
        lbl4.setPosition(440, lbl1.getY());
        lbl5.setPosition(550, lbl1.getY());
        lbl6.setPosition(660, lbl1.getY());

        group.addActor(bkgXH);
        // The stripe is 205 narrower than the row group, for example 755 when the group is 960
        // wide.
        bkgXH.setSize(getWidth() - 205, 50);
        bkgXH.setPosition(0, 0);
        group.addActor(lbl1);
        group.addActor(lbl2);
        group.addActor(lbl3);
        group.addActor(lbl4);
        group.addActor(lbl5);
        group.addActor(lbl6);

        // Starting a new row before adding puts each record on its own line.
        table.row();
        table.add(group);
    }

    public void removeAll() {
        // Drops every row added by addInfo; the scroll pane keeps holding the now-empty table.
        table.clear();
    }
}
