package com.sytalix.vn.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.items.MyImage;

/**
 * A modal dialog over the whole 960x540 screen: a dimmed backdrop that takes every touch, and a
 * body centred on it.
 */
public class BaseDialog extends Group {
	public boolean isShowing;
	public MainGame game;
	/** The body, where a BaseGroup builds it. */
	public BaseGroup group;
	/** The title of the panel that panel() made. */
	protected Label lblTitle;
	/** A body with no close control of its own closes with a tap beside it. */
	public boolean hideOnBackdrop = true;

	public BaseDialog(MainGame game) {
		this.game = game;
		setSize(960, 540);
		MyImage dim = new MyImage("dim");
		dim.setSize(960, 540);
		addActor(dim);
		// Every touch on the dialog, its body included, stops here and never reaches the stage.
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (group != null && hideOnBackdrop && event.getTarget() == dim) {
					onHide();
				}
				return true;
			}
		});
		setVisible(false);
	}

	public void onShow() {
		isShowing = true;
		setVisible(true);
		toFront();
	}

	public void onHide() {
		isShowing = false;
		setVisible(false);
		// A hidden field must not keep the keys from the stage below.
		if (getStage() != null) {
			getStage().unfocus(this);
		}
		if (game.mainScreen != null) {
			game.mainScreen.keyboard.hide();
		}
	}

	/** A panel of w x h centred on the screen, with a title at its top. */
	protected Group panel(String title, float w, float h) {
		Group panel = new Group();
		Image bkg = new Image(ResourceManager.shared().bkg_alert);
		bkg.setSize(w, h);
		panel.addActor(bkg);
		panel.setBounds(480 - w / 2, 270 - h / 2, w, h);
		lblTitle = new Label(title, FontManager.getInstance().lblStyleNotoSans22(ResourceManager.shared().colorFontNew));
		lblTitle.setWidth(w);
		lblTitle.setAlignment(Align.center);
		lblTitle.setPosition(0, h - lblTitle.getHeight() - 20);
		panel.addActor(lblTitle);
		addActor(panel);
		return panel;
	}

	/** The panel's "Đóng" button, centred at y, which closes the dialog. */
	protected void closeButton(Group panel, float y) {
		MyButton btnClose = new MyButton("Đóng", "btn_default", -1, FontManager.getInstance().font_notoSans20) {
			@Override
			public void precessClicked() {
				onHide();
			}
		};
		btnClose.setPosition(panel.getWidth() / 2 - btnClose.getWidth() / 2, y);
		panel.addActor(btnClose);
	}

	protected MyTextField field(Group panel, String hint, float y) {
		MyTextField field = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		field.setMessageText(hint);
		field.setSize(330, 45);
		field.setPosition(panel.getWidth() / 2 - 165, y);
		panel.addActor(field);
		return field;
	}

	protected Label label(Group panel, String text, float y) {
		Label label = new Label(text, ResourceManager.shared().lblFontNew18);
		label.setWidth(panel.getWidth() - 60);
		label.setWrap(true);
		label.setAlignment(Align.center);
		label.setPosition(30, y);
		label.setColor(Color.WHITE);
		label.setTouchable(Touchable.disabled);
		panel.addActor(label);
		return label;
	}
}
