/*
 * A yes/no dialog shared by many callers. onShow sets the text, the title and a listener. Either
 * button stores the answer in the static Res.onClickOk, hides the dialog and then calls the
 * listener, which reads that flag to learn which button was pressed.
 */
package com.sytalix.vn.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.statics.Res;

/** Asks a question: OK and Cancel set Res.onClickOk, close the dialog, then tell the listener. */
public class DialogConfirm extends BaseDialog {
	private final Label lblText;
	private ChildScrListener listener;

	public DialogConfirm(MainGame game) {
		super(game);
		Group panel = panel("", 600, 300);
		lblText = label(panel, "", 150);
		MyButton btnOk = new MyButton("Đồng ý", "btn_default", -1, FontManager.getInstance().font_notoSans20) {
			@Override
			public void precessClicked() {
				close(true);
			}
		};
		MyButton btnCancel = new MyButton("Hủy", "btn_default", -1, FontManager.getInstance().font_notoSans20) {
			@Override
			public void precessClicked() {
				close(false);
			}
		};
		btnOk.setPosition(panel.getWidth() / 2 - btnOk.getWidth() - 20, 40);
		btnCancel.setPosition(panel.getWidth() / 2 + 20, 40);
		panel.addActor(btnOk);
		panel.addActor(btnCancel);
	}

	private void close(boolean ok) {
		// The flag must be set before the listener runs, because listeners such as the
		// gift-exchange and SMS confirmations read Res.onClickOk inside onChildScrDismiss.
		Res.onClickOk = ok;
		onHide();
		if (listener != null) {
			listener.onChildScrDismiss();
		}
	}

	/**
	 * The listener is replaced on every show, and a null listener means closing only hides the
	 * dialog.
	 */
	public void onShow(String text, String title, ChildScrListener listener) {
		lblText.setText(text);
		// An empty title falls back to "XÁC NHẬN". The title must not be null, since length() is
		// called on it.
		lblTitle.setText(title.length() > 0 ? title : "XÁC NHẬN");
		this.listener = listener;
		onShow();
	}
}
