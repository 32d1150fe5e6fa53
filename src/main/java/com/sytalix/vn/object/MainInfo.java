package com.sytalix.vn.object;

import java.io.DataInputStream;
import java.io.DataOutputStream;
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

	public void write(DataOutputStream out) throws IOException {
		out.writeUTF(nick);
		out.writeUTF(displayname);
		out.writeLong(userID);
		out.writeLong(money);
		out.writeLong(moneyFree);
		out.writeByte(idAvata);
		out.writeUTF(link_Avatar);
		out.writeInt(tongvanthang);
		out.writeInt(tongvanthua);
		out.writeUTF(soLanThang);
		out.writeUTF(soLanThua);
		out.writeLong(soTienMax);
		out.writeUTF(phoneNumber);
		out.writeUTF(dangnhapgannhat);
		out.writeByte(level_vip);
	}

	public static MainInfo read(DataInputStream in) throws IOException {
		MainInfo info = new MainInfo();
		info.nick = in.readUTF();
		info.displayname = in.readUTF();
		info.userID = in.readLong();
		info.money = in.readLong();
		info.moneyFree = in.readLong();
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
