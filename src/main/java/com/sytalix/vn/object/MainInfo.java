/*
 * Holds the signed-in player's profile and builds it from a binary stream in read(), which takes
 * each field in one fixed order: strings as DataInput UTF, win and loss totals as int, money
 * amounts as long, and the avatar id and VIP level as one byte each.
 */
package com.sytalix.vn.object;

import java.io.DataInputStream;
import java.io.IOException;

/** The signed-in player as the server describes it. */
public class MainInfo {
	public String nick = "";
	public String displayname = "";
	public long userID;
	public long money;
	public long moneyFree;
	public int idAvata;
	public String link_Avatar = "";
	public int tongvanthang;
	public int tongvanthua;
	/** "gameId-count,gameId-count,…" */
	public String soLanThang = "";
	public String soLanThua = "";
	public long soTienMax;
	public String phoneNumber = "";
	public String dangnhapgannhat = "";
	public int level_vip;

	/**
	 * The stream has no field tags, so these reads must keep this exact order and width; a stream
	 * that ends early throws EOFException partway through and returns nothing.
	 */
	public static MainInfo read(DataInputStream in) throws IOException {
		MainInfo info = new MainInfo();
		info.nick = in.readUTF();
		info.displayname = in.readUTF();
		info.userID = in.readLong();
		info.money = in.readLong();
		info.moneyFree = in.readLong();
		// readByte is signed, so a wire byte above 127 arrives negative, for example 200 becomes
		// -56; the same holds for level_vip.
		info.idAvata = in.readByte();
		info.link_Avatar = in.readUTF();
		info.tongvanthang = in.readInt();
		info.tongvanthua = in.readInt();
		info.soLanThang = in.readUTF();
		info.soLanThua = in.readUTF();
		info.soTienMax = in.readLong();
		info.phoneNumber = in.readUTF();
		info.dangnhapgannhat = in.readUTF();
		info.level_vip = in.readByte();
		return info;
	}
}
