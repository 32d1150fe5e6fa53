package com.sytalix.vn.object;

import java.io.DataInputStream;
import java.io.IOException;

/** One row of the card rates: card value in VNĐ, the Xu it gives and the bonus Xu. */
public class TyGia {
	public long menhgia;
	public long xu;
	public long khuyenmai;

	public static TyGia read(DataInputStream in) throws IOException {
		TyGia t = new TyGia();
		t.menhgia = in.readLong();
		t.xu = in.readLong();
		t.khuyenmai = in.readLong();
		return t;
	}
}
