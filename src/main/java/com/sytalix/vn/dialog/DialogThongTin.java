package com.sytalix.vn.dialog;

import com.sytalix.vn.MainGame;
import com.sytalix.vn.object.MainInfo;

/** The profile dialog, GroupThongTin. */
public class DialogThongTin extends BaseDialog {
	private final GroupThongTin body;

	public DialogThongTin(MainGame game) {
		super(game);
		body = new GroupThongTin(game, this);
	}

	public void onShow(MainInfo info) {
		body.onShow(info);
		onShow();
	}
}
