/*
 * Builds the main lobby stage for the logged-in player. It has a background, a bottom row of
 * action buttons, a header with exit, vote, invite, settings and mail buttons, a notification
 * strip, and a block showing the player's avatar, name, ID and money. The constructor creates the
 * bottom buttons first, then calls initHeader, which positions some of those buttons, then
 * initInfoPlayerComponent, which reads BaseInfo.gI().mainInfo. Button handlers either send
 * requests through SendData or open dialogs owned by the MainScreen. Every frame, act advances a
 * timer that toggles the button highlight, and it rewrites the money labels when mainInfo differs
 * from the values cached in xu and chip.
 */
package com.sytalix.vn.stagegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.TextNoti;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.base.HttpImageNew;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.items.MyImage;
import com.sytalix.vn.network.NetworkUtil;
import com.sytalix.vn.object.TopButton;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.base.GameStage;
import com.sytalix.vn.statics.Res;
import com.sytalix.vn.utils.HttpImage;

import java.util.ArrayList;

public class VipFreeStage extends GameStage {

    private boolean isRequest = false;
    /**
     * Highlight phase flipped by changeEffect. When true, the alternate remote images are
     * requested and the light over the play button is visible.
     */
    public boolean isEffect = false;
    /**
     * Seconds accumulated since the last highlight toggle. act sets it back to 0 after each
     * toggle.
     */
    float time = 0;
    /**
     * Added first in the constructor, so it is drawn beneath every other actor.
     */
    public Image background = new Image(ResourceManager.shared().login_bg);
    public Image bg_top, bg_bot, nen;
    public Image img_xu, img_chip, iconUnread, img_khungavatar;
    /**
     * One loader shared by every remote button-image request, both in the constructor and in
     * changeEffect.
     */
    private HttpImageNew httpImageNew;

    public Group groupXu, groupChip, groupInfo;
    public Label lblXu, lblChip, lblUnread, lblName, lblID;
    public Image avatar;

    public Image bgNoti;
    public TextNoti textNoti;

    public TopButton btn_top;
    public MyButton btn_exit;
    public MyButton btn_playNow, btn_setting, btn_chat, btn_charger, btn_claimGift, btn_rule, btn_mail, btn_inviteFb, btn_voteGame, btnFanpage;
    public Image img_choingay_effect;

