/*
 * A card top-up tab in a scene2d dialog: the player picks one of three carrier buttons, types a
 * card code and serial, and presses the top-up button to send one charge message over the network.
 * The constructor builds the parts in a fixed order: carrier buttons first, then the labels, then
 * the text fields, which move the top-up button and two labels into their own group and place that
 * group below the carrier row, then the rate list. The carrier choice lives in type_Sim, which
 * each carrier button's click handler rewrites. onShow refills the scrollable rate list from the
 * shared rate entries each time the tab is shown.
 */
package com.sytalix.vn.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.base.HttpImageNew;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.network.Cmd;
import com.sytalix.vn.network.Message;
import com.sytalix.vn.network.NetworkUtil;
import com.sytalix.vn.object.TyGia;
import com.sytalix.vn.screens.MainScreen;

import java.util.ArrayList;

public class TabNapThe extends Group {
    private ArrayList<MyButton> listButton;
    private MyButton btn_viettel, btn_mobifone, btn_vinaphone;
    private MyButton btn_napthe;
    private MyTextField txtMaThe, txtSeri;
    private Label lbl_khuyenmai, lbl_mathe, lbl_menhgia, lbl_soxu, lbl_seri;
    private Image bkg_nentrang_the;
    // card type sent to the server: 0 = Mobifone, 1 = Vinaphone, 2 = Viettel
    private int type_Sim;
    private HttpImageNew httpImageNew;
    private Table table;
    private ScrollPane scrollPane;
    private Image bg_menhgia, bg_khuyenmai;

    public TabNapThe(final GroupNapTien2 groupNapTien) {
        // Starts at 2 because the Viettel button, the first entry in listButton, is the one shown
        // as selected in initButton; the two must agree.
        type_Sim = 2;
        setSize(600, 350);
        httpImageNew = new HttpImageNew();
        initButton(groupNapTien);
        initLabel();
        initTextBox(groupNapTien);
        initScroll();
    }

