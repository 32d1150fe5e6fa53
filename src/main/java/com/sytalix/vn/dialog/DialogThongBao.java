package com.sytalix.vn.dialog;

import com.sytalix.vn.MainGame;
import com.sytalix.vn.controller.ChildScrListener;

/** The notice dialog: GroupThongBao's text, or its contact lines. */
public class DialogThongBao extends BaseDialog {
	private final GroupThongBao body;

	public DialogThongBao(MainGame game) {
		super(game);
		body = new GroupThongBao(game, this);
		hideOnBackdrop = false;
	}

	public void onShow(String text) {
		onShow(text, null);
	}

	/** clickOK runs when OK closes the notice. */
	public void onShow(String text, ChildScrListener clickOK) {
		body.clickOK = clickOK;
		body.show(text);
		onShow();
	}

	public void onShow(String hotline, String mailDoiThuong, String mailNapTien) {
		body.clickOK = null;
		body.show(hotline, mailDoiThuong, mailNapTien);
		onShow();
	}
}
