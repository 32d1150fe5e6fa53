/*
 * Turns server messages into client state. Once initConnect registers this object with
 * NetworkUtil, each Message reaches onMessage, which hands it to handle on the render thread.
 * handle reads each payload with a DataInputStream and writes the values into BaseInfo, Res and
 * MainGame, then refreshes the MainScreen stages and dialogs. Commands with no case are ignored.
 * An IOException from a short payload is only printed, and the values read before it stay written.
 */
package com.sytalix.vn.clientservice;

import com.badlogic.gdx.Gdx;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.network.Cmd;
import com.sytalix.vn.network.Message;
import com.sytalix.vn.network.NetworkUtil;
import com.sytalix.vn.object.MainInfo;
import com.sytalix.vn.object.SMS9029;
import com.sytalix.vn.object.TableItem;
import com.sytalix.vn.object.TyGia;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/** Handles each message of the game server on the render thread. */
public class ListernerServer {
	private final MainGame game;

	public ListernerServer(MainGame game) {
		this.game = game;
	}

	public void initConnect() {
		NetworkUtil.GI().listener = this;
	}

	/**
	 * Called on the network thread. The settings are taken at once, before the connection counts
	 * as made, so the screens built next see them; the rest waits for the render thread.
	 */
	public void onMessage(final Message m) {
		if (m.command == Cmd.SETTINGS) {
			run(m);
			return;
		}
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				ListernerServer.this.run(m);
			}
		});
	}

	private void run(Message m) {
		try {
			handle(m);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void handle(Message m) throws IOException {
		// Within each case the order of the reads is the message layout, so reordering or skipping
		// one read misreads every field after it.
		DataInputStream in = m.reader();
		BaseInfo info = BaseInfo.gI();
		MainScreen screen = game.mainScreen;
		switch (m.command) {
			case Cmd.SETTINGS:
				readSettings(in, info);
				break;
			case Cmd.PHONE:
				Res.TXT_PhoneNumber = in.readUTF();
				break;
			case Cmd.NOTICE:
				screen.dialogWaitting.onHide();
				screen.dialogThongBao.onShow(in.readUTF());
				break;
			case Cmd.LOGIN_OK:
				info.mainInfo = MainInfo.read(in);
				info.allMess = readTexts(in);
				info.allEvent = readTexts(in);
				info.soTinNhan = in.readInt();
				info.isDoiThuong = in.readByte();
				// The login type is stored only here, after the server has accepted the login.
				game.myPref.putTypeLogin(screen.loginStage.typeLogin);
				screen.menuStage.initInfoPlayer();
				screen.roomStage.initInfoPlayer();
				screen.vipFreeStage.initInfoPlayer();
				screen.dialogWaitting.onHide();
				screen.setStage(MainScreen.StateGame.MENU);
				break;
			case Cmd.REGISTER:
				// This message carries no payload: the new account is saved and then used to log
				// in.
				screen.loginStage.SaveAcc();
				screen.loginStage.Login();
				break;
			case Cmd.ROOM_LIST:
				game.gameID = in.readByte();
				info.roomId = in.readInt();
				ArrayList<TableItem> tables = new ArrayList<TableItem>();
				for (int i = in.readShort(); i > 0; i--) {
					tables.add(TableItem.read(in));
				}
				sortTables(tables, info);
				screen.roomStage.createScollPane(tables);
				screen.dialogWaitting.onHide();
				// A refresh that arrives while the room list is shown only rebuilds the list,
				// without switching stage again.
				if (screen.stateGame != MainScreen.StateGame.ROOM) {
					screen.setStage(MainScreen.StateGame.ROOM);
				}
				break;
			case Cmd.MONEY:
				// Only the balances change here; no screen is refreshed.
				info.mainInfo.money = in.readLong();
				info.mainInfo.moneyFree = in.readLong();
				break;
			case Cmd.XU_TO_NICK:
				info.mainInfo.money = in.readLong();
				info.mainInfo.moneyFree = in.readLong();
				// An open transfer dialog is reopened on its transfer tab so that it shows the new
				// balances.
				if (screen.dialogNapTien.isShowing) {
					screen.dialogNapTien.onShow(GroupNapTien2.TAB_CHUYENXU);
				}
				screen.dialogThongBao.onShow(in.readUTF());
				break;
			case Cmd.GIFT_INFO:
				// Three lists of rows of three texts each, matching the layouts described on
				// BaseInfo's gift fields.
				info.giftPhanQua = readRows(in, 3);
				info.giftTheCao = readRows(in, 3);
				info.arrayGiftHistory = readRows(in, 3);
				screen.dialogWaitting.onHide();
				screen.dialogDoiThuong.onShow();
				break;
			case Cmd.TOP:
				StringBuilder top = new StringBuilder("BẢNG XẾP HẠNG");
				for (int i = 1, n = in.readShort(); i <= n; i++) {
					// Java evaluates this chain left to right, so each entry's name is read before
					// its amount. An entry with 1500000 becomes a line such as 1. name: 1.500.000
					// Xu.
					top.append('\n').append(i).append(". ").append(in.readUTF()).append(": ").append(BaseInfo.formatMoney(in.readLong())).append(" Xu");
				}
				screen.dialogWaitting.onHide();
				screen.dialogThongBao.onShow(top.toString());
				break;
			case Cmd.PROFILE:
				info.mainInfo.displayname = in.readUTF();
				info.mainInfo.idAvata = in.readByte();
				screen.menuStage.initInfoPlayer();
				screen.roomStage.initInfoPlayer();
				screen.vipFreeStage.initInfoPlayer();
				if (screen.dialogThongTin.isShowing) {
					screen.dialogThongTin.onShow(info.mainInfo);
				}
				break;
		}
	}

	private void readSettings(DataInputStream in, BaseInfo info) throws IOException {
		// The layout is six flags, the charging int, the transfer limit, the fan page and its id,
		// the notice, the rates, four SMS lists, then the product ids.
		BaseInfo.statusHideThanhToan = in.readBoolean();
		info.chargingStatus = in.readBoolean();
		info.smsStatus = in.readBoolean();
		info.isHide9029 = in.readBoolean();
		info.isHideXuToNick = in.readBoolean();
		info.inAppStatus = in.readBoolean();
		info.isCharging = in.readInt();
		Res.MAX_MONEY_TRANFER = in.readLong();
		game.myPref.putFBfanpage(in.readUTF(), in.readUTF());
		Res.TXT_Noti = in.readUTF();
		info.list_tygia.clear();
		for (int i = in.readShort(); i > 0; i--) {
			info.list_tygia.add(TyGia.read(in));
		}
		readSms(in, info.listSms);
		// These lists are cleared and refilled in place, so code holding them sees the new
		// entries. listProductIDs is replaced by a new list instead.
		readSms(in, game.listSms9029_viettel);
		readSms(in, game.listSms9029_mobi);
		readSms(in, game.listSms9029_vina);
		game.listProductIDs = readTexts(in);
	}

	private static void readSms(DataInputStream in, ArrayList<SMS9029> list) throws IOException {
		list.clear();
		// A count of zero or below gives an empty result, and the same holds in readTexts and
		// readRows.
		for (int i = in.readShort(); i > 0; i--) {
			list.add(SMS9029.read(in));
		}
	}

	private static ArrayList<String> readTexts(DataInputStream in) throws IOException {
		ArrayList<String> texts = new ArrayList<String>();
		for (int i = in.readShort(); i > 0; i--) {
			texts.add(in.readUTF());
		}
		return texts;
	}

	private static ArrayList<String[]> readRows(DataInputStream in, int columns) throws IOException {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		for (int i = in.readShort(); i > 0; i--) {
			String[] row = new String[columns];
			for (int c = 0; c < columns; c++) {
				row[c] = in.readUTF();
			}
			rows.add(row);
		}
		return rows;
	}

	/** By type_sort (1 table, 2 bet, 3 players), descending where that key's flag says so. */
	static void sortTables(ArrayList<TableItem> tables, final BaseInfo info) {
		// Any other type_sort, such as 0, keeps the order the server sent.
		if (info.type_sort < 1 || info.type_sort > 3) {
			return;
		}
		// Type 1 pairs with the bancuoc flag and type 2 with the muccuoc flag. For example, type 2
		// with its flag set orders bets of 100, 500 and 200 as 500, 200, 100. Collections.sort is
		// stable, so equal keys keep the server's order.
		final boolean descending = info.type_sort == 1 ? info.sort_giam_dan_bancuoc
				: info.type_sort == 2 ? info.sort_giam_dan_muccuoc : info.sort_giam_dan_nguoichoi;
		Collections.sort(tables, new Comparator<TableItem>() {
			@Override
			public int compare(TableItem a, TableItem b) {
				int order = info.type_sort == 1 ? Integer.compare(a.id, b.id)
						: info.type_sort == 2 ? Long.compare(a.money, b.money) : Integer.compare(a.nUser, b.nUser);
				return descending ? -order : order;
			}
		});
	}
}
