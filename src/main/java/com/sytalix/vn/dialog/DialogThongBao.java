package com.sytalix.vn.dialog;

import com.sytalix.vn.MainGame;
import com.sytalix.vn.controller.ChildScrListener;

/** The notice dialog: GroupThongBao's text, or its contact lines. */
public class DialogThongBao extends BaseDialog {

	public DialogThongBao(MainGame game) {
		super(game);
		new GroupThongBao(game, this);
		hideOnBackdrop = false;
	}

	public void onShow(String text) {
		onShow(text, null);
	}

	/** clickOK runs when OK closes the notice. */
	public void onShow(String text, ChildScrListener clickOK) {
		((GroupThongBao) group).clickOK = clickOK;
		((GroupThongBao) group).show(text);
		onShow();
	}
}
