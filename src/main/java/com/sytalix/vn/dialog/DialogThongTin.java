/*
 * Builds GroupThongTin as its body. onShow passes the MainInfo to that body before the dialog
 * becomes visible.
 */
package com.sytalix.vn.dialog;

import com.sytalix.vn.MainGame;
import com.sytalix.vn.object.MainInfo;

/** The profile dialog, GroupThongTin. */
public class DialogThongTin extends BaseDialog {

	public DialogThongTin(MainGame game) {
		super(game);
		new GroupThongTin(game, this);
	}

	public void onShow(MainInfo info) {
		((GroupThongTin) group).onShow(info);
		onShow();
	}
}