    /**
     * The order matters. Buttons positioned by initHeader (btn_exit, btn_rule) must exist before
     * it runs. initInfoPlayerComponent dereferences BaseInfo.gI().mainInfo, so player info must
     * already be loaded when the stage is built.
     */
    public VipFreeStage(final MainScreen screen) {
        super(screen);
        addActor(background);
        bg_top = new Image(new TextureRegion(ResourceManager.shared().atlasTuanTu.findRegion("khungavatar")));
        bg_bot = new Image(new TextureRegion(ResourceManager.shared().atlasTuanTu.findRegion("bg_bot")));
        nen = new Image(new TextureRegion(ResourceManager.shared().atlasTuanTu.findRegion("bg_room")));
        nen.setVisible(false);

        bg_top.setPosition(0, 65);
        bg_bot.setPosition(0, 0);
        // nen's x depends on bg_top's right edge, which is why bg_top is positioned first. nen
        // starts 20 px to the right of it.
        nen.setPosition(bg_top.getX(Align.right) + 20, 100);
        addActor(nen);
        addActor(bg_top);
        addActor(bg_bot);

        httpImageNew = new HttpImageNew();
        btn_top = new TopButton(screen);
        btn_exit = new MyButton("btnQuayLai1") {
            @Override
            public void precessClicked() {
                screen.dialogConfirm.onShow("Bạn có muốn thoát game?", "THOÁT GAME",
                        new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                // Res.onClickOk carries the confirm dialog's answer. Only on OK
                                // does it close the connection, dismiss the dialogs and switch to
                                // the login stage, in that order.
                                if (Res.onClickOk) {
                                    NetworkUtil.GI().close();
                                    screen.disableAllDialog();
                                    screen.setStage(MainScreen.StateGame.LOGIN);
                                }
                            }
                        });
            }
        };

        btn_playNow = new MyButton("btn_choi_ngay") {
            @Override
            public void precessClicked() {
                // Guards against repeated taps: while the waiting dialog is showing, no second
                // request is sent.
                if (!screen.dialogWaitting.isShowing) {
                    // The request depends on the current stage: inside a RoomStage it asks to
                    // auto-join a table, and anywhere else it sends the general play-now request.
                    if (screen.currenStage instanceof RoomStage) {
                        SendData.onAutoJoinTable();
                    }
                    else {
                        SendData.onChoiNgay();
                    }
                    screen.dialogWaitting.onShow();
                }
            }
        };

        img_choingay_effect = new Image(ResourceManager.shared().atlasTuanTu.findRegion("light_choingay"));
        // The light is added after btn_playNow and drawn on top of it. Disabling touch lets taps
        // on it reach the button beneath.
        img_choingay_effect.setTouchable(Touchable.disabled);
        btn_chat = new MyButton("btn_chatAd") {
            @Override
            public void precessClicked() {
                // Opens the inbox dialog on tab index 2; the mail button in initHeader uses 0 or
                // 1.
                screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 2);
            }
        };

        btn_charger = new MyButton("btn_demo2") {
            @Override
            public void precessClicked() {
                // If getStatusHideThanhToan is false, the top-up dialog opens on the IAP tab;
                // otherwise it opens on the card tab.
                if (!BaseInfo.getStatusHideThanhToan()) {
                    screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                } else {
                    screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                }
            }

        };
        // Swaps the button image for a remote one. changeEffect later alternates between this
        // image and a second one.
        httpImageNew.requestGift("http://upload.gamecdn.example/gem_napxu1.png", btn_charger.getImage());

        btn_charger.setSize(85, 85);

        btn_claimGift = new MyButton("btn_demo1") {
            @Override
            public void precessClicked() {
                // If getStatusHideThanhToan is false, this button opens the avatar dialog;
                // otherwise it runs the gift flow below.
                if (!BaseInfo.getStatusHideThanhToan()) {
                    screen.dialogAvatar.onShow();
                } else {
                    // The gift flow runs only while btn_playNow is enabled and no keyboard is
                    // shown. In any other case a fixed notice appears instead, with the same click
                    // sound and vibration.
                    if (!btn_playNow.getdisable() && !MainGame.isShowKeyboard) {
                        BaseInfo.gI().startClickButtonAudio();
                        BaseInfo.gI().Vibrate();

                        // Opens the dialog from cached data only when both gift lists are
                        // non-empty. If either is empty, onGetInfoGift asks the server instead.
                        if (BaseInfo.gI().giftPhanQua.size() > 0 && BaseInfo.gI().giftTheCao.size() > 0) {
                            screen.dialogDoiThuong.onShow();
                            screen.dialogWaitting.onHide();
                        } else {
                            SendData.onGetInfoGift();
                        }
                    } else {
                        BaseInfo.gI().startClickButtonAudio();
                        BaseInfo.gI().Vibrate();
                        screen.dialogThongBao.onShow("Nhân viên bán hàng đang ngủ. Giờ mở cửa 7h sáng.");
                    }
                }
            }
        };

        btn_claimGift.setSize(100, 80);

        btn_rule = new MyButton("btnHuongDan") {
            @Override
            public void precessClicked() {
                screen.dialogHuongDan.onShow();
            }
        };

        addActor(btn_exit);
        addActor(btn_chat);
        addActor(btn_charger);
        addActor(btn_playNow);
        addActor(btn_claimGift);
        addActor(btn_rule);
        addActor(btn_top);
        addActor(img_choingay_effect);

        btn_top.setPosition(40, 100);
        // 480 minus half the width centres the button on x 480; for example, a width of 200 gives
        // x 380. The charge and gift buttons are placed relative to this x, so it is set first.
        btn_playNow.setPosition(480 - btn_playNow.getWidth() / 2, 30);
        // Sits left of the play button with a 40 px gap, using the 85 px width set above.
        btn_charger.setPosition(btn_playNow.getX() - btn_charger.getWidth() - 40, 30);
        btn_chat.setPosition(35, 20);
        // Starts 30 px after the play button's right edge.
        btn_claimGift.setPosition(btn_playNow.getX() + btn_playNow.getWidth() + 30, 30);
        // This position is overwritten by initHeader, which runs later in the constructor.
        btn_rule.setPosition(btn_claimGift.getX(Align.right) - 14, 30);
        // Centres the light on the play button's centre on both axes, whatever the two sizes are.
        img_choingay_effect.setPosition(btn_playNow.getX() + btn_playNow.getWidth() / 2 - img_choingay_effect.getWidth() / 2, btn_playNow.getY() + btn_playNow.getHeight() / 2 - img_choingay_effect.getHeight() / 2);
        initHeader();
        initInfoPlayerComponent();
    }

    /**
     * Refreshes the info block from mainInfo. It needs the actors created by
     * initInfoPlayerComponent, and it records money into xu and chip, which act compares against.
     */
    public void initInfoPlayer() {

        avatar.setDrawable(new TextureRegionDrawable(new TextureRegion(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata])));

        // Names longer than 10 characters are cut to the first 10 plus "...". For example, a
        // 14-character name shows 10 characters followed by three dots.
        if (BaseInfo.gI().mainInfo.displayname.length() > 10) {
            lblName.setText(BaseInfo.gI().mainInfo.displayname.substring(0, 10) + "...");
        } else {
            lblName.setText(BaseInfo.gI().mainInfo.displayname);
        }
        lblID.setText("ID: " + BaseInfo.gI().mainInfo.userID);
        // Caches the current money so act only rewrites the labels when mainInfo changes
        // afterwards.
        xu = BaseInfo.gI().mainInfo.money;
        chip = BaseInfo.gI().mainInfo.moneyFree;
        lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu");
        lblChip.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree) + " Chip");
        // With a non-empty link_Avatar, the built-in avatar is shown first and HttpImage is then
        // constructed with the avatar and the link. If that throws, the built-in avatar is set
        // again.
        if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
            try {
                avatar.setVisible(true);
                avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                new HttpImage(avatar, BaseInfo.gI().mainInfo.link_Avatar);
            } catch (Exception e) {
                avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                e.printStackTrace();
            }
        } else {
            avatar.setVisible(true);
            avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        }

    }

    /**
     * Creates the avatar, frame, name, ID and money actors and nests them under groupInfo, which
     * is added to the stage. initInfoPlayer later refreshes their contents.
     */
    public void initInfoPlayerComponent() {
        groupInfo = new Group();
        groupChip = new Group();
        groupXu = new Group();
        avatar = new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        img_khungavatar = new Image(ResourceManager.shared().atlasTuanTu.findRegion("khung_avata"));
        img_khungavatar.setTouchable(Touchable.disabled);
        // Tapping the avatar opens the info dialog for the player's own mainInfo.
        avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
            }

        });
        lblName = new Label(BaseInfo.gI().mainInfo.displayname, ResourceManager.shared().lblStyleTahoma18Bold);
        lblName.setColor(Color.WHITE);
        lblID = new Label("" + BaseInfo.gI().mainInfo.userID, ResourceManager.shared().lblStyleTahoma18Bold);
        lblXu = new Label(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu", ResourceManager.shared().lblStyleNotoSans);
        lblXu.setColor(Color.GREEN);
        lblChip = new Label(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree) + " Chip", ResourceManager.shared().lblStyleNotoSans);
        img_chip = new Image(ResourceManager.shared().atlasTuanTu.findRegion("chipFreeMenu"));
        img_xu = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_money"));
        groupInfo.addActor(avatar);
        groupInfo.addActor(img_khungavatar);
        groupInfo.addActor(lblName);
        groupXu.addActor(img_xu);
        groupXu.addActor(lblXu);
        groupChip.addActor(img_chip);
        groupChip.addActor(lblChip);

        groupInfo.addActor(groupXu);
        groupInfo.addActor(lblID);
        addActor(groupInfo);

        avatar.setSize(120, 120);
        // The frame is 10 px larger than the avatar and shifted by -5, leaving a 5 px border on
        // each side.
        img_khungavatar.setSize(avatar.getWidth() + 10, avatar.getHeight() + 10);
        img_khungavatar.setPosition(avatar.getX() - 5, avatar.getY() - 5);
        // Both money groups share one size: the avatar's width by the chip image's height.
        groupChip.setSize(avatar.getWidth(), img_chip.getHeight());
        groupXu.setSize(groupChip.getWidth(), groupChip.getHeight());
        lblName.setWidth(avatar.getWidth());
        lblID.setWidth(avatar.getWidth());
        // lblName is as wide as the avatar, so its x is 0. The name sits 20 px below the avatar's
        // bottom edge.
        lblName.setPosition(avatar.getWidth() / 2 - lblName.getWidth() / 2, avatar.getY(Align.bottom) - 20);
        lblID.setPosition(lblName.getX(), lblName.getY() - lblID.getHeight() - 5);
        lblXu.setPosition(img_xu.getX() + 30, img_xu.getY() + 8);
        lblChip.setX(img_chip.getX(Align.right) + 10);
        // Centres groupXu under the avatar, then shifts it 15 px left and 80 px below the avatar's
        // bottom. With a 120-wide group, x = 60 - 60 - 15 = -15.
        groupXu.setPosition(avatar.getWidth() / 2 - groupXu.getWidth() / 2 - 15, avatar.getY(Align.bottom) - 80);
        // Placed directly beneath groupXu, one group height lower.
        groupChip.setPosition(groupXu.getX(), groupXu.getY() - groupXu.getHeight());
        groupChip.debugAll();
        // The y is 270, minus half the group's height, minus 20.
        groupInfo.setPosition(15, 270 - groupInfo.getHeight() / 2 - 20);
    }

    /**
     * Creates the header buttons, notification strip and unread badge, and sets the final
     * positions of btn_exit and btn_rule. It therefore must run after those buttons exist.
     */
    public void initHeader() {

        btn_setting = new MyButton("caidat") {
            @Override
            public void precessClicked() {
                screen.dialogSetting.onShow();
            }
        };
        btn_mail = new MyButton("mail") {
            @Override
            public void precessClicked() {

                // The badge text is always set to soTinNhan, but the icon and label are only
                // visible when the count is above 0.
                if (BaseInfo.gI().soTinNhan > 0) {
                    lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    iconUnread.setVisible(true);
                    lblUnread.setVisible(true);
                    // Applies the same badge update to the stage held at
                    // screen.game.mainScreen.vipFreeStage, so that stage's badge matches this one.
                    screen.game.mainScreen.vipFreeStage.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    screen.game.mainScreen.vipFreeStage.iconUnread.setVisible(true);
                    screen.game.mainScreen.vipFreeStage.lblUnread.setVisible(true);
                } else {
                    lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    iconUnread.setVisible(false);
                    lblUnread.setVisible(false);
                    screen.game.mainScreen.vipFreeStage.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    screen.game.mainScreen.vipFreeStage.iconUnread.setVisible(false);
                    screen.game.mainScreen.vipFreeStage.lblUnread.setVisible(false);
                }

                // The tab depends on list sizes: more messages than events opens tab 0, and
                // otherwise (ties included) tab 1.
                if (BaseInfo.gI().allMess.size() > BaseInfo.gI().allEvent.size()) {
                    screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 0);
                } else {
                    screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 1);
                }
            }
        };
        bgNoti = new Image(ResourceManager.shared().atlasTuanTu.findRegion("khung_chua_loa"));

        final ArrayList<String> invitables = new ArrayList<String>();
        btn_inviteFb = new MyButton("inviteFB") {
            @Override
            public void precessClicked() {
                // isInvite is set before handing off to the platform UI call.
                BaseInfo.gI().isInvite = true;
                screen.game.ui.moibanbechoi(invitables);
            }
        };
        btn_voteGame = new MyButton("btn_vote") {
            @Override
            public void precessClicked() {
                // On desktop, a notice with the fanpage values and Res.TXT_Noti is shown; other
                // platforms open Res.linkGame.
                if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                    screen.dialogThongBao.onShow(screen.game.myPref.getFBfanpage() + " " +
                            screen.game.myPref.getIDFBfanpage() + " " + Res.TXT_Noti);
                } else {
                    Gdx.net.openURI(Res.linkGame);
                }
            }
        };

        btnFanpage = new MyButton("btnFp") {
            @Override
            public void precessClicked() {
                // Same desktop split as the vote button; other platforms pass both fanpage values
                // to OpenFBLink.
                if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                    screen.dialogThongBao.onShow(screen.game.myPref.getFBfanpage() + " " +
                            screen.game.myPref.getIDFBfanpage() + " " + Res.TXT_Noti);
                } else {
                    screen.game.ui.OpenFBLink(screen.game.myPref.getFBfanpage(), screen.game.myPref.getIDFBfanpage());
                }
            }
        };

        // TextNoti is given this stage when it is created.
        textNoti = new TextNoti(this);
        /**
         * icon unread
         */
        iconUnread = new MyImage("icon_sothu");
        iconUnread.setTouchable(Touchable.disabled);
        lblUnread = new Label("", ResourceManager.shared().lblStyleTahoma14);
        // The label matches the icon's size and is centred, and at the end of this method it is
        // placed at the icon's position. The count therefore sits in the middle of the icon.
        lblUnread.setSize(iconUnread.getWidth(), iconUnread.getHeight());
        lblUnread.setAlignment(Align.center);
        lblUnread.setVisible(false);
        iconUnread.setVisible(false);
        addActor(btn_setting);
        addActor(btn_mail);
        addActor(bgNoti);
        addActor(btn_inviteFb);
        addActor(btn_voteGame);
        addActor(btn_inviteFb);
        addActor(textNoti);
        addActor(iconUnread);
        addActor(lblUnread);
        // The width is set before positioning because x uses it: 480 - 280 + 30 = 230.
        bgNoti.setWidth(560);
        bgNoti.setPosition(480 - bgNoti.getWidth() / 2 + 30, 540 - bgNoti.getHeight() - 15);
        btnFanpage.setPosition(960 - btnFanpage.getWidth() - 50, 5);
        // The text starts 70 px into the strip and is centred vertically on it.
        textNoti.setPosition(bgNoti.getX() + 70, bgNoti.getY() + bgNoti.getHeight() / 2 - textNoti.getHeight() / 2);

        btn_exit.setPosition(10, 540 - btn_exit.getHeight() - 10);
        btn_voteGame.setPosition(btn_exit.getX(Align.right) + 10, btn_exit.getY() - 4);
        btn_inviteFb.setPosition(btn_voteGame.getX(Align.right) + 10, btn_voteGame.getY() + 3);
        // Right side, 15 px in from x 960, centred vertically on the exit button.
        btn_setting.setPosition(960 - btn_setting.getWidth() - 15, btn_exit.getY() + btn_exit.getHeight() / 2 - btn_setting.getHeight() / 2);
        btn_rule.setPosition(960 - btnFanpage.getWidth() - 60, 20);
        // Left of the settings button with a 10 px gap, on the same row.
        btn_mail.setPosition(btn_setting.getX() - btn_mail.getWidth() - 10, btn_setting.getY());
        // Right edge aligned with the mail button's right edge, and the top 2 px above its top.
        iconUnread.setPosition(btn_mail.getX(Align.right) - iconUnread.getWidth(), btn_mail.getY(Align.top) - iconUnread.getHeight() + 2);
        lblUnread.setPosition(iconUnread.getX(), iconUnread.getY());
    }

    /**
     * cập nhật tiền
     */
    public void updateMoney() {
        // Reformats both labels from mainInfo without changing the cached xu and chip.
        lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu");
        lblChip.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree) + " Chip");
    }

    /**
     * Flips isEffect and requests the matching image set. The true phase uses the second charge
     * image and shows the light; the false phase returns to the first. The gift button image swaps
     * only when isDoiThuong is 1.
     */
    public void changeEffect() {
        isEffect = !isEffect;
        if (isEffect) {
            httpImageNew.requestGift("http://upload.gamecdn.example/gem_napxu2.png", btn_charger.getImage());
            if (BaseInfo.gI().isDoiThuong == 1) {
                httpImageNew.requestGift("http://upload.gamecdn.example/gem_doithuong2.png", btn_claimGift.getImage());
            }
            img_choingay_effect.setVisible(true);
        } else {
            httpImageNew.requestGift("http://upload.gamecdn.example/gem_napxu1.png", btn_charger.getImage());
            if (BaseInfo.gI().isDoiThuong == 1) {
                httpImageNew.requestGift("http://upload.gamecdn.example/gem_doithuong1.png", btn_claimGift.getImage());
            }

            img_choingay_effect.setVisible(false);
        }
    }

    /**
     * Money values recorded by initInfoPlayer. act compares mainInfo against them to decide
     * whether to rewrite the labels.
     */
    private long xu, chip;

    @Override
    public void act(float delta) {
        // Runs the stage's own actor updates before the highlight timer and the money check.
        super.act(delta);

        // toggle the button highlight every 0.3 seconds
        time += delta;
        // The toggle fires once time passes 0.3. With a delta of 0.25, the second frame reaches
        // 0.5 and toggles. Any excess over 0.3 is dropped because time resets to 0.
        if (time > 0.3f) {
            changeEffect();
            time = 0;
        }
        // The labels are rewritten whenever mainInfo differs from the cached values. layout()
        // recomputes the label at once rather than waiting for the next draw.
        if (BaseInfo.gI().mainInfo.money != xu) {
            lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu");
            lblXu.layout();
        }
        if (BaseInfo.gI().mainInfo.moneyFree != chip) {
            lblChip.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree) + " Chip");
            lblChip.layout();
        }
    }

}
