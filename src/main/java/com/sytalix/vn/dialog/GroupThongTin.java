/*
 * Builds and fills a personal-profile panel for a player: an identity section (avatar, name, ID,
 * coin balance, VIP stars and account buttons), a scrolling list of per-game win/loss counts and a
 * scrolling gift-history list. initGroup must run first: it creates the shared background, the
 * three sub-groups and every widget that onShow later writes to. Each onShow call takes a
 * MainInfo, decides which buttons show from the current screen state and login type, fills the
 * labels, and rebuilds both scroll panes from fresh data. Buttons and labels close this dialog and
 * open sibling dialogs held by mainGame.mainScreen.
 */
package com.sytalix.vn.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.object.HistoryGift;
import com.sytalix.vn.object.LevelVip;
import com.sytalix.vn.object.MainInfo;
import com.sytalix.vn.screens.MainScreen.StateGame;
import com.sytalix.vn.statics.Res;
import com.sytalix.vn.utils.HttpImage;

public class GroupThongTin extends BaseGroup{
	private MyButton btnChangPass,btnDoiten,btnSuaAnh,btn_game_history,btn_trade_history,
	btn_muaxu;
	public Image avata,khung_avata,bgMoney,bgThua,bgthang,bgGT,bg_nen;
	private Image bg_thongtin,bg_history,light_1,light_2,bkg;
	public Image bg_money,bg_id;
	public Label lblName,lblXu,lblID,lblThang,lblXephang,lblEmail,lblQuyenloi,lblThua,lblMoney,lblGT,lblChip;
	private Label lblActive,lblBaner,lblHisGD;
	public Label lblTitleHistory,lbl_dukien,lbl_dukien2;
	/**
	 * Row of VIP stars; onShow sets the star count from the logged-in user's level_vip, not from
	 * the MainInfo passed in.
	 */
	LevelVip levelVip;
	private Group gr_canhan,gr_xu,gr_id,gr_game_history,gr_trade_history;
	/**
	 * Both panes are rebuilt and re-added by each onShow call, so they hold only the data from the
	 * last call.
	 */
	private ScrollPane scrollThangthua,scrollGetGiftHistory;
	
	public GroupThongTin(MainGame mainGame, BaseDialog bp) {
		super(mainGame, bp);
	}
	
