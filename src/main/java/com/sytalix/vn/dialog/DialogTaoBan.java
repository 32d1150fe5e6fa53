/*
 * A one-field form that creates a table with the typed bet. The text must pass checkNumber before
 * it is parsed as a long and sent.
 */
package com.sytalix.vn.dialog;

import com.sytalix.vn.MainGame;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;

/** Creates a table with the bet typed. */
public class DialogTaoBan extends DialogNhap {

	public DialogTaoBan(MainGame game) {
		super(game, "TẠO BÀN", "Mức cược");
	}

	@Override
	protected void onOk() {
		if (input(0).length() == 0 || !BaseInfo.gI().checkNumber(input(0))) {
			refuse("Nhập sai!");
		} else {
			SendData.onCreateTable(Long.parseLong(input(0)));
			sent();
		}
	}
}
