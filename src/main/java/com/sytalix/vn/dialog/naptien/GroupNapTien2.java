/*
 * Builds a top-up panel with a player info strip, a column of tab buttons in a ScrollPane, and
 * five tab panels stacked at one spot. initGroup creates the table and scroll pane, then the
 * player info, the buttons and the tabs, in that order. Each onShowDialog refreshes the player
 * text, rebuilds the column and the attached tabs from BaseInfo flags, and selects a tab.
 * listButton and listTab are kept parallel, so index i of one belongs to index i of the other;
 * this is how a click picks the panel to show.
 */
package com.sytalix.vn.dialog.naptien;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.BaseDialog;
import com.sytalix.vn.dialog.BaseGroup;
import com.sytalix.vn.dialog.naptien.tab.Tab9029;
import com.sytalix.vn.dialog.naptien.tab.TabChuyenXu;
import com.sytalix.vn.dialog.naptien.tab.TabIAP;
import com.sytalix.vn.dialog.naptien.tab.TabNapThe;
import com.sytalix.vn.dialog.naptien.tab.TabSMS;
import com.sytalix.vn.utils.HttpImage;

import java.util.ArrayList;

public class GroupNapTien2 extends BaseGroup {
    /**
     * Tab ids run 0 to 6. onShowTabSelected maps 0 to 3 and TAB_IAP; 4 and 5 have no tab.
     */
    public static int TAB_NAPTHE = 0;
    public static int TAB_SMS = TAB_NAPTHE + 1;
    public static int TAB_9029 = TAB_SMS + 1;
    public static int TAB_CHUYENXU = TAB_9029 + 1;
    public static int TAB_DOICHIP = TAB_CHUYENXU + 1;
    public static int TAB_DOIXU = TAB_DOICHIP + 1;
    public static int TAB_IAP = TAB_DOIXU + 1;

    private Image background, bkg_nen, nen_content;
    private MyButton btn_napthe, btn_sms, btn_sms9029, btn_chuyenxu, btn_iap, btn_close;
    private Label lbl_id, lbl_name, lbl_xu, lbl_chip;
    private Image khung_avata, avata, icon_chip, icon_xu;
    private ArrayList<MyButton> listButton;
    private ArrayList<Group> listTab;
    private Table table;
    private ScrollPane scrollPane;

    private TabNapThe tabNapThe;
    private TabSMS tabSMS;
    private Tab9029 tab9029;
    private TabChuyenXu tabChuyenXu;
    private TabIAP tabIAP;

    public GroupNapTien2(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        background = new Image(ResourceManager.shared().bkg_alert); //background dialog
        addActor(background);
        bkg_nen = new Image(ResourceManager.shared().atlasTuanTu.findRegion("nen_button")); // background
        addActor(bkg_nen);
        // Grows the atlas region's natural size by 60 wide and 50 high to make the button column's
        // backdrop.
        bkg_nen.setSize(bkg_nen.getWidth() + 60, bkg_nen.getHeight() + 50);
        bkg_nen.setPosition(22, 30);
        nen_content = new Image(ResourceManager.shared().atlasTuanTu.findRegion("nen_content")); // background
        addActor(bkg_nen);
        addActor(nen_content);
        nen_content.setSize(nen_content.getWidth() + 160, nen_content.getHeight() + 52);
        // The content backdrop starts 10 units right of the button backdrop's right edge.
        nen_content.setPosition(bkg_nen.getX(Align.right) + 10, 29);

        // Sizing the background to 860x500 before setSize makes the group 860x500, and
        // setOrigin(Align.center) then places the origin at (430, 250).
        background.setSize(860, 500);
        setSize(background.getWidth(), background.getHeight());
        setOrigin(Align.center);
        table = new Table();
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
        // Scrolling is off on both axes, so the button column never scrolls; the pane only holds
        // it at the size set in initTabButton.
        scrollPane.setScrollingDisabled(true, true);
        addActor(scrollPane);

        Label lblTitle = new Label("Nạp Xu Vào Tài Khoản", FontManager.getInstance().lblStyleNotoSans22(ResourceManager.shared().colorFontNew));
        lblTitle.setWidth(background.getWidth());
        lblTitle.setColor(Color.valueOf("f9b626"));
        lblTitle.setPosition(background.getX(Align.center) - lblTitle.getWidth() / 2, background.getY(Align.top) - lblTitle.getPrefHeight() - 20);
        lblTitle.setAlignment(Align.center);
        lblTitle.setTouchable(Touchable.disabled);
        addActor(lblTitle);

        // Order matters here: initTabButton positions the scroll pane from khung_avata, which
        // initInfoPlayer creates.
        initInfoPlayer();
        initTabButton();
        initTab();
    }

