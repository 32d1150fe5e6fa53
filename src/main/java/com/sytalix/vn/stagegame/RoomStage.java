/*
 * Builds the room lobby for a card game: a header of sort buttons, create-table and go-to-table
 * buttons, and a vertically scrolling list of table rows, on top of the shared VipFreeStage
 * controls. The constructor lays everything out once. createScollPane is then called with a list
 * of TableItem to rebuild the rows. Each row's click listener copies that table's limits into the
 * BaseInfo singleton, checks the player's balance, and either opens a top-up prompt or sends a
 * join request. The sort buttons also go through BaseInfo, and act and openStage keep the balance
 * labels and title image current.
 */
package com.sytalix.vn.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.NumberPlayer;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.items.MyImage;
import com.sytalix.vn.object.TableItem;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;

import java.util.ArrayList;

public class RoomStage extends VipFreeStage {
    private Image bg_room_xu;
	/**
	 * Cached balances compared against BaseInfo in act; both start at -1000, and any balance that
	 * differs triggers a label rewrite.
	 */
	private long moneyVip = -1000, moneyFree = -1000;
	/**
	 * Two row backgrounds shared by every row that createScollPane builds; rows alternate between
	 * them.
	 */
	TextureRegionDrawable room1 = new TextureRegionDrawable(
			ResourceManager.shared().atlasTuanTu.findRegion("room1"));
	TextureRegionDrawable room2 = new TextureRegionDrawable(
			ResourceManager.shared().atlasTuanTu.findRegion("room2"));

	private Image gameName;

	private Table table;

	private MyButton btn_sort_muccuoc, btn_sort_muccuoc_max, btn_sort_bancuoc,
			btn_sort_songuoi, btn_status, btn_createTable, btn_goTable;

	private ScrollPane scrollPane;

