/*
 * Shows one tab of the top-up dialog, where the player picks one of three provider buttons and
 * then an SMS package from a scrolling grid. Each provider button marks itself as the chosen one
 * through checkButtonClick and refills the grid from its own list held on groupNapTien2.mainGame,
 * so all three share the table and listButton. Tapping a tile opens a confirm dialog and asks the
 * UI layer to send the SMS only if the dialog closes with Res.onClickOk set. onShow resets the tab
 * to the first provider each time it is shown.
 */
package com.sytalix.vn.dialog.naptien.tab;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.base.HttpImageNew;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.dialog.naptien.Object.SmsItem;
import com.sytalix.vn.object.SMS9029;
import com.sytalix.vn.statics.Res;

import java.util.ArrayList;

public class Tab9029 extends Group {

    private MyButton btn_viettel, btn_mobifone, btn_vinaphone;
    private Label lbl_warn1, lbl_warn2;
    private ArrayList<MyButton> listButton;
    private int typeCard = 0;
    private HttpImageNew httpImageNew;

    private Table table;
    private ScrollPane scrollPane;

    /**
     * The scroll pane is added first, then the labels, then the buttons, so later actors draw
     * above the grid. Only vertical scrolling is allowed, and the grid sits 90 units up, above the
     * warning label placed at y 40.
     */
    public Tab9029(final GroupNapTien2 groupNapTien2){
        setSize(600, 350);
        httpImageNew = new HttpImageNew();

        table = new Table();
        scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setWidth(getWidth());
        scrollPane.setY(90);
        addActor(scrollPane);

        initLabel();
        initButton(groupNapTien2);
    }