	/**
	 * Precondition: initGroup has run, since every widget touched here is created there.
	 */
	public void onShow(MainInfo info){
		// The trade-history group is hidden on every call; the payment-status check below only
		// changes the heading text above it.
		gr_canhan.setVisible(true);
		gr_game_history.setVisible(true);
		gr_trade_history.setVisible(false);
		
		if(!BaseInfo.getStatusHideThanhToan()){
			gr_trade_history.setVisible(false);
			lblHisGD.setText("Lịch Sử Đổi Tên");
		}
		
		// The account buttons show only in MENU, ROOM or VIPFREE. Change-password also needs a
		// login type other than 2 and getStatusHideThanhToan() returning true; in any other state
		// all three buttons are hidden.
		if(mainGame.mainScreen.stateGame == StateGame.MENU || mainGame.mainScreen.stateGame == StateGame.ROOM
				|| mainGame.mainScreen.stateGame == StateGame.VIPFREE){
			btnDoiten.setVisible(true);
			btnSuaAnh.setVisible(true);
			if(mainGame.myPref.getTypeLogin() != 2){
				if(!BaseInfo.getStatusHideThanhToan()) btnChangPass.setVisible(false);
				else btnChangPass.setVisible(true);
			}else{
				btnChangPass.setVisible(false);
			}
		}else
		{
			btnDoiten.setVisible(false);
			btnChangPass.setVisible(false);
			btnSuaAnh.setVisible(false);
		}
		// lblEmail is hidden whether the profile is the user's own or another player's.
		if(info.nick.equals(BaseInfo.gI().mainInfo.nick))
		{
			lblEmail.setVisible(false);
		}else
		{
			lblEmail.setVisible(false);
		}
		
		// When an avatar URL is present, the built-in avatar at idAvata is set first and the image
		// plus URL are then handed to HttpImage. If that throws, the built-in avatar is set again
		// and the trace printed, so the widget keeps a drawable. An empty URL skips HttpImage
		// entirely.
		if(!info.link_Avatar.equals("")){
			try {
				avata.setVisible(true);
				avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[info.idAvata]));
				new HttpImage(avata, info.link_Avatar);
			} catch (Exception e) {
				avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[info.idAvata]));
				e.printStackTrace();
			}
		}else{
			avata.setVisible(true);
			avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[info.idAvata]));
		}
		
		String name = info.displayname;
		// Names longer than 9 characters keep their first 9 and gain "...": "Nguyen Van A" (12
		// chars) shows as "Nguyen Va...".
		if(info.displayname.length() > 9)
			name = info.displayname.substring(0, 9)+"...";
		lblName.setText(""+name);
		lblID.setText("ID: "+info.userID);
		// Also writes the win and loss totals into lblThang and lblThua, so those labels are not
		// set anywhere else in this method.
		createScollThangthua(info.soLanThang,info.soLanThua);
		createScrollGetGiftHistory();
		lblXu.setText(BaseInfo.formatMoney(info.money));
		lblQuyenloi.setText("Quyền lợi: ");
		lblXephang.setText("Xếp hạng: ");
		lblMoney.setText("Số xu lớn nhất: "+BaseInfo.formatMoney(info.soTienMax));
		lblEmail.setText("SĐT : "+BaseInfo.gI().mainInfo.phoneNumber);
		// lblGT is created with a different caption but is overwritten here with the
		// dangnhapgannhat value.
		lblGT.setText(info.dangnhapgannhat);
		levelVip.setNumStar(BaseInfo.gI().mainInfo.level_vip);
		
		// Whichever branch runs, lblActive is blanked and its listeners cleared, so the activation
		// prompt built in initGroupGameHistory shows no text and no longer reacts to clicks after
		// onShow.
		if(Res.NOTI_ACTIVE.length() > 0 || !BaseInfo.getStatusHideThanhToan())
		{
			lblActive.setText("");
			lblActive.clearListeners();
		}else{
			lblActive.setText("");
			lblActive.clearListeners();
		}
		
	}
	
	@Override
	public void initGroup() 
	{
		// bkg is enlarged by 50×45 px, and every later size and position is derived from it, so it
		// must be built before anything else.
		bkg = new Image(ResourceManager.shared().bkg_alert);
		bkg.setSize(bkg.getWidth()+50, bkg.getHeight() + 45);
		addActor(bkg);
		// The group is 30 px taller than bkg. The origin is set to the centre so any scale or
		// rotation applied to the group pivots on its middle.
		setSize(bkg.getWidth(), bkg.getHeight()+30);
		setOrigin(getWidth()/2,getHeight()/2);
		
		bg_nen = new Image(ResourceManager.shared().atlasTuanTu.findRegion("khung_tt"));
		addActor(bg_nen);
		bg_nen.setPosition(20, 100);
		bg_nen.setSize(640,210);
		
		Label title = new Label("THÔNG TIN CÁ NHÂN", FontManager.getInstance().lblStyleNotoSans22(ResourceManager.shared().colorFontNew));
		title.setWidth(bkg.getWidth());
		title.setTouchable(Touchable.disabled);
		title.setAlignment(Align.center);
		title.setColor(Color.valueOf("f9b626"));
		// Centres the title horizontally on bkg and places it 20 px below bkg's top edge.
		title.setPosition(bkg.getX(Align.center)-title.getWidth()/2, bkg.getY(Align.top)-title.getPrefHeight()-20);
		addActor(title);
		
		gr_canhan = new Group();
		gr_xu = new Group();
		gr_id = new Group();
		gr_game_history = new Group();
		gr_trade_history = new Group();
		// The trade-history group starts hidden. childrenOnly lets its children receive touches
		// while the group itself does not.
		gr_trade_history.setVisible(false);
		gr_trade_history.setTouchable(Touchable.childrenOnly);
		
		addActor(gr_canhan);
		addActor(gr_game_history);
		addActor(gr_trade_history);
		
		bg_thongtin = new Image(ResourceManager.shared().atlasTuanTu.findRegion("gr_thongtin"));
		bg_history = new Image(ResourceManager.shared().atlasTuanTu.findRegion("archivement"));
		bg_thongtin.setPosition(100, 30);
		bg_history.setSize(bg_history.getWidth()-210, bg_history.getHeight()-80);
		bg_history.setY(25);
		
		light_1 = new Image(ResourceManager.shared().atlasTuanTu.findRegion("light_info"));
		light_2 = new Image(ResourceManager.shared().atlasTuanTu.findRegion("light_info"));
		
		// light_2 sits 95 px below light_1's top edge. Neither image is added to the group here.
		light_1.setPosition(light_1.getWidth(), light_1.getY()+5);
		light_2.setPosition(light_1.getX(), light_1.getY(Align.top)-95);
		
		lblHisGD = new Label("Lịch Sử Giao Dịch", FontManager.getInstance().lblStyleNotoSans18(Color.WHITE));
		lblHisGD.setWidth(bkg.getWidth());
		lblHisGD.setAlignment(Align.center);
		lblHisGD.setColor(Color.WHITE);
		lblHisGD.setPosition(145, 282);
		lblHisGD.setTouchable(Touchable.disabled);
		addActor(lblHisGD);
		
		Label lblHisPlay = new Label("Lịch Sử Chơi", FontManager.getInstance().lblStyleNotoSans18(Color.WHITE));
		lblHisPlay.setWidth(bkg.getWidth());
		lblHisPlay.setAlignment(Align.center);
		lblHisPlay.setColor(Color.WHITE);
		lblHisPlay.setPosition(-195, 282);
		lblHisPlay.setTouchable(Touchable.disabled);
		addActor(lblHisPlay);
		
		// Order matters: initGroupTradeHistory copies gr_game_history's size, so
		// initGroupGameHistory must run before it.
		initGroupCanhan();
		initGroupGameHistory();
		initGroupTradeHistory();
	}
	
	private void initGroupCanhan() {
		// Sets out the identity section. Several positions are computed from widgets placed
		// earlier in this method, so moving a block can shift others.
		gr_canhan.setSize(bkg.getWidth(),bkg.getHeight()-50);
		gr_canhan.setPosition(bkg.getX(), bkg.getY()+5);
		
		avata = new Image(ResourceManager.shared().avatars[0]);
		khung_avata = new Image(ResourceManager.shared().atlasTuanTu.findRegion("khung_avata"));
		khung_avata.setTouchable(Touchable.disabled);
		lblName = new Label("", FontManager.getInstance().lblStyleNotoSans20(Color.WHITE));
		lblName.setSize(100, 25);
		lblName.setColor(Color.WHITE);
		// Tapping the name opens the rename dialog, if it is not already showing, and hides this
		// dialog, but only in MENU or ROOM.
		lblName.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(mainGame.mainScreen.stateGame == StateGame.MENU || mainGame.mainScreen.stateGame == StateGame.ROOM){
					if(!mainGame.mainScreen.dialogDatTen.isShowing) mainGame.mainScreen.dialogDatTen.onShow();
					dialog.onHide();
				}
			}
		});
		
		// Hides the info dialog first, then opens the rename dialog unless it is already showing;
		// it checks no game state itself and relies on onShow's visibility rules.
		btnDoiten = new MyButton("Đổi tên","btn_default",-1, FontManager.getInstance().font_notoSans20){
			@Override
			public void precessClicked() {
				mainGame.mainScreen.dialogThongTin.onHide();
				if(!mainGame.mainScreen.dialogDatTen.isShowing)	mainGame.mainScreen.dialogDatTen.onShow();
			}
		};	
		btnDoiten.setColorText(Color.WHITE);
		btnDoiten.setSize(btnDoiten.getWidth()+32,btnDoiten.getHeight()+15);
		
		lblXu = new Label("",FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
		lblXu.setColor(Color.WHITE);
		
		// The info dialog is hidden on every click, but the change-password dialog opens only in
		// MENU or ROOM.
		btnChangPass = new MyButton("Đổi mật khẩu","btn_default",-1, FontManager.getInstance().font_notoSans20){
			@Override
			public void precessClicked() {
				mainGame.mainScreen.dialogThongTin.onHide();
				if(mainGame.mainScreen.stateGame == StateGame.MENU || mainGame.mainScreen.stateGame == StateGame.ROOM
						){
					mainGame.mainScreen.dialogChangePass.onShow();
				}
			}
		};			
		btnChangPass.setColorText(Color.WHITE);
		btnChangPass.setSize(btnChangPass.getWidth()+32,btnChangPass.getHeight()+15);
		
		btnSuaAnh = new MyButton("Đổi Avatar","btn_default",-1, FontManager.getInstance().font_notoSans20 ){
			@Override
			public void precessClicked() {
				// Unlike onShow, which also shows this button in VIPFREE, the handler acts only in
				// MENU or ROOM and only while the avatar dialog is closed; otherwise a click does
				// nothing.
				if(mainGame.mainScreen.stateGame == StateGame.MENU || mainGame.mainScreen.stateGame == StateGame.ROOM){
					if(!mainGame.mainScreen.dialogAvatar.isShowing)
					{	
						mainGame.mainScreen.dialogAvatar.onShow();
						dialog.onHide();
					}
				}
			}
		};
		
		btnSuaAnh.setColorText(Color.WHITE);
		
		levelVip = new LevelVip(15, 15);
		levelVip.setTouchable(Touchable.disabled);
		// The star row is drawn at 1.6× scale, which is why its centring below divides
		// getWidth()*1.6f by 2.
		levelVip.setScale(1.6f);
		
		btnSuaAnh.setSize(btnSuaAnh.getWidth()+32,btnSuaAnh.getHeight()+15);
		
		lblID = new Label("",FontManager.getInstance().lblStyleNotoSans22(Color.WHITE)); 
		lblID.setColor(Color.WHITE);

		lblXephang = new Label("", ResourceManager.shared().lblFontNew20);
		lblXephang.setColor(Color.WHITE);
		
		lblQuyenloi = new Label("", ResourceManager.shared().lblFontNew20);
		lblQuyenloi.setColor(Color.WHITE);
		
		lblThang = new Label("Số lần thắng:", ResourceManager.shared().lblFontNew20);
		lblThua = new Label("Số lần thua:", ResourceManager.shared().lblFontNew20);
		lblMoney = new Label("Số xu lớn nhất:", ResourceManager.shared().lblFontNew20);
		lblGT = new Label("Giới tính:", ResourceManager.shared().lblFontNew20);
		lblEmail = new Label("Email: ", ResourceManager.shared().lblFontNew20);
		lblEmail.setWidth(300);
		lblEmail.setAlignment(Align.left);
		lblEmail.setWrap(true);
		
		bgthang = new Image(ResourceManager.shared().atlasTuanTu.findRegion("Viet_thong_tin"));
		bgThua = new Image(ResourceManager.shared().atlasTuanTu.findRegion("Viet_thong_tin"));
		bgGT = new Image(ResourceManager.shared().atlasTuanTu.findRegion("Viet_thong_tin"));
		bgMoney = new Image(ResourceManager.shared().atlasTuanTu.findRegion("Viet_thong_tin"));
		
		bgthang.setWidth(276);
		bgThua.setWidth(bgthang.getWidth());
		bgGT.setWidth(bgthang.getWidth());
		bgMoney.setWidth(bgthang.getWidth());
		
		// The avatar is 75×75 inside an 80×80 frame. The frame is centred horizontally on bkg with
		// its bottom edge 100 px plus half its height below bkg's top, and the avatar is centred
		// inside the frame.
		avata.setSize(75, 75);
		khung_avata.setSize(avata.getWidth()+5, avata.getHeight()+5);
		khung_avata.setVisible(true);
		khung_avata.setPosition(bkg.getX(Align.center) - khung_avata.getWidth()/2, bkg.getY(Align.top) - khung_avata.getHeight()/2-100);
		avata.setPosition(khung_avata.getX(Align.center)-avata.getWidth()/2, khung_avata.getY(Align.center)-avata.getHeight()/2);
		levelVip.setPosition(avata.getX(Align.center)-levelVip.getWidth()*1.6f/2, avata.getY()-40);
		
		// The three buttons share y=25. Rename is centred, avatar change starts 85 px right of
		// centre, and password change ends 85 px left of centre.
		btnDoiten.setPosition(bkg.getWidth()/2 - btnDoiten.getWidth()/2, 25);
		btnSuaAnh.setPosition((bkg.getWidth()/2)+85, 25);
		btnChangPass.setPosition((bkg.getWidth()/2-btnChangPass.getWidth())-85, 25);

		lblName.setPosition(bkg.getWidth()/2 - lblName.getWidth()/2 , bkg.getY(Align.top) - khung_avata.getHeight()/2-120);
		
		lblXephang.setPosition(lblID.getX(), lblID.getY() - 25);
		lblEmail.setPosition(lblID.getX(), lblXu.getY(Align.center)-45);
		lblQuyenloi.setPosition(lblXephang.getX(), lblXephang.getY()-105);
		
		// Two rows of 276 px stat backgrounds are laid out, each with a 20 px gap either side of
		// gr_canhan's horizontal centre. The bottom row is at y=40 and the top row 10 px above the
		// bottom row's top edge.
		bgThua.setPosition(gr_canhan.getX(Align.center)-bgThua.getWidth()-20, 40);
		bgMoney.setPosition(gr_canhan.getX(Align.center)+20, 40);
		
		bgthang.setPosition(gr_canhan.getX(Align.center)-bgThua.getWidth()-20, bgThua.getY(Align.top)+10);
		bgGT.setPosition(bgMoney.getX(), bgthang.getY());
		
		// Each stat label is inset 18 px from its background and vertically centred on it, nudged
		// up 5 px.
		lblThang.setPosition(bgthang.getX()+18, bgthang.getY(Align.center)-lblThang.getHeight()/2+5);
		lblThua.setPosition(bgThua.getX()+18, bgThua.getY(Align.center)-lblThua.getHeight()/2+5);
		lblGT.setPosition(bgGT.getX()+18, bgGT.getY(Align.center)-lblGT.getHeight()/2+5);
		lblMoney.setPosition(bgMoney.getX()+18, bgMoney.getY(Align.center)-lblMoney.getHeight()/2+5);
		
		bg_money = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_money"));
		bg_id = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_id"));
		
		// Hides the info dialog and opens the top-up dialog on its card tab, unless that dialog is
		// already showing.
		btn_muaxu = new MyButton("", "btn_muaxu",-1, FontManager.getInstance().font_notoSans18){
			@Override
			public void precessClicked() {
				mainGame.mainScreen.dialogThongTin.onHide();
				if(!mainGame.mainScreen.dialogNapTien.isShowing) mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
			}
		};
		
		btn_muaxu.setPosition(lblXu.getX(Align.center)+165,bg_money.getY()+2);
		lblXu.setPosition(bg_money.getX()+40, bg_money.getY()+20);
		
		gr_xu.addActor(bg_money);
		gr_xu.addActor(lblXu);
		gr_xu.addActor(btn_muaxu);
		gr_xu.setSize(50, 200);
		// gr_xu and gr_id are placed relative to the avatar, to its right and left respectively.
		// Their 50×200 size does not clip children, so the larger background images still draw in
		// full.
		gr_xu.setPosition((avata.getX(Align.left)+110), khung_avata.getY(Align.center)-avata.getHeight()/2);
		
		lblID.setPosition((avata.getX(Align.right)-240), khung_avata.getY(Align.center)-avata.getHeight()/2+20);
		gr_id.addActor(bg_id);
		gr_id.addActor(lblID);
		gr_id.setSize(50, 200);
		gr_id.setPosition((avata.getX(Align.right)-260), khung_avata.getY(Align.center)-avata.getHeight()/2);
		
		gr_canhan.addActor(gr_xu);
		gr_canhan.addActor(gr_id);
		gr_canhan.addActor(avata);
		gr_canhan.addActor(khung_avata);
		gr_canhan.addActor(lblName);
		gr_canhan.addActor(levelVip);
		gr_canhan.addActor(btnChangPass);
		gr_canhan.addActor(btnSuaAnh);
		gr_canhan.addActor(btnDoiten);
		// lblID was already added to gr_id above; adding it to gr_canhan moves it out of gr_id, so
		// its final parent is gr_canhan.
		gr_canhan.addActor(lblID);
	}
	
	private void initGroupGameHistory() {
		// The game-history group is 350 px narrower and 200 px shorter than bkg. Its children use
		// negative x offsets because the group itself is moved to (310, 75) in
		// createScollThangthua.
		gr_game_history.setSize(bkg.getWidth()-350, bkg.getHeight()-200);
		
		lblBaner = new Label("Game      Thắng / Thua      ", FontManager.getInstance().lblStyleNotoSans18(Color.WHITE));
		lblBaner.setAlignment(Align.center);
		lblBaner.setColor(Color.WHITE);
		lblBaner.setWidth(gr_game_history.getWidth());
		lblBaner.setPosition(-295, gr_game_history.getHeight()-85);
		
		lblActive = new Label("User chưa kích hoạt! Kích hoạt ngay?", ResourceManager.shared().lblFontNew18);
		lblActive.setColor(Color.WHITE);
		lblActive.setPosition(-290, gr_game_history.getHeight()-115);
		// Shows a confirm dialog with Res.NOTI_ACTIVE; on dismissal, an SMS is sent with the
		// activation text and number only if Res.onClickOk is true at that moment.
		lblActive.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x,float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.dialogConfirm
				.onShow(Res.NOTI_ACTIVE, "", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) 
							mainGame.ui.onSendSMS(Res.SMS_ACTIVE,Res.PHONE_ACTIVE);
					}
				});
			}
		});
		
		gr_game_history.addActor(lblBaner);
		gr_game_history.addActor(lblActive);
		gr_game_history.setTouchable(Touchable.childrenOnly);
		gr_game_history.toFront();
	}
	
	private void initGroupTradeHistory(){
		// Matches the game-history group's size, which must already be set.
		gr_trade_history.setSize(gr_game_history.getWidth(),gr_game_history.getHeight());
		lblTitleHistory = new Label("Ngày                  Vật Phẩm", FontManager.getInstance().lblStyleNotoSans18(Color.WHITE));
		lblTitleHistory.setColor(Color.WHITE);
		lblTitleHistory.setWidth(gr_trade_history.getWidth());
		lblTitleHistory.setPosition(35,gr_game_history.getHeight()-90);
		
		lbl_dukien = new Label("",FontManager.getInstance().lblStyleNotoSans16(Color.WHITE));
		lbl_dukien.setColor(Color.WHITE);
		lbl_dukien.setWidth(lbl_dukien.getPrefWidth());
		
		// lbl_dukien2 takes theDuKien's value once, at creation, and is not refreshed by onShow.
		lbl_dukien2 = new Label(""+BaseInfo.gI().theDuKien,FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
		lbl_dukien.setPosition(10, gr_game_history.getHeight()-120);
		lbl_dukien2.setPosition(25, gr_game_history.getHeight()-145);
		
		gr_trade_history.addActor(lblTitleHistory);
	}
	
	/**
	 * thang and thua are parallel comma-separated lists of "gameId-count" entries, read by index,
	 * so entry i of each must refer to the same game. For example "0-3,1-5" and "0-2,1-1" give two
	 * rows and totals of 8 wins and 3 losses.
	 */
	private void createScollThangthua(String thang,String thua) {
		mainGame.removeActor(scrollThangthua);
		String[] listThang = thang.split(",");
		String[] listThua = thua.split(",");
		
		Table table = new Table();
		table.pad(0).defaults().expandY().space(2);
		
		InfoThangthua infoThangthua;
		int nThang=0;
		int nThua=0;
		// An exception from any entry stops the loop: rows added so far stay in the table, and the
		// total labels are left as they were.
		try {
			for (int i = 0; i < listThang.length; i++) {
				infoThangthua = new InfoThangthua();
				infoThangthua.setInfo(listThang[i],listThua[i]);
				
				nThang+=infoThangthua.thangNumber;
				nThua+=infoThangthua.thuaNumber;
				
				table.row();
				Group group0 = new Group();
				
				Image img = new Image(ResourceManager.shared().atlasTuanTu.findRegion("thong_tin_nguoi_choi"));
				img.setSize(img.getWidth()-10, img.getHeight()-20);
				
				Label namegame = new Label("TLMN",FontManager.getInstance().lblStyleNotoSans16(Color.WHITE));
				Label lblinfo = new Label("1/1",FontManager.getInstance().lblStyleNotoSans16(Color.WHITE));
				lblinfo.setWidth(150); lblinfo.setAlignment(Align.center);
				
				lblinfo.setColor(Color.WHITE);
				namegame.setText(infoThangthua.namegame);
				namegame.setColor(Color.WHITE);
				lblinfo.setText(infoThangthua.infoThangthua);
				namegame.setPosition(190, 5);
				// The fifth row, by position rather than game id, is shifted 5 px left of the
				// others.
				if(i==4)
					lblinfo.setPosition(275, 5);
				else
					lblinfo.setPosition(280, 5);
				
				group0.addActor(namegame);	group0.addActor(lblinfo);
				group0.setSize(img.getWidth(), img.getHeight());
				
				table.add(group0);
			}	
			
			lblThang.setText("Số lần thắng: "+nThang);
			lblThua.setText("Số lần thua: "+nThua);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		scrollThangthua = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		// Horizontal scrolling is disabled and vertical scrolling allowed, so the rows scroll up
		// and down only.
		scrollThangthua.setScrollingDisabled(true, false);
		scrollThangthua.setSize(gr_game_history.getWidth()-10, gr_game_history.getHeight()-150);
		scrollThangthua.setPosition(-336, 50);		
		gr_game_history.addActor(scrollThangthua);
		gr_game_history.setPosition(310, 75);
	}
	
	private void createScrollGetGiftHistory(){
		mainGame.removeActor(scrollGetGiftHistory);
		Table table = new Table();
		HistoryGift historyGift;
		try {
			// Each row shows only the gift's date at x=40 and its name 155 px to the right of it;
			// the index and status labels are created but not added to the row.
			for (int i = 0; i < BaseInfo.gI().arrayGiftHistory.size(); i++) {
				historyGift = new HistoryGift();
				historyGift.setHistory(BaseInfo.gI().arrayGiftHistory.get(i));
				table.row();
				Group group0 = new Group();
				
				Label stt = new Label(""+i, FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
				Label name = new Label(historyGift.name,FontManager.getInstance().lblStyleNotoSans16(Color.WHITE));
				Label status = new Label(historyGift.status, FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
				Label date = new Label(historyGift.date,FontManager.getInstance().lblStyleNotoSans16(Color.WHITE));

				group0.addActor(name);	group0.addActor(date);
				
				date.setX(40);
				name.setX(date.getX()+155);
				stt.setWidth(150);
				name.setWidth(250);
				status.setWidth(250);
				date.setWidth(250);

				group0.setSize(gr_trade_history.getWidth(), 50);
				table.add(group0);
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		scrollGetGiftHistory = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollGetGiftHistory.setScrollingDisabled(true, false);
		// The pane is 60 px wider than the group and shifted 60 px left, so it extends past the
		// group's left edge.
		scrollGetGiftHistory.setSize(gr_trade_history.getWidth()+60, gr_trade_history.getHeight()-145);
		scrollGetGiftHistory.setPosition(-60, 45);
		gr_trade_history.addActor(scrollGetGiftHistory);
		gr_trade_history.setPosition(300, 80);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	/**
	 * Parsed form of one game's entry from the win and loss lists.
	 */
	class InfoThangthua {
		String namegame;
		String infoThangthua;
		int thangNumber;
		int thuaNumber;

		// Each entry has the form "gameId-count"
		public void setInfo(String thang,String thua) {
			// The game id is read only from the win entry; the id part of the loss entry is
			// ignored. Ids not in the switch, such as 7, keep the caption "Game".
			int idGame = Integer.parseInt(thang.split("-")[0]);
			namegame = "Game";
			switch (idGame) {
			case 0:
				namegame = "Phỏm";
				break;
			case 1:
				namegame = "Tiến lên";
				break;
			case 2:
				namegame = "Xì tố";
				break;
			case 3:
				namegame = "Mậu binh";
				break;
			case 4:
				namegame = "Ba cây";
				infoThangthua= " "+ thang.split("-")[1] + " / " + thua.split("-")[1];
				break;
			case 5:
				namegame = "Liêng";
				break;
			case 6:
				namegame = "Sâm";
				break;
			case 8:
				namegame = "Poker";
				break;
			}
			
			// The text set inside the switch for id 4 is always replaced here, so id 4 ends with
			// two leading spaces. Example: "3-12" and "3-5" give "Mậu binh" and "12 / 5".
			if(idGame != 4)
				infoThangthua= thang.split("-")[1] + " / " + thua.split("-")[1];
			else
				infoThangthua= "  "+ thang.split("-")[1] + " / " + thua.split("-")[1];
			
			// The counts are trimmed before parsing, while the id is not. A missing "-" or a
			// non-numeric part throws, and createScollThangthua catches the exception.
			thangNumber=Integer.parseInt(thang.split("-")[1].trim());
			thuaNumber=Integer.parseInt(thua.split("-")[1].trim());
		}
	}
}