    public void initTabButton() {
        listButton = new ArrayList<>();
        TextureRegion chon = ResourceManager.shared().atlasTuanTu.findRegion("tab_homThu3");

        btn_napthe = new MyButton("   Thẻ Cào", ResourceManager.shared().atlasTuanTu.findRegion("btn_mail_trong_suot"),
                FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                // checkButtonClick marks this button as selected and shows its paired panel from
                // listTab. The tab's onShow still runs even when this button is not in the current
                // column.
                checkButtonClick(this);
                tabNapThe.onShow();
            }
        };
        // The disabled image is what a selected button shows, because checkButtonClick disables
        // the selected button.
        btn_napthe.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("tab_homThu3")));
        btn_napthe.setColor(Color.WHITE);

        btn_sms = new MyButton("   SMS", ResourceManager.shared().atlasTuanTu.findRegion("btn_mail_trong_suot"),
                FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tabSMS.onShow();
            }
        };
        btn_sms.setImgDisable(new TextureRegionDrawable(chon));

        btn_sms9029 = new MyButton("   SMS 9029", ResourceManager.shared().atlasTuanTu.findRegion("btn_mail_trong_suot"),
                FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tab9029.onShow(GroupNapTien2.this);
            }
        };
        btn_sms9029.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("tab_homThu3")));
        btn_sms9029.setColor(Color.WHITE);

        btn_iap = new MyButton("   IAP", ResourceManager.shared().atlasTuanTu.findRegion("btn_mail_trong_suot"),
                FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                // When no product ids are loaded, the IAP panel's onShow is not called;
                // mainGame.ui.onShowInAppPurchase runs instead.
                if (mainGame.listProductIDs.size() > 0) {
                    tabIAP.onShow();
                } else
                    mainGame.ui.onShowInAppPurchase();
            }
        };
        btn_iap.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("tab_homThu3")));
        btn_iap.setColor(Color.WHITE);

        btn_chuyenxu = new MyButton("Chuyển Xu", ResourceManager.shared().atlasTuanTu.findRegion("btn_mail_trong_suot"),
                FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tabChuyenXu.onShow();
            }
        };
        btn_chuyenxu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("tab_homThu3")));
        btn_chuyenxu.setColor(Color.WHITE);

        // Only btn_napthe is enlarged, by 55 wide and 10 high, and the next four lines copy its
        // size so all buttons match.
        btn_napthe.setSize(btn_napthe.getWidth() + 55, btn_napthe.getHeight() + 10);
        btn_sms.setSize(btn_napthe.getWidth(), btn_napthe.getHeight());
        btn_sms9029.setSize(btn_napthe.getWidth(), btn_napthe.getHeight());
        btn_chuyenxu.setSize(btn_napthe.getWidth(), btn_napthe.getHeight());
        btn_iap.setSize(btn_napthe.getWidth(), btn_napthe.getHeight());
        // This first column and listButton are replaced by checkStatusNapThe on every
        // onShowDialog.
        table.add(btn_napthe).row();
        table.add(btn_sms).row();
        table.add(btn_sms9029).row();
        table.add(btn_chuyenxu).row();
        table.add(btn_iap).row();
        listButton.add(btn_napthe);
        listButton.add(btn_sms);
        listButton.add(btn_sms9029);
        listButton.add(btn_chuyenxu);
        listButton.add(btn_iap);

        // The pane is one button wide and 240 high. With khung_avata at y 335, its y is 335 - 290
        // = 45.
        scrollPane.setSize(btn_chuyenxu.getWidth(), 240);
        scrollPane.setPosition(30, khung_avata.getY() - 290);

        btn_close = new MyButton("btn_close") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btn_close);
        btn_close.setSize(55, 55);
        // With a 55x55 button this gives x = 960 - 55 - 105 = 800 and y = 540 - 110 + 7 = 437, so
        // the button reaches (855, 492) inside the 860x500 group.
        btn_close.setPosition(960 - btn_close.getWidth() - 105, 540 - btn_close.getHeight() * 2 + 7);
    }

    public void initInfoPlayer() {
        // These texts are overwritten by setInfoPlayer on each onShowDialog.
        lbl_id = new Label("ID: " + BaseInfo.gI().mainInfo.userID, ResourceManager.shared().lblFontNew16);
        lbl_name = new Label("player" + BaseInfo.gI().mainInfo.displayname, FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lbl_xu = new Label("Xu: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money), ResourceManager.shared().lblFontNew16);

        icon_chip = new Image(ResourceManager.shared().atlasTuanTu.findRegion("chipFreeMenu"));
        icon_xu = new Image(ResourceManager.shared().atlasTuanTu.findRegion("chipMenu"));

        avata = new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        khung_avata = new Image(ResourceManager.shared().atlasTuanTu.findRegion("khung_avata"));
        // The frame is drawn above the avatar but takes no touches, so input passes through it.
        khung_avata.setTouchable(Touchable.disabled);

        addActor(lbl_name);

        addActor(avata);
        addActor(khung_avata);
        addActor(lbl_id);
        addActor(icon_xu);
        addActor(lbl_xu);
        avata.setSize(90, 90);
        khung_avata.setPosition(75, 335);
        // The frame at (75, 335) becomes 92x92. Centring the 90x90 avatar in it gives (121 - 45,
        // 381 - 45) = (76, 336), leaving a one-unit border.
        khung_avata.setSize(avata.getWidth() + 2, avata.getHeight() + 2);
        avata.setPosition(khung_avata.getX(Align.center) - avata.getWidth() / 2, khung_avata.getY(Align.center) - avata.getHeight() / 2);

        lbl_name.setAlignment(Align.center);
        lbl_name.setWidth(khung_avata.getWidth());
        // The name label is as wide as the frame, centred under it, 25 units below the frame's
        // bottom edge.
        lbl_name.setPosition(khung_avata.getX(Align.center) - lbl_name.getWidth() / 2, khung_avata.getY() - 25);

        // The id sits 200 units right of the frame at x 275, with its top aligned to the frame top
        // at 427.
        lbl_id.setPosition(khung_avata.getX() + 200, khung_avata.getY(Align.top) - lbl_id.getPrefHeight());
        // The coin icon follows 160 units right of the id, and the amount starts 2 units after the
        // icon's right edge.
        icon_xu.setPosition(lbl_id.getX() + 160, lbl_id.getY());
        lbl_xu.setPosition(icon_xu.getX(Align.right) + 2, icon_xu.getY());
        icon_chip.setPosition(lbl_xu.getX() + 160, lbl_xu.getY());
    }

    private void initTab() {
        listTab = new ArrayList<>();
        tabNapThe = new TabNapThe(this);
        // All five panels share (255, 20); checkTabSelected decides which one is visible.
        tabNapThe.setPosition(255, 20);

        tabSMS = new TabSMS(this);
        tabSMS.setPosition(tabNapThe.getX(), tabNapThe.getY());

        tab9029 = new Tab9029(this);
        tab9029.setPosition(tabNapThe.getX(), tabNapThe.getY());

        tabChuyenXu = new TabChuyenXu(this);
        tabChuyenXu.setPosition(tabNapThe.getX(), tabNapThe.getY());

        tabIAP = new TabIAP(this);
        tabIAP.setPosition(tabNapThe.getX(), tabNapThe.getY());

        addActor(tabNapThe);
        addActor(tabSMS);
        addActor(tab9029);
        addActor(tabChuyenXu);
        addActor(tabIAP);

        // This is the same order as listButton in initTabButton, so the indices match until
        // checkStatusNapThe first runs.
        listTab.add(tabNapThe);
        listTab.add(tabSMS);
        listTab.add(tab9029);
        listTab.add(tabChuyenXu);
        listTab.add(tabIAP);
    }

    public void onShowDialog(int tab) {
        // checkStatusNapThe must run before any button is clicked, because checkButtonClick acts
        // only on buttons in the rebuilt listButton.
        setInfoPlayer();
        checkStatusNapThe();
        // Pre-selects the first button of the column. The requested tab then overrides it. A tab
        // value with no tab (4 or 5), or whose button is not in the column, leaves it in place.
        // An empty column selects nothing.
        if (!listButton.isEmpty()) listButton.get(0).precessClicked();
        onShowTabSelected(tab);
    }

    private void checkStatusNapThe() {
        // Empties the column and detaches every listed tab. Only the tabs added back below stay on
        // the group, so the rest are never drawn.
        table.clear();
        listButton.clear();
        for (int i = 0; i < listTab.size(); i++) {
            removeActor(listTab.get(i));
        }
        listTab.clear();

        boolean smsStatus = BaseInfo.gI().smsStatus;
        boolean isHide9029 = BaseInfo.gI().isHide9029;
        boolean chargingStatus = BaseInfo.gI().chargingStatus;
        boolean inApStatus = BaseInfo.gI().inAppStatus;
        boolean isHideXuToNick = BaseInfo.gI().isHideXuToNick;

        // Each enabled button is added together with its tab, in the same order, which keeps
        // listButton and listTab aligned. For example, if only smsStatus and inApStatus are true,
        // listButton is [btn_sms, btn_iap] and listTab is [tabSMS, tabIAP]. If all five flags are
        // false, both end empty.
        if (BaseInfo.getStatusHideThanhToan()) {
            if (chargingStatus) {
                table.add(btn_napthe).row();
                listButton.add(btn_napthe);
                addActor(tabNapThe);
                listTab.add(tabNapThe);
            }

            if (smsStatus) {
                table.add(btn_sms).row();
                listButton.add(btn_sms);
                addActor(tabSMS);
                listTab.add(tabSMS);
            }

            if (isHide9029) {
                table.add(btn_sms9029).row();
                listButton.add(btn_sms9029);
                addActor(tab9029);
                listTab.add(tab9029);
            }

            if (isHideXuToNick) {
                table.add(btn_chuyenxu).row();
                listButton.add(btn_chuyenxu);
                addActor(tabChuyenXu);
                listTab.add(tabChuyenXu);
            }

            if (inApStatus) {
                table.add(btn_iap).row();
                listButton.add(btn_iap);
                addActor(tabIAP);
                listTab.add(tabIAP);
            }
        } else {
            // When getStatusHideThanhToan is false, IAP is the only button and tab, whatever the
            // other flags say.
            table.add(btn_iap).row();
            listButton.add(btn_iap);
            addActor(tabIAP);
            listTab.add(tabIAP);
        }
    }

    /**
     * tab is a fixed button id, not a position in listButton. If that button was left out by
     * checkStatusNapThe, checkButtonClick finds no match and the selection does not change.
     */
    private void onShowTabSelected(int tab) {
        if (BaseInfo.getStatusHideThanhToan()) {
            switch (tab) {
                case 0:
                    btn_napthe.precessClicked();
                    break;
                case 1:
                    btn_sms.precessClicked();
                    break;
                case 2:
                    // If btn_sms9029 is not in the column, the selection stays the same, but
                    // precessClicked still calls tab9029.onShow on a detached panel.
                    btn_sms9029.precessClicked();
                    break;
                case 3:
                    btn_chuyenxu.precessClicked();
                    break;
                case 6:
                    // btn_iap.precessClicked already calls tabIAP.onShow when product ids exist,
                    // so onShow runs twice in that case; with no ids, only this call shows the
                    // panel.
                    btn_iap.precessClicked();
                    tabIAP.onShow();
                    break;
            }
        } else {
            // Every tab value lands on IAP here, which matches the IAP-only column built by
            // checkStatusNapThe.
            btn_iap.precessClicked();
            tabIAP.onShow();
        }
    }

    private void setInfoPlayer() {
        lbl_id.setText("ID: " + BaseInfo.gI().mainInfo.userID);
        lbl_name.setText(BaseInfo.formatString(BaseInfo.gI().mainInfo.displayname, 10));
        lbl_xu.setText("Xu: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));

        // A non-empty link first shows the local avatar for idAvata, then hands avata and the link
        // to HttpImage. If either step throws, the local avatar is set again and the stack trace
        // is printed.
        if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
            try {
                avata.setVisible(true);
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                new HttpImage(avata, BaseInfo.gI().mainInfo.link_Avatar);

            } catch (Exception e) {
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                e.printStackTrace();
            }
        } else {
            avata.setVisible(true);
            avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        }
    }

    private void checkButtonClick(MyButton clickedButton) {
        // A button that is not in the current column returns here, leaving the selection and the
        // visible panel unchanged.
        if (!listButton.contains(clickedButton)) return;
        for (int i = 0; i < listButton.size(); i++) {
            if (listButton.get(i).equals(clickedButton)) {
                // Disabling the chosen button makes it draw its setImgDisable image and fade to
                // full alpha over 0.5 s. The other buttons are re-enabled and fade to 0.8.
                listButton.get(i).setDisabled(true);
                listButton.get(i).addAction(Actions.alpha(1, 0.5f));
                // i is the button's position in listButton and is used as the position in listTab.
                // For example, with [btn_sms, btn_iap], clicking btn_iap gives i = 1 and shows
                // tabIAP.
                checkTabSelected(i);
            } else {
                listButton.get(i).setDisabled(false);
                listButton.get(i).addAction(Actions.alpha(0.8f, 0.5f));
            }
        }
    }

    private void checkTabSelected(int tab) {
        // Shows only the panel at index tab and hides all the others; an index past the end hides
        // every panel.
        for (int i = 0; i < listTab.size(); i++) {
            if (i == tab) {
                listTab.get(i).setVisible(true);
            } else {
                listTab.get(i).setVisible(false);
            }
        }
    }
}
