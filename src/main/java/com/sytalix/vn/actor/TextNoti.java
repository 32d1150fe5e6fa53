/*
 * Scrolls the current notice at 60 pixels a second. It restarts from the right edge whenever
 * Res.TXT_Noti changes or the text has fully left on the left. For a 500-wide box and 300-wide
 * text, one pass takes (500 + 300) / 60, about 13 seconds.
 */
package com.sytalix.vn.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.stagegame.VipFreeStage;
import com.sytalix.vn.statics.Res;

/** The lobby's notice line: the server's notice text scrolls right to left inside bgNoti. */
public class TextNoti extends Group {
	private static final float SPEED = 60;
	private final Label label = new Label("", ResourceManager.shared().lblFontNew18);

	public TextNoti(VipFreeStage stage) {
		setSize(stage.bgNoti.getWidth() - 140, label.getPrefHeight());
		setTouchable(Touchable.disabled);
		addActor(label);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!label.getText().toString().equals(Res.TXT_Noti)) {
			label.setText(Res.TXT_Noti);
			label.setSize(label.getPrefWidth(), label.getPrefHeight());
			label.setX(getWidth());
		}
		label.setX(label.getX() - SPEED * delta);
		if (label.getRight() < 0) {
			label.setX(getWidth());
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Flushing before clipping keeps earlier drawing unclipped, and flushing again before
		// clipEnd makes sure the label's draws are clipped.
		batch.flush();
		if (clipBegin()) {
			super.draw(batch, parentAlpha);
			batch.flush();
			clipEnd();
		}
	}
}