	public RoomStage(final MainScreen screen) {
		super(screen);

		// The loading image becomes the stage background; linear filtering keeps it smooth when it
		// is scaled.
		Texture texture = new Texture(Gdx.files.internal("data/loading.png"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Starts with the solo title region; openStage replaces it per game, and a gameID with no
		// case in setGameName keeps whatever was set last.
		gameName = new Image(
				ResourceManager.shared().atlasTuanTu.findRegion("game_tlmnsolo"));
		background.setDrawable(new TextureRegionDrawable(new TextureRegion(
				texture)));
		table = new Table();

		btn_rule.setVisible(false);
		btn_voteGame.setVisible(false);
		btn_inviteFb.setVisible(false);
		nen.setVisible(true);

		btnFanpage.setVisible(false);
		bgNoti.setVisible(false);
		textNoti.setVisible(false);
		btn_claimGift.setVisible(false);
		// Drops the listeners the parent stage attached to the exit button, so only the handler
		// below runs: return to the menu stage, then tell the server the player left the room.
		btn_exit.clearListeners();
		// Chat visibility follows BaseInfo.getStatusHideThanhToan: the button is shown when it
		// returns true and hidden otherwise.
		if (!BaseInfo.getStatusHideThanhToan()) {
			btn_chat.setVisible(false);
		} else {
			btn_chat.setVisible(true);
		}

		btn_exit.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.setStage(MainScreen.StateGame.MENU);
				SendData.sendExitRoom();
			}
		});
		bg_bot.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("bg_bot")));
		// Each sort button follows the same steps: show the wait dialog, flip its descending flag
		// in BaseInfo, record the column in type_sort (1, 2 or 3), and request a room update
		// through SendData.onUpdateRoom.
		btn_sort_muccuoc = new MyButton("btn_muccuoc") {

			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_muccuoc = !BaseInfo.gI().sort_giam_dan_muccuoc;
				BaseInfo.gI().type_sort = 2;
				SendData.onUpdateRoom();
			}
		};
		btn_sort_muccuoc_max = new MyButton("Cần", "btn_default",-1,
				FontManager.getInstance().font_notoSans18) {


			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_muccuoc = !BaseInfo.gI().sort_giam_dan_muccuoc;
				BaseInfo.gI().type_sort = 2;
				SendData.onUpdateRoom();
			}
		};
		btn_sort_bancuoc = new MyButton("btn_tenban") {

			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_bancuoc = !BaseInfo.gI().sort_giam_dan_bancuoc;
				BaseInfo.gI().type_sort = 1;
				SendData.onUpdateRoom();
			}
		};
		btn_sort_songuoi = new MyButton("btn_nguoichoi") {

			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_nguoichoi = !BaseInfo.gI().sort_giam_dan_nguoichoi;
				BaseInfo.gI().type_sort = 3;
				SendData.onUpdateRoom();
			}
		};
		// Shares the player-count flag and type_sort 3 with btn_sort_songuoi, so pressing either
		// one toggles the same order.
		btn_status = new MyButton("btn_tinhtrang") {

			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_nguoichoi = !BaseInfo.gI().sort_giam_dan_nguoichoi;
				BaseInfo.gI().type_sort = 3;
				SendData.onUpdateRoom();
			}
		};
		btn_createTable = new MyButton("btn_createTB") {

			@Override
			public void precessClicked() {
				// The isShowing check keeps a second click from reopening a dialog that is already
				// up.
				if (!screen.dialogTaoBan.isShowing) {
					screen.dialogTaoBan.onShow();
				}
			}
		};
		btn_goTable = new MyButton("btn_toTB") {

			@Override
			public void precessClicked() {
				if (!screen.dialogToiban.isShowing) {
					screen.dialogToiban.onShow();
				}
			}
		};

		// Header buttons are chained left to right, each 60 units past the previous button's right
		// edge. For a 100-wide first button at x 250, the next one starts at 410, shifted 5 down.
		btn_sort_bancuoc.setPosition(250, 415);
		 btn_sort_muccuoc.setPosition(btn_sort_bancuoc.getX(Align.right) + 60,
		 btn_sort_bancuoc.getY() - 5);
		btn_sort_songuoi.setPosition(btn_sort_muccuoc.getX(Align.right) + 60,
		 btn_sort_muccuoc.getY());
		btn_status.setPosition(btn_sort_songuoi.getX(Align.right) + 60,
				btn_sort_songuoi.getY());

		btn_sort_bancuoc.setSize(btn_sort_bancuoc.getWidth(),
				btn_sort_bancuoc.getHeight());
		btn_sort_muccuoc.setSize(btn_sort_muccuoc.getWidth(),
				btn_sort_muccuoc.getHeight());
		btn_sort_songuoi.setSize(btn_sort_songuoi.getWidth(),
				btn_sort_songuoi.getHeight());
		btn_status.setSize(btn_status.getWidth(), btn_status.getHeight());
		btn_createTable.setPosition(btn_chat.getX() + 170, btn_chat.getY()
				+ 10);
		// Positions assume a 960 by 540 layout; the charge button sits 40 in from the right edge,
		// offset by the claim-gift button's width.
		btn_charger.setPosition(960 - btn_claimGift.getWidth() - 40, btn_chat.getY());
		btn_goTable.setPosition(btn_charger.getX() - 150,
				btn_chat.getY() + 14);
		// Centres the title at x 480, nudged 30 to the right, with its top 10 below the 540 edge.
		gameName.setPosition(480 - gameName.getWidth() / 2 + 30, 540
				- gameName.getHeight() - 10);
		btn_playNow.setPosition(480 - btn_playNow.getWidth() / 2, 20);
		// Centres the play-now effect image on the play-now button.
		img_choingay_effect.setPosition(btn_playNow.getX()
				+ btn_playNow.getWidth() / 2 - img_choingay_effect.getWidth()
				/ 2 ,
				btn_playNow.getY() + btn_playNow.getHeight() / 2
						- img_choingay_effect.getHeight() / 2 );
		addActor(btn_sort_bancuoc);
		addActor(btn_sort_muccuoc);
		addActor(btn_sort_songuoi);
		addActor(btn_status);
		addActor(btn_createTable);
		addActor(btn_goTable);
		addActor(gameName);

		scrollPane = new ScrollPane(table);
		// Horizontal scrolling is off, so rows only scroll vertically. The 680-wide pane holds the
		// 670-wide rows, and its x is 480 - 340 + 65 = 205.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(680, 275);
		scrollPane.setPosition(480 - scrollPane.getWidth() / 2 + 65, 115);
		addActor(scrollPane);

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Rewrites the label only when the balance differs from the cached value; layout makes the
		// label measure the new text at once.
		if (BaseInfo.gI().mainInfo.money != moneyVip) {
			lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money)
					+ " Xu");
			lblXu.layout();
		}

		// The same check, applied to the chip balance.
		if (BaseInfo.gI().mainInfo.moneyFree != moneyFree) {
			lblChip.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree)
					+ " Chip");
			lblChip.layout();
		}
	}

	/**
	 * Rebuilds the list from scratch: clearing the table first means each call replaces all rows
	 * with one row per list entry, in list order.
	 */
	public void createScollPane(final ArrayList<TableItem> listTable) {
		table.clear();
		int size = listTable.size();
		for (int i = 0; i < size; i++) {

			try {

				// tableItem is final, so the click listener below captures this row's item.
				final TableItem tableItem = listTable.get(i);
				Group gr = new Group();
				MyImage bkg = new MyImage(room1);
				bkg.setWidth(670);
				bkg.addListener(new ClickListener() {

					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						// The selected table's limits are stored in BaseInfo before any balance
						// check, so they stay set even when a top-up prompt is shown instead.
						BaseInfo.gI().needMoney = tableItem.needMoney;
						BaseInfo.gI().maxUser = tableItem.maxUser;
						BaseInfo.gI().maxMoney = tableItem.maxMoney;
						// The id is narrowed to short; values above 32767 wrap.
						BaseInfo.gI().idTable = (short) tableItem.id;
						long money;
						// Room 2 checks the Xu balance and any other room checks the Chip balance,
						// matching the unit shown in the row labels.
						if (BaseInfo.gI().roomId == 2) {
							money = BaseInfo.gI().mainInfo.money;
						} else {
							money = BaseInfo.gI().mainInfo.moneyFree;
						}
						// An empty balance is checked before the entry minimum. It offers a card
						// top-up, while a shortfall below needMoney offers a top-up of that balance.
						if (BaseInfo.gI().checkHettien()) {

							screen.dialogConfirm
									.onShow("Bạn không còn xu. Bạn có muốn nạp xu không?",
											"", new ChildScrListener() {

												@Override
												public void onChildScrDismiss() {
													if (Res.onClickOk) {
														screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
													}
												}
											});

						} else if (money < BaseInfo.gI().needMoney) {
							// Example: needMoney 5000 in room 2 with 3000 Xu prompts for at least
							// 5000 Xu, as formatted by formatMoney.
							String typeM = BaseInfo.gI().roomId == 2 ? "  Xu" : "  Chip";
							screen.dialogConfirm
									.onShow("Bạn cần có ít nhất "
											+ BaseInfo.formatMoney(BaseInfo.gI().needMoney)
											+ typeM + " để vào bàn. Bạn muốn nạp thêm" + typeM + "?",
											"", new ChildScrListener() {

												@Override
												public void onChildScrDismiss() {
													if (Res.onClickOk) {
														// When isCharging equals 10, the platform in-app
														// purchase UI opens; otherwise the top-up dialog
														// opens on its IAP tab.
														if (BaseInfo.gI().isCharging != 10) {
                                                            screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
														} else {
															screen.game.ui.onShowInAppPurchase();
														}
													}
												}
											});

						} else {
							// Both numberPlayer and maxUser take the table's seat count before
							// joining.
							BaseInfo.gI().numberPlayer =BaseInfo.gI().maxUser= tableItem.maxUser;
							// For gameIDs 8, 2 and 5, an empty table is joined directly with -1L
							// as the last argument. An occupied one opens dialogRutTien with the
							// table's needMoney and maxMoney instead.
							if(	screen.game.gameID==8||screen.game.gameID==2||screen.game.gameID==5){
								if (tableItem.nUser == 0){
									SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, tableItem.id, "",-1L);
									screen.dialogWaitting.onShow();
								}
								else {
									screen.dialogRutTien.onShow(tableItem.needMoney, tableItem.maxMoney, 0, tableItem.id, 2,0,0);
								}
							}else{
								if( screen.game.gameID==3){
									// For gameID 3, joining is refused with a notice while
									// isPlayPKMN is set.
									if(BaseInfo.gI().isPlayPKMN) screen.dialogThongBao.onShow("Trong khi chơi game Poker Mini không thể chơi game Mậu Binh");
									else {
										screen.dialogWaitting.onShow();
										SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, tableItem.id, "",-1L);
									}
								}
								else {screen.dialogWaitting.onShow();
								SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, tableItem.id, "",-1L);}

							}


						}
					}
				});
				// Even indices (0, 2, 4) get room2 and odd ones keep room1, which gives striped
				// rows.
				if (i % 2 == 0) {
					bkg.setDrawable(room2);
				}
				bg_room_xu = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_room_xu"));
				bg_room_xu.setPosition(btn_playNow.getX(Align.center) - bg_room_xu.getWidth()/2,btn_playNow.getY(Align.top));
				Label lblTableName = new Label(" " + tableItem.id,
						ResourceManager.shared().lblFontNew18);
				lblTableName.setColor(Color.GOLD);
				// Overlay actors ignore touches so that clicks reach the background's listener
				// underneath.
				lblTableName.setTouchable(Touchable.disabled);
				lblTableName.setHeight(bkg.getHeight());
				lblTableName.setAlignment(Align.center);
				lblTableName.setWidth(160);
				// Columns are placed relative to the background's x. With the background at 0, the
				// name label covers 0 to 160, the stake label covers 160 to 330, and the seat
				// indicator starts at 330.
				lblTableName.setPosition(bkg.getX(), 0);
				String typeM;
				if (BaseInfo.gI().roomId == 2) {
					typeM = "  Xu";
				} else {
					typeM = "  Chip";
				}
				Label lblMucCuoc = new Label(
						BaseInfo.formatMoney(tableItem.money) + typeM,
						ResourceManager.shared().lblFontNew18);
				lblMucCuoc.setColor(Color.GOLD);
				lblMucCuoc.setTouchable(Touchable.disabled);
				lblMucCuoc.setHeight(bkg.getHeight());
                lblMucCuoc.setWidth(170);
				lblMucCuoc.setAlignment(Align.center);
				lblMucCuoc.setPosition(lblTableName.getX(Align.right), 0);

				Label lblMaxCuoc = new Label(
						BaseInfo.formatMoney(tableItem.needMoney)
								+ typeM,
						ResourceManager.shared().lblStyleTahoma18);
				lblMaxCuoc.setColor(Color.GOLD);
				lblMaxCuoc.setTouchable(Touchable.disabled);
				lblMaxCuoc.setHeight(bkg.getHeight());
                lblMaxCuoc.setAlignment(Align.center);
				lblMaxCuoc.setWidth(157);
				lblMaxCuoc.setPosition(lblMucCuoc.getX(Align.right), 0);

				Image player = new Image(
						new TextureRegion(ResourceManager.shared().atlasTuanTu
								.findRegion("img_numPlayer")));
				Label lblPlayer = new Label(tableItem.nUser + "/"
						+ tableItem.maxUser,
						ResourceManager.shared().lblStyleTahoma18);
				lblPlayer.setColor(Color.GOLD);
				lblPlayer.setTouchable(Touchable.disabled);
				lblPlayer.setWidth(180);
				lblPlayer.setHeight(bkg.getHeight());
				lblPlayer.setAlignment(Align.center);
				lblPlayer.setPosition(lblMucCuoc.getX(Align.right), 0);
				NumberPlayer status = new NumberPlayer(tableItem.nUser, tableItem.maxUser);
				status.setPosition(lblMucCuoc.getX(Align.right), 10);
				player.setPosition(lblMucCuoc.getX(Align.right) + 80, 5);
				Image khoa = new Image(ResourceManager.shared().atlasTuanTu.findRegion("lock"));
				khoa.setTouchable(Touchable.disabled);
				khoa.setPosition(580, 6);
				// The lock icon at x 580 shows for any nonzero lock value.
				if(tableItem.lock==0) khoa.setVisible(false);
				else khoa.setVisible(true);
				gr.addActor(bkg);
				gr.addActor(lblTableName);
				gr.addActor(lblMucCuoc);
				gr.addActor(status);
				gr.addActor(khoa);
				// A Group has no preferred size of its own, so sizing it to match the background
				// gives the Table cell its dimensions.
				gr.setSize(bkg.getWidth(), bkg.getHeight());
				table.add(gr);
				table.row();
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
	}

	@Override
	public void openStage() {
		super.openStage();
		// Runs after the parent's openStage, so the title matches the current gameID on each
		// entry.
		setGameName(screen.game.gameID);
	}

	/**
	 * Maps each known gameID to its title region in atlasTuanTu; unlisted IDs leave the image
	 * unchanged.
	 */
	private void setGameName(int gameID) {
		switch (gameID) {
		case 0:
			gameName.setDrawable(new TextureRegionDrawable(ResourceManager
					.shared().atlasTuanTu.findRegion("game_phom")));
			break;
		case 1:
			gameName.setDrawable(new TextureRegionDrawable(ResourceManager
					.shared().atlasTuanTu.findRegion("game_tlmn")));
			break;
		case 2:
			gameName.setDrawable(new TextureRegionDrawable(ResourceManager
					.shared().atlasTuanTu.findRegion("game_xito")));
			break;
		case 3:
			gameName.setDrawable(new TextureRegionDrawable(ResourceManager
					.shared().atlasTuanTu.findRegion("game_maubinh")));
			break;
		case 4:
			gameName.setDrawable(new TextureRegionDrawable(ResourceManager
					.shared().atlasTuanTu.findRegion("game_bacay")));
			break;
		case 5:
			gameName.setDrawable(new TextureRegionDrawable(ResourceManager
					.shared().atlasTuanTu.findRegion("game_lieng")));
			break;
		case 6:
			gameName.setDrawable(new TextureRegionDrawable(ResourceManager
					.shared().atlasTuanTu.findRegion("game_sam")));
			break;
		case 8:
			gameName.setDrawable(new TextureRegionDrawable(ResourceManager
					.shared().atlasTuanTu.findRegion("game_poker")));
			break;
		case 9:
			gameName.setDrawable(new TextureRegionDrawable(ResourceManager
					.shared().atlasTuanTu.findRegion("game_xocdia")));
			break;
			case 11:
				gameName.setDrawable(new TextureRegionDrawable(ResourceManager
						.shared().atlasTuanTu.findRegion("game_tlmnsolo")));
				break;
		case 13:
			gameName.setDrawable(new TextureRegionDrawable(ResourceManager
					.shared().atlasTuanTu.findRegion("game_chan")));
			break;

		}

	}

}