    private void initButton(final GroupNapTien2 groupNapTien){
        listButton = new ArrayList<MyButton>();

        btn_viettel = new MyButton("btn_demo1") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 0;
                initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_viettel);
            }
        };
        btn_viettel.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_demo1")));
        httpImageNew.requestGift("http://img.example/btn_viettel.png", btn_viettel.getImage());
        httpImageNew.requestGift("http://img.example/btn_viettel_disable.png", btn_viettel.getImageDisable());
        btn_viettel.setSize(117, 59);

        btn_mobifone = new MyButton("btn_demo1") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 1;
                initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_mobi);
            }
        };
        btn_mobifone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_demo1")));
        httpImageNew.requestGift("http://img.example/btn_mobifone.png", btn_mobifone.getImage());
        httpImageNew.requestGift("http://img.example/btn_mobifone_disable.png", btn_mobifone.getImageDisable());
        btn_mobifone.setSize(117, 59);

        btn_vinaphone = new MyButton("btn_demo1") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 2;
                initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_vina);
            }
        };
        btn_vinaphone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_demo1")));
        httpImageNew.requestGift("http://img.example/btn_vinaphone.png", btn_vinaphone.getImage());
        httpImageNew.requestGift("http://img.example/btn_vinaphone_disable.png", btn_vinaphone.getImageDisable());
        btn_vinaphone.setSize(117, 59);

        listButton.add(btn_viettel);
        listButton.add(btn_mobifone);
        listButton.add(btn_vinaphone);
        addActor(btn_viettel);
        addActor(btn_mobifone);
        addActor(btn_vinaphone);

        // The initial selection is the first provider: its button is disabled at full alpha, while
        // the others stay enabled and fade to 0.55 over half a second. onShow and checkButtonClick
        // repeat this pattern.
        listButton.get(0).setDisabled(true, false);
        for (int i = 1; i < listButton.size(); i++) {
            listButton.get(i).addAction(Actions.alpha(0.55f, 0.5f));
            listButton.get(i).setDisabled(false, true);
        }

        // The buttons form a row along the top edge starting at x 100, each 117 wide with 30
        // between them, so they start at x 100, 247 and 394.
        btn_viettel.setPosition(100, getHeight() - btn_viettel.getHeight());
        btn_mobifone.setPosition(btn_viettel.getX(Align.right) + 30, btn_viettel.getY());
        btn_vinaphone.setPosition(btn_mobifone.getX(Align.right) + 30, btn_viettel.getY());
    }

    /**
     * Rebuilds the grid from scratch for the given list; an empty list leaves the grid empty.
     */
    private void initSms9029(final GroupNapTien2 groupNapTien2, final ArrayList<SMS9029> listSms){
        table.clear();
        for (int i = 0; i < listSms.size(); i++) {
            final int x = i;
            // The item's name is parsed as an integer for the VNĐ label, and its money is narrowed
            // to int for the Xu label. A name that is not a number throws NumberFormatException
            // here and stops the rebuild partway.
            SmsItem sms9029 = new SmsItem(Integer.parseInt(listSms.get(i).name), (int) listSms.get(i).money) {
                @Override
                public void onClick() {
                    groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(listSms.get(x).money) + "  Xu(phí " + BaseInfo.formatMoney(Long.parseLong(listSms.get(x).name))+ ")?", "", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            // The confirm dialog reports the player's choice through
                            // Res.onClickOk, so the SMS with this item's syntax and port is sent
                            // only when that flag is set at dismissal.
                            if (Res.onClickOk) {
                                // The port is sent in string form.
                                groupNapTien2.mainGame.ui.onSendSMS9029(listSms.get(x).syntax, "" + listSms.get(x).port);
                            }
                        }
                    });
                }
            };

            // Row breaks after items 2, 6 and 10 give a first row of three tiles, then two rows of
            // four (items 3 to 6 and 7 to 10), and any items after 10 share one final row.
            if (i == 2 || i == 6 || i == 10) {
                table.add(sms9029).padLeft(10).row();
            } else {
                table.add(sms9029).padLeft(10);
            }
        }

    }

    /**
     * Both warnings wrap to the tab width and are centred. The first sits near the top edge at y
     * 340, shifted 15 to the left, and the second near the bottom at y 40.
     */
    private void initLabel() {
        lbl_warn1 = new Label("Ban Quản Trị khuyến nghị Gamer nạp tiền bằng thẻ cào sẽ nhận được nhiều Xu hơn thay vì nạp SMS ", ResourceManager.shared().lblFontNew20);
        lbl_warn2 = new Label("Quy định mỗi ngày các Gamer chỉ được nạp tối đa 500.000 VNĐ", ResourceManager.shared().lblFontNew18);
        addActor(lbl_warn1);
        addActor(lbl_warn2);
        lbl_warn1.setWidth(getWidth());
        lbl_warn2.setWidth(getWidth());
        lbl_warn1.setAlignment(Align.center);
        lbl_warn2.setAlignment(Align.center);
        lbl_warn1.setWrap(true);
        lbl_warn2.setWrap(true);
        lbl_warn1.setPosition(-15, 340);
        lbl_warn2.setY(40);
    }

    /**
     * Reloads the first provider's list and restores its selected look, undoing whichever provider
     * was picked before the tab was hidden.
     */
    public void onShow(GroupNapTien2 groupNapTien2){
        initSms9029(groupNapTien2, groupNapTien2.mainGame.listSms9029_viettel);
        listButton.get(0).setDisabled(true, false);
        listButton.get(0).addAction(Actions.alpha(1.0f, 0.5f));
        typeCard = 0;
        for (int i = 1; i < listButton.size(); i++) {
            listButton.get(i).addAction(Actions.alpha(0.55f, 0.5f));
            listButton.get(i).setDisabled(false, true);
        }
    }

    /**
     * Exactly one button, the tapped one, ends up disabled at full alpha; every other button in
     * listButton is enabled and faded, so the selection stays exclusive.
     */
    private void checkButtonClick(MyButton clickedButton) {
        for (int i = 0; i < listButton.size(); i++) {
            if (listButton.get(i).equals(clickedButton)) {
                listButton.get(i).setDisabled(true, false);
                listButton.get(i).addAction(Actions.alpha(1.0f, 0.5f));
            } else {
                listButton.get(i).setDisabled(false, true);
                listButton.get(i).addAction(Actions.alpha(0.55f, 0.5f));
            }
        }
    }

}
