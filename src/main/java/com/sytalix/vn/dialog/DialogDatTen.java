/*
 * A one-field form that sends a new display name, refusing an empty or all-space entry.
 */
package com.sytalix.vn.dialog;

import com.sytalix.vn.MainGame;
import com.sytalix.vn.clientservice.SendData;

/** Sends a new display name. */
public class DialogDatTen extends DialogNhap {

	public DialogDatTen(MainGame game) {
		super(game, "ĐỔI TÊN", "Tên hiển thị mới");
	}

	@Override
	protected void onOk() {
		if (input(0).length() == 0) {
			refuse("Bạn chưa nhập tên hiển thị");
		} else {
			SendData.onRename(input(0));
			sent();
		}
	}
}
