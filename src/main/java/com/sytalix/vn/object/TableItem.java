package com.sytalix.vn.object;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** One table of the room list. */
public class TableItem {
	public int id;
	public long money;
	public long needMoney;
	public long maxMoney;
	public int nUser;
	public int maxUser;
	public int lock;

	public void write(DataOutputStream out) throws IOException {
		out.writeInt(id);
		out.writeLong(money);
		out.writeLong(needMoney);
		out.writeLong(maxMoney);
		out.writeByte(nUser);
		out.writeByte(maxUser);
		out.writeByte(lock);
	}

	public static TableItem read(DataInputStream in) throws IOException {
		TableItem t = new TableItem();
		t.id = in.readInt();
		t.money = in.readLong();
		t.needMoney = in.readLong();
		t.maxMoney = in.readLong();
		t.nUser = in.readByte();
		t.maxUser = in.readByte();
		t.lock = in.readByte();
		return t;
	}
}
