package com.sytalix.vn.dialog;

import com.sytalix.vn.MainGame;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;

/** The top-up dialog, GroupNapTien2, opened on one of its tabs. */
public class DialogNapTien extends BaseDialog {

	public DialogNapTien(MainGame game) {
		super(game);
		new GroupNapTien2(game, this);
		hideOnBackdrop = false;
	}

	public void onShow(int tab) {
		((GroupNapTien2) group).onShowDialog(tab);
		onShow();
	}
}