    private void initButton(final GroupNapTien2 groupNapTien) {
        listButton = new ArrayList<>();
        // Each carrier button first calls checkButtonClick, which switches the selected look to
        // itself, and only then records its own card type.
        btn_viettel = new MyButton("btn_demo1") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                type_Sim = 2;
            }
        };
        btn_viettel.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_demo1")));
        // Loads the remote images into the button's normal and disabled images, replacing the
        // atlas region set just above once they arrive.
        httpImageNew.requestGift("http://upload.images.example/gemvip_viettel1.png", btn_viettel.getImage());
        httpImageNew.requestGift("http://upload.images.example/gemvip_viettel2.png", btn_viettel.getImageDisable());
        btn_viettel.setSize(120, 65);

        btn_mobifone = new MyButton("btn_demo1") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                type_Sim = 0;
            }
        };
        btn_mobifone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_demo1")));
        httpImageNew.requestGift("http://upload.images.example/gemvip_mobi1.png", btn_mobifone.getImage());
        httpImageNew.requestGift("http://upload.images.example/gemvip_mobi2.png", btn_mobifone.getImageDisable());
        btn_mobifone.setSize(120, 65);

        btn_vinaphone = new MyButton("btn_demo1") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                type_Sim = 1;
            }
        };
        btn_vinaphone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_demo1")));
        httpImageNew.requestGift("http://upload.images.example/gemvip_vinaphone1.png", btn_vinaphone.getImage());
        httpImageNew.requestGift("http://upload.images.example/gemvip_vinaphone2.png", btn_vinaphone.getImageDisable());
        btn_vinaphone.setSize(120, 65);

        btn_napthe = new MyButton("Nạp Thẻ", ResourceManager.shared().atlasTuanTu.findRegion("btn_iapp"), Color.WHITE) {
            @Override
            public void precessClicked() {
                requestNapTien(groupNapTien.mainGame.mainScreen);
            }
        };

        // Adding order sets drawing order; btn_napthe is later moved into groupBox by initTextBox,
        // since scene2d removes an actor from its old parent when it is added to a new one.
        addActor(btn_mobifone);
        addActor(btn_viettel);
        addActor(btn_napthe);
        addActor(btn_vinaphone);
        listButton.add(btn_viettel);
        listButton.add(btn_mobifone);
        listButton.add(btn_vinaphone);

        // The selected carrier is shown by putting its button in the disabled state; the others
        // are enabled and faded to full alpha over one second.
        listButton.get(0).setDisabled(true, false);
        for (int i = 1; i < listButton.size(); i++) {
            listButton.get(i).addAction(Actions.alpha(1, 1));
            listButton.get(i).setDisabled(false, true);
        }

        // With the group height 350 and button height 65 this puts the row at y 315, with x at 50,
        // 230 and 410 (each 120 wide plus a 60 gap).
        btn_viettel.setPosition(50, getHeight() - btn_viettel.getHeight() + 30);
        btn_mobifone.setPosition(btn_viettel.getX(Align.right) + 60, btn_viettel.getY());
        btn_vinaphone.setPosition(btn_mobifone.getX(Align.right) + 60, btn_viettel.getY());
    }

    private void initLabel() {
        lbl_khuyenmai = new Label("Khuyến Mãi", ResourceManager.shared().lblFontNew18);
        lbl_mathe = new Label("Nhập Mã Thẻ", ResourceManager.shared().lblFontNew18);
        lbl_menhgia = new Label("Mệnh Giá", ResourceManager.shared().lblFontNew18);
        lbl_soxu = new Label("Số Xu", ResourceManager.shared().lblFontNew18);
        lbl_seri = new Label("Nhập Seri", ResourceManager.shared().lblFontNew18);


        // Background panel for the card entry area, added before groupBox so it is drawn behind
        // the text fields.
        bkg_nentrang_the = new Image(ResourceManager.shared().atlasTuanTu.findRegion("nen_napthe"));
        addActor(bkg_nentrang_the);
        bkg_nentrang_the.setSize(600, 200);
        bkg_nentrang_the.setPosition(-15, 20);

        // These two labels are re-parented into groupBox by initTextBox, which is why initLabel
        // must run first.
        addActor(lbl_mathe);
        addActor(lbl_seri);
    }

    private void initTextBox(final GroupNapTien2 groupNapTien) {
        // groupBox is handed to the on-screen keyboard in onShow calls below, together with
        // arayTextBox, so the keyboard can work with the whole entry area.
        final Group groupBox = new Group();
        final ArrayList<MyTextField> arayTextBox = new ArrayList<>();
        txtMaThe = new MyTextField("", ResourceManager.shared().txtStyleDialogNapThe, arayTextBox);
        // The serial field copies this enlarged size, so both fields stay the same size.
        txtMaThe.setSize(txtMaThe.getWidth() + 50, txtMaThe.getHeight() + 10);
        txtMaThe.setMessageText("          Mã Thẻ");
        txtMaThe.getStyle().fontColor = Color.WHITE;
        txtMaThe.getStyle().messageFontColor = Color.WHITE;
        txtMaThe.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Opening the keyboard takes three calls in order: add it, bind this field, then
                // show it; the code field shows "Next" while the serial field below shows "Xong".
                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(txtMaThe, true, "Mã Thẻ");
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Next", false, groupBox, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, arayTextBox);
            }
        });

        txtSeri = new MyTextField("", ResourceManager.shared().txtStyleDialogNapThe, arayTextBox);
        txtSeri.setSize(txtMaThe.getWidth(), txtMaThe.getHeight());
        txtSeri.setMessageText("            Seri");
        txtSeri.getStyle().fontColor = Color.WHITE;
        txtSeri.getStyle().messageFontColor = Color.WHITE;
        txtSeri.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(txtSeri, true, "Seri");
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Xong", true, groupBox, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, arayTextBox);
            }
        });

        arayTextBox.add(txtMaThe);
        arayTextBox.add(txtSeri);

        // index matches each field's position in arayTextBox (code 0, serial 1), the list passed
        // to the keyboard.
        txtMaThe.index = 0;
        txtSeri.index = 1;

        //group box
        groupBox.addActor(btn_napthe);
        groupBox.addActor(txtMaThe);
        groupBox.addActor(txtSeri);
        groupBox.addActor(lbl_mathe);
        groupBox.addActor(lbl_seri);
        addActor(groupBox);

        // Positions are inside groupBox: the code field sits at the group origin and the serial
        // field 5 pixels to its right.
        txtSeri.setX(txtMaThe.getX(Align.right) + 5);
        // The group sits 95 pixels below the carrier row, so with the row at (50, 315) the entry
        // area starts at (50, 220).
        groupBox.setPosition(btn_viettel.getX(), btn_viettel.getY() - 95);

        // The top-up button is enlarged by 35 by 15 and then placed at the serial field's right
        // edge, on the same row.
        btn_napthe.setSize(btn_napthe.getWidth() + 35, btn_napthe.getHeight() + 15);
        btn_napthe.setX(txtSeri.getX(Align.right));

        // Each label is centred over its field and lifted 10 pixels above the field's top edge.
        lbl_mathe.setPosition(txtMaThe.getX(Align.center) - lbl_mathe.getWidth() / 2, txtMaThe.getY(Align.top) + 10);
        lbl_seri.setPosition(txtSeri.getX(Align.center) - lbl_seri.getWidth() / 2, txtSeri.getY(Align.top) + 10);
    }

    private void initScroll() {
        bg_menhgia = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_themobile"));
        bg_khuyenmai = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_khuyenmai"));
        table = new Table();
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
        // Horizontal scrolling is off and vertical scrolling on, so a long rate list scrolls up
        // and down only.
        scrollPane.setScrollingDisabled(true, false);
        // Matches the width given to each row group in onShow, so a row fills the pane.
        scrollPane.setSize(bg_menhgia.getWidth() + 240, 150);
        addActor(bg_menhgia);
        addActor(bg_khuyenmai);
        addActor(scrollPane);
        addActor(lbl_menhgia);
        addActor(lbl_soxu);
        addActor(lbl_khuyenmai);
        bg_menhgia.setPosition(20, 0);
        bg_khuyenmai.setPosition(bg_menhgia.getX(Align.right) + 50, bg_menhgia.getY());
        lbl_menhgia.setPosition(bg_menhgia.getX() + 35, bg_menhgia.getY(Align.top) - lbl_menhgia.getPrefHeight() - 7);
        lbl_soxu.setPosition(lbl_menhgia.getX(Align.right) + 70, lbl_menhgia.getY());
        // The column labels are moved to the front so the backgrounds added before them do not
        // cover them.
        lbl_soxu.toFront();
        lbl_khuyenmai.setPosition(lbl_soxu.getX(Align.right) + 145, lbl_soxu.getY());
        lbl_khuyenmai.toFront();
        // The pane starts 30 pixels above the bottom of the rate background.
        scrollPane.setPosition(bg_menhgia.getX(), bg_menhgia.getY() + 30);

    }

    public void onShow() {
        // Clearing first means repeated calls rebuild the list instead of appending duplicates; an
        // empty rate list leaves the table empty.
        table.clear();

        ArrayList<TyGia> listTG = BaseInfo.gI().list_tygia;
        for (int i = 0; i < listTG.size(); i++) {
            Group gr = new Group();
            Label lblMenhGia = new Label(BaseInfo.formatMoney(listTG.get(i).menhgia) + " VNĐ", ResourceManager.shared().lblFontNew20);
            Label lblXu = new Label(BaseInfo.formatMoney(listTG.get(i).xu) + "  Xu", ResourceManager.shared().lblFontNew20);
            Label lblKhuyenMai = new Label(BaseInfo.formatMoney(listTG.get(i).khuyenmai) + "  Xu", ResourceManager.shared().lblFontNew20);

            // All three columns share half the background width, centre-aligned; the second starts
            // 80 pixels after the first ends and the third 20 pixels after the second.
            lblMenhGia.setWidth(bg_menhgia.getWidth() / 2);
            lblXu.setWidth(lblMenhGia.getWidth());
            lblKhuyenMai.setWidth(lblMenhGia.getWidth());

            lblMenhGia.setAlignment(Align.center);
            lblXu.setAlignment(Align.center);
            lblKhuyenMai.setAlignment(Align.center);

            lblXu.setX(lblMenhGia.getX(Align.right) + 80);
            lblKhuyenMai.setX(lblXu.getX(Align.right) + 20);

            gr.addActor(lblMenhGia);
            gr.addActor(lblXu);
            gr.addActor(lblKhuyenMai);
            gr.setSize(bg_menhgia.getWidth() + 240, 30);
            // One row group per rate entry, 30 pixels high, each on its own table row.
            table.add(gr).row();
        }

    }

    private void requestNapTien(MainScreen mainScreen) {
        if (type_Sim < 0) {
            mainScreen.dialogThongBao.onShow("Loại thẻ không hợp lệ!", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {

                }
            });
        } else {
            System.out.println("Seri: " + txtSeri.getText());
            // Uses whatever type_Sim holds from the last carrier click, or 2 if none was clicked,
            // and the current field text.
            doRequestChargeMoneySimCard(BaseInfo.gI().mainInfo.nick, type_Sim, txtMaThe.getText(), txtSeri.getText());
            // The notice is shown right after the send call, without waiting for any server reply.
            mainScreen.dialogThongBao.onShow("Hệ thống đang xử lý!", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {

                }
            });
        }
    }

    /**
     * Writes player nick, card type as a short, card code and serial in that order; the receiving
     * side must read the same order.
     */
    private void doRequestChargeMoneySimCard(String userName, int type, String cardCode, String series) {
        Message m = new Message(Cmd.CHARGE_CARD);
        try {
            m.writer().writeUTF(userName);
            m.writer().writeShort(type);
            m.writer().writeUTF(cardCode);
            m.writer().writeUTF(series);
            NetworkUtil.GI().sendMessage(m);
        } catch (Exception e) {
            System.out.println("Lỗi gửi lệnh nạp thẻ");
        }
        // Both fields are cleared after every attempt, sent or failed, since this runs after the
        // try block.
        txtMaThe.setText("");
        txtSeri.setText("");
    }

    private void checkButtonClick(MyButton clickedButton) {
        // Exactly the button passed in gets the selected (disabled) look; every other button in
        // the list is enabled, and all fade to full alpha over one second.
        for (int i = 0; i < listButton.size(); i++) {
            if (listButton.get(i).equals(clickedButton)) {
                listButton.get(i).setDisabled(true, false);
                listButton.get(i).addAction(Actions.alpha(1, 1));
            } else {
                listButton.get(i).setDisabled(false, true);
                listButton.get(i).addAction(Actions.alpha(1, 1));
            }
        }
    }

}
