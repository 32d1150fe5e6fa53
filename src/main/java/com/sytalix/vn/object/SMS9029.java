package com.sytalix.vn.object;

import java.io.DataInputStream;
import java.io.IOException;

/** One SMS top-up: name is the fee as digits, money the Xu it gives, sent as syntax to port. */
public class SMS9029 {
	public String name;
	public long money;
	public String syntax;
	public int port;

	public static SMS9029 read(DataInputStream in) throws IOException {
		SMS9029 s = new SMS9029();
		s.name = in.readUTF();
		s.money = in.readLong();
		s.syntax = in.readUTF();
		s.port = in.readInt();
		return s;
	}
}
