package com.sytalix.vn.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.object.BauCuaHistory;
import com.sytalix.vn.object.MainInfo;
import com.sytalix.vn.object.SMS9029;
import com.sytalix.vn.object.TyGia;

import java.math.BigInteger;
import java.util.ArrayList;

/** What the client knows of the player, the server's settings and the lobby's state. */
public class BaseInfo {
	private static BaseInfo instance;

	public static boolean isLoginFB;
	/** true when the server shows payments. */
	public static boolean statusHideThanhToan;

	public MainGame game;
	public MainInfo mainInfo = new MainInfo();
	public String username = "", pass = "";
	public boolean isInternet = true;
	public boolean isRung, isAmThanh;

	public boolean sort_giam_dan_muccuoc, sort_giam_dan_bancuoc, sort_giam_dan_nguoichoi;
	/** 1 by table, 2 by bet, 3 by players; 0 as the server sends them. */
	public int type_sort;
	public long needMoney, maxMoney;
	public int maxUser, numberPlayer;
	public short idTable;
	public int roomId;
	public int isCharging;
	public boolean isPlayPKMN;

	public ArrayList<String> allMess = new ArrayList<String>();
	public ArrayList<String> allEvent = new ArrayList<String>();
	public int soTinNhan;
	/** Gifts as {id, name, price in Xu}. */
	public ArrayList<String[]> giftPhanQua = new ArrayList<String[]>();
	public ArrayList<String[]> giftTheCao = new ArrayList<String[]>();
	public int isDoiThuong;
	public boolean isInvite;
	public String theDuKien = "";
	/** Exchanged gifts as {name, status, date}. */
	public ArrayList<String[]> arrayGiftHistory = new ArrayList<String[]>();
	public ArrayList<BauCuaHistory> historyBauCua = new ArrayList<BauCuaHistory>();
	public int roomIdBauCua;

	public ArrayList<TyGia> list_tygia = new ArrayList<TyGia>();
	public ArrayList<SMS9029> listSms = new ArrayList<SMS9029>();
	public boolean smsStatus, isHide9029, chargingStatus, inAppStatus, isHideXuToNick;

	public static BaseInfo gI() {
		if (instance == null) {
			instance = new BaseInfo();
		}
		return instance;
	}

	/** 1234567 gives "1.234.567". */
	public static String formatMoney(long money) {
		return String.format("%,d", money).replace(',', '.');
	}

	/** Cuts text after length characters and marks the cut with "...". */
	public static String formatString(String text, int length) {
		return text.length() > length ? text.substring(0, length) + "..." : text;
	}

	public static boolean getStatusHideThanhToan() {
		return statusHideThanhToan;
	}

	/** Digits that a long holds; the empty text passes too. */
	public boolean checkNumber(String text) {
		return text.matches("[0-9]*") && (text.isEmpty() || new BigInteger(text).bitLength() < 64);
	}

	public boolean checkHettien() {
		return mainInfo.money <= 0 && mainInfo.moneyFree <= 0;
	}

	public void startClickButtonAudio() {
		if (isAmThanh) {
			game.manager.get(MainGame.CLICK, Sound.class).play();
		}
	}

	public void Vibrate() {
		if (isRung) {
			Gdx.input.vibrate(200);
		}
	}
}
