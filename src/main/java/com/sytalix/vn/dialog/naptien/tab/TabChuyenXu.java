/*
 * Provides the coin-transfer tab, where the player enters an amount and a receiving user ID in two
 * text fields, and the accept button validates them before calling SendData.onXuToNick. Tapping
 * either field opens the shared on-screen keyboard, and both fields are registered in arayTextBox
 * with indexes 0 and 1; the keyboard receives that list so it can move between them. The cancel
 * button resets both fields, and onShow fills the title with the transfer rules using
 * Res.MAX_MONEY_TRANFER.
 */
package com.sytalix.vn.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.statics.Res;

import java.util.ArrayList;

public class TabChuyenXu extends Group {

    public Image background;
    public MyButton btn_accept, btn_cancel;
    public Label lblTitle, lbl_textbox_1, lbl_textbox_2;
    public MyTextField textbox_1, textbox_2;
    public ArrayList<MyTextField> arayTextBox;

    /**
     * The order matters: initTextBox positions lbl_textbox_1 and lbl_textbox_2, which initLabel
     * creates. initTab adds the background first, so every later actor draws on top of it.
     */
    public TabChuyenXu(final GroupNapTien2 groupNapTien){
        setSize(600, 350);

        initTab(groupNapTien);
        initLabel();
        initTextBox(groupNapTien);
    }

    public void initTab(final GroupNapTien2 groupNapTien){
        background = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_xutochip"));
        background.setSize(getWidth(), getHeight());

        btn_accept = new MyButton("", "btn_change_ok", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // The checks run in sequence: the amount must pass checkNumber, both fields must
                // be non-empty with an amount above zero, and the player's money must be at least
                // 500000. For example, a balance of 400000 stops at the warning dialog and nothing
                // is sent.
                if(!BaseInfo.gI().checkNumber(textbox_1.getText())){
                    groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                        }
                    });
                }else{
                    if(textbox_2.getText().length() > 0 && textbox_1.getText().length() > 0 && Long.parseLong(textbox_1.getText().trim()) > 0){
                        if (500000 > BaseInfo.gI().mainInfo.money){
                            groupNapTien.mainGame.mainScreen.dialogThongBao.onShow(" Xu của bạn phải lớn hơn 500k !");
                        }else{
                            // The receiving ID is parsed here, so an ID that is not a number
                            // throws NumberFormatException into the catch, which shows a message
                            // asking for the correct UserID.
                            try{
                                // The receiving ID goes first, then the amount.
                                SendData.onXuToNick(Long.parseLong(textbox_2.getText().trim()),Long.parseLong(textbox_1.getText().trim()));
                            }catch (Exception e){
                                groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!", new ChildScrListener() {
                                    @Override
                                    public void onChildScrDismiss() {

                                    }
                                });
                            }
                        }
                    }else{
                        groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đầy đủ thông tin!");
                    }
                }
            }
        };
        btn_cancel = new MyButton("", "btn_change_cancel", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // The reset writes the text 0 into both fields instead of clearing them.
                textbox_1.setText("0");
                textbox_2.setText("0");
            }
        };

        addActor(background);
        addActor(btn_accept);
        addActor(btn_cancel);

        btn_accept.setPosition(150, 55);
        // The cancel button sits 10 units to the right of the accept button and 2 units lower.
        btn_cancel.setPosition(btn_accept.getX(Align.right) + 10, btn_accept.getY() - 2);
    }

    public void initLabel(){
        lblTitle = new Label("", ResourceManager.shared().lblFontNew20);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        lblTitle.setWidth(getWidth());
        // The title spans the tab width, wraps, and is placed near the top edge at y 340, shifted
        // 20 to the left; its text is set in onShow.
        lblTitle.setPosition(-20, 340);

        lbl_textbox_1 = new Label("Số Xu Chuyển", ResourceManager.shared().lblFontNew20);
        lbl_textbox_2 = new Label("User ID Nhận", ResourceManager.shared().lblFontNew20);

        lbl_textbox_1.setColor(Color.ORANGE);
        lbl_textbox_2.setColor(Color.ORANGE);

        addActor(lblTitle);
        addActor(lbl_textbox_1);
        addActor(lbl_textbox_2);
    }

    public void initTextBox(final GroupNapTien2 groupNapTien){
        arayTextBox = new ArrayList<MyTextField>();

        textbox_1 = new MyTextField("", ResourceManager.shared().txtStyleDialogChuyenXu, arayTextBox);
        // The colours are set on the style object returned by getStyle, so both typed text and the
        // placeholder show in white.
        textbox_1.getStyle().fontColor = Color.WHITE;
        textbox_1.setMessageText("0");
        textbox_1.getStyle().messageFontColor  = Color.WHITE;
        textbox_1.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                // Tapping the amount field binds the keyboard to it with a Next action and a false
                // flag, while the ID field uses Done and true. This matches their places as first
                // and second in arayTextBox.
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(textbox_1, true, "hint");
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Next", false, TabChuyenXu.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                }, arayTextBox);

            }
        });
        arayTextBox.add(textbox_1);

        textbox_2 = new MyTextField("", ResourceManager.shared().txtStyleDialogChuyenXu, arayTextBox);
        textbox_2.getStyle().fontColor = Color.WHITE;
        textbox_2.setMessageText("ID");
        textbox_2.getStyle().messageFontColor  = Color.WHITE;
        textbox_2.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(textbox_2, true, "hint");
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Done", true, TabChuyenXu.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                }, arayTextBox);
            }
        });
        arayTextBox.add(textbox_2);

        // The indexes follow the order in which the fields were added to arayTextBox: 0 for the
        // amount and 1 for the ID.
        textbox_1.index = 0;
        textbox_2.index = 1;

        addActor(textbox_1);
        addActor(textbox_2);
        // The ID field sits 50 units to the right of the amount field, level with it at y 150, and
        // each caption is placed 15 units above its field's top edge.
        textbox_1.setPosition(90, 150);
        textbox_2.setPosition(textbox_1.getX(Align.right)+50, textbox_1.getY());
        lbl_textbox_1.setPosition(textbox_1.getX(), textbox_1.getY(Align.top) + 15);
        lbl_textbox_2.setPosition(textbox_2.getX(), textbox_2.getY(Align.top) + 15);
    }

    /**
     * Called when the tab is shown, so the title reflects the current Res.MAX_MONEY_TRANFER value,
     * formatted through BaseInfo.formatMoney.
     */
    public void onShow() {
        lblTitle.setText("QUY ĐỊNH CHUYỂN XU: Đã nạp xu & Số xu chuyển lớn hơn " + BaseInfo.formatMoney(Res.MAX_MONEY_TRANFER) + " XU\n" +
                "*Mỗi ngày chỉ được chuyển XU 1 lần * Phế chuyển 20%");
    }

}
