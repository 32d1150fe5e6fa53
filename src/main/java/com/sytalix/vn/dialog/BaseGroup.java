package com.sytalix.vn.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sytalix.vn.MainGame;

/** The body of a dialog: initGroup() builds it, then it is centred in its dialog. */
public abstract class BaseGroup extends Group {
	public MainGame mainGame;
	public BaseDialog dialog;

	public BaseGroup(MainGame mainGame, BaseDialog dialog) {
		this.mainGame = mainGame;
		this.dialog = dialog;
		initGroup();
		dialog.group = this;
		dialog.addActor(this);
		setPosition(480 - getWidth() / 2, 270 - getHeight() / 2);
	}

	public abstract void initGroup();
}
