package com.sytalix.vn.dialog;

import com.sytalix.vn.MainGame;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;

/** The top-up dialog, GroupNapTien2, opened on one of its tabs. */
public class DialogNapTien extends BaseDialog {
	private final GroupNapTien2 body;

	public DialogNapTien(MainGame game) {
		super(game);
		body = new GroupNapTien2(game, this);
		hideOnBackdrop = false;
	}

	public void onShow(int tab) {
		body.onShowDialog(tab);
		onShow();
	}
}
