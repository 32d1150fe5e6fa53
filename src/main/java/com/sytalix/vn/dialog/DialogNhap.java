package com.sytalix.vn.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.controller.FontManager;

/** A form of text fields with OK, which runs onOk(), and Cancel, which closes it. */
public abstract class DialogNhap extends BaseDialog {
	protected final Group panel;
	protected final MyTextField[] fields;

	public DialogNhap(MainGame game, String title, String... hints) {
		super(game);
		panel = panel(title, 560, 220 + 60 * hints.length);
		fields = new MyTextField[hints.length];
		for (int i = 0; i < hints.length; i++) {
			fields[i] = field(panel, hints[i], panel.getHeight() - 140 - 60 * i);
		}
		MyButton btnOk = new MyButton("Đồng ý", "btn_default", -1, FontManager.getInstance().font_notoSans20) {
			@Override
			public void precessClicked() {
				onOk();
			}
		};
		MyButton btnCancel = new MyButton("Hủy", "btn_default", -1, FontManager.getInstance().font_notoSans20) {
			@Override
			public void precessClicked() {
				onHide();
			}
		};
		btnOk.setPosition(panel.getWidth() / 2 - btnOk.getWidth() - 20, 30);
		btnCancel.setPosition(panel.getWidth() / 2 + 20, 30);
		panel.addActor(btnOk);
		panel.addActor(btnCancel);
	}

	@Override
	public void onShow() {
		for (MyTextField field : fields) {
			field.setText("");
		}
		super.onShow();
	}

	protected String input(int i) {
		return fields[i].getText().trim();
	}

	/** Shows the notice text over the form. */
	protected void refuse(String text) {
		game.mainScreen.dialogThongBao.onShow(text);
	}

	/** Closes the form and waits for the server's answer to what was sent. */
	protected void sent() {
		onHide();
		game.mainScreen.dialogWaitting.onShow();
	}

	protected abstract void onOk();
}
