package com.sytalix.vn.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.controller.ChildScrListener;

import java.util.ArrayList;

/**
 * The desktop's keyboard: the field shown takes the real keyboard. Enter moves to the next field
 * of its list; on the last one, or a touch outside the fields, the keyboard hides and the
 * listener is told.
 */
public class Keyboard {
	private MyTextField textField;
	private ArrayList<MyTextField> list;
	private ChildScrListener listener;
	private boolean show;

	private final InputListener outside = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			if (show && !(event.getTarget() instanceof MyTextField)) {
				dismiss();
			}
			return false;
		}
	};

	private final TextField.TextFieldListener enter = new TextField.TextFieldListener() {
		@Override
		public void keyTyped(TextField field, char c) {
			if (c == '\r' || c == '\n') {
				if (list != null && textField.index + 1 < list.size()) {
					focus(list.get(textField.index + 1));
				} else {
					dismiss();
				}
			}
		}
	};

	/** The real keyboard needs nothing added. */
	public void onAddKeyBoard() {
	}

	public void onSetTextField(MyTextField field, boolean unused, String hint) {
		textField = field;
	}

	public void onShow(String action, boolean isDone, Group group, boolean unused, ChildScrListener listener) {
		onShow(action, isDone, group, unused, listener, null);
	}

	public void onShow(String action, boolean isDone, Group group, int type, ChildScrListener listener) {
		onShow(action, isDone, group, true, listener, null);
	}

	public void onShow(String action, boolean isDone, Group group, boolean unused, ChildScrListener listener, ArrayList<MyTextField> list) {
		this.list = list;
		this.listener = listener;
		show = true;
		MainGame.isShowKeyboard = true;
		focus(textField);
	}

	private void focus(MyTextField field) {
		textField = field;
		Stage stage = field.getStage();
		if (stage.getKeyboardFocus() != field) {
			// A tap places the cursor itself; a field reached otherwise types after its text.
			field.setCursorPosition(field.getText().length());
		}
		stage.setKeyboardFocus(field);
		stage.getRoot().removeCaptureListener(outside);
		stage.getRoot().addCaptureListener(outside);
		field.setTextFieldListener(enter);
	}

	private void dismiss() {
		hide();
		if (listener != null) {
			listener.onChildScrDismiss();
		}
	}

	public void hide() {
		show = false;
		MainGame.isShowKeyboard = false;
		if (textField != null && textField.getStage() != null) {
			textField.getStage().setKeyboardFocus(null);
		}
	}

	public boolean isShow() {
		return show;
	}
}
