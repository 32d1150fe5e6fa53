package com.sytalix.vn.object;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.screens.MainScreen;

/** The lobby's top-players button: asks the server for the ranking, which then shows. */
public class TopButton extends MyButton {
	private final MainScreen screen;

	public TopButton(MainScreen screen) {
		super("TOP", "btn_top", -1, FontManager.getInstance().font_notoSans20);
		this.screen = screen;
	}

	@Override
	public void precessClicked() {
		screen.dialogWaitting.onShow();
		SendData.onGetTop();
	}
}
