/*
 * Describes one table of the room list and decodes it from a stream: id as int, three money
 * amounts as longs, then player count, capacity and lock as one signed byte each.
 */
package com.sytalix.vn.object;

import java.io.DataInputStream;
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
