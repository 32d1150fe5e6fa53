/*
 * Builds the Tài Xỉu help panel. An enlarged alert background is drawn first, then a centred inner
 * backdrop and a gold centred title on top. The rules text sits in a wrapping label inside a
 * scroll pane that only scrolls vertically. initGroup must run before onShowWithText, because the
 * two label fields are only created there.
 */
package com.sytalix.vn.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.BaseDialog;
import com.sytalix.vn.dialog.BaseGroup;

public class GroupHuongDanTaiXiu extends BaseGroup {

    private Label lblContent;
    private Label title;

    public GroupHuongDanTaiXiu(final MainGame game, BaseDialog baseDialog) {
        super(game, baseDialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_alert);
        addActor(bkg);
        // The background is grown by 100 by 80. The group takes that size so its centre origin
        // matches the enlarged image.
        bkg.setSize(bkg.getWidth() + 100, bkg.getHeight() + 80);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Image bg_nen = new Image(ResourceManager.shared().atlasTuanTu.findRegion("nen_doithuong"));
        bg_nen.setSize(bg_nen.getWidth() + 100, bg_nen.getHeight() + 70);
        // Centred horizontally inside the background and raised 10 units from its bottom edge.
        bg_nen.setPosition(bkg.getWidth() / 2 - bg_nen.getWidth() / 2, 10);
        addActor(bg_nen);


        title = new Label("Hướng dẫn Tài Xỉu", ResourceManager.shared().lblFontNew22);
        title.setColor(Color.valueOf("f9b626"));
        title.setWidth(getWidth());
        title.setAlignment(Align.center);
        // The label spans the full group width with centred alignment. Its top sits 20 units below
        // the background's top edge.
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getPrefHeight() - 20);
        addActor(title);

        String huongdan = ""
                + "Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu*\n"
                + "Bước 2: Nhập số  Xu muốn dự đoán\n"
                + "Bước 3: Chọn nút Đồng ý để xác nhận**\n"
                + "Bước 4: Theo dõi kết quả để biết Thắng hay Thua***\n\n"
                + "(*)Tài  =>11 điểm, Xỉu=<10 điểm\n"
                + "(**)Cách chơi game:\n"
                + "+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n"
                + "+ Khi kết thúc thời gian lựa chọn, nếu số  Xu hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n"
                + "+Người chơi dự đoán tối thiểu là 50 Xu và tối đa là số dư tài khoản\n"
                + "(***)Trả Xu khi có kết quả \n"
                + "+ Hệ thống tính phí 5% số  Xu dựa trên xu thắng\n"
                + "+ Có thể chọn nút (!) để xem lịch sử giao dịch\n"
                + "VD: Khi game có 1000  Xu bên Tài  - 900  Xu bên Xỉu A chọn 200  Xu bên Xỉu, sau đó B chọn 200  Xu bên Xỉu -> hết giờ chọn cược hệ thống trả lại 200  Xu cho bên B, 100  Xu cho bên A (để tổng  Xu hai bên đạt 1000  Xu ). Kết quả bên Xỉu -> A thắng nhận được (100x2) - (100x5%) = 195 Xu)\n";
        lblContent = new Label(huongdan, ResourceManager.shared().lblStyleTahoma18);
        ScrollPane scrollPane = new ScrollPane(lblContent);
        // 200 units narrower than the group and a fixed 330 high. It is centred horizontally with
        // a 5-unit shift to the right.
        scrollPane.setSize(getWidth() - 200, 330);
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, 30);
        // Horizontal scrolling is off and vertical scrolling is on. Together with setWrap below,
        // long lines wrap to the pane width instead of widening the label.
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);

        // Sized after the pane, so the wrap width follows the pane width computed above.
        lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        lblContent.setAlignment(Align.topLeft, Align.topLeft);
        lblContent.setColor(Color.WHITE);
        lblContent.setWrap(true);

    }

    /**
     * Replaces both the body text and the title. Calling it before initGroup hits null labels and
     * throws a NullPointerException.
     */
    public void onShowWithText(String strInfo, String strTitle) {
        lblContent.setText(strInfo);
        title.setText(strTitle);
    }
}
