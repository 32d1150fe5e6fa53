/*
 * Two checkboxes for sound and vibration. Each tap flips its flag in BaseInfo, saves it through
 * game.myPref and redraws both boxes. onShow redraws first so the boxes match the current flags
 * when the dialog opens.
 */
package com.sytalix.vn.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;

/** Sound and vibration switches, kept in BaseInfo and MyPref. */
public class DialogSetting extends BaseDialog {
	private final MyButton btnAmThanh, btnRung;

	public DialogSetting(final MainGame game) {
		super(game);
		Group panel = panel("CÀI ĐẶT", 500, 320);
		btnAmThanh = new MyButton("tick_box") {
			@Override
			public void precessClicked() {
				BaseInfo.gI().isAmThanh = !BaseInfo.gI().isAmThanh;
				game.myPref.putAmthanh(BaseInfo.gI().isAmThanh);
				refresh();
			}
		};
		btnRung = new MyButton("tick_box") {
			@Override
			public void precessClicked() {
				BaseInfo.gI().isRung = !BaseInfo.gI().isRung;
				game.myPref.putRung(BaseInfo.gI().isRung);
				refresh();
			}
		};
		btnAmThanh.setBounds(150, 200, 32, 32);
		btnRung.setBounds(150, 140, 32, 32);
		panel.addActor(btnAmThanh);
		panel.addActor(btnRung);
		// label() centres text across the panel; here the labels are left-aligned instead and
		// start 15 px right of the 32-wide boxes, at x 197. Both boxes share x, so btnAmThanh's
		// edge serves for both.
		for (Label text : new Label[]{label(panel, "Âm thanh", 205), label(panel, "Rung", 145)}) {
			text.setAlignment(Align.left);
			text.setX(btnAmThanh.getRight() + 15);
		}
		closeButton(panel, 30);
	}

	@Override
	public void onShow() {
		refresh();
		super.onShow();
	}

	private void refresh() {
		// "tick" is the checked image and "tick_box" the empty box.
		btnAmThanh.changeImage(BaseInfo.gI().isAmThanh ? "tick" : "tick_box");
		btnRung.changeImage(BaseInfo.gI().isRung ? "tick" : "tick_box");
	}
}
