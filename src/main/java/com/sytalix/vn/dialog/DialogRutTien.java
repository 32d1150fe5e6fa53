/*
 * A buy-in form for joining a table. onShow stores the table id and the allowed range and displays
 * that range. OK accepts only a number within min to max inclusive, then sends the join with the
 * player's nick, an empty table password and the amount.
 */
package com.sytalix.vn.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;

/** The buy-in of a table: an amount between the table's minimum and maximum, then the join. */
public class DialogRutTien extends DialogNhap {
	private final Label lblRange;
	private long min, max;
	private int tableId;

	public DialogRutTien(MainGame game) {
		super(game, "MANG TIỀN VÀO BÀN", "Số tiền");
		lblRange = label(panel, "", 80);
	}

	/**
	 * Only min, max and tableId are kept; the other arguments are ignored.
	 */
	public void onShow(long min, long max, int unused, int tableId, int unused2, int unused3, int unused4) {
		this.min = min;
		this.max = max;
		this.tableId = tableId;
		lblRange.setText("Từ " + BaseInfo.formatMoney(min) + " đến " + BaseInfo.formatMoney(max));
		onShow();
	}

	@Override
	protected void onOk() {
		String text = input(0);
		// Empty or non-numeric input becomes -1, which fails the range check whenever min is zero
		// or more. With min 1000 and max 5000, "3000" joins while "abc" and "6000" are refused.
		long amount = text.length() > 0 && BaseInfo.gI().checkNumber(text) ? Long.parseLong(text) : -1;
		if (amount < min || amount > max) {
			refuse("Số tiền phải từ " + BaseInfo.formatMoney(min) + " đến " + BaseInfo.formatMoney(max));
		} else {
			SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, tableId, "", amount);
			sent();
		}
	}
}
