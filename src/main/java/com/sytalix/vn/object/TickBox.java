/*
 * Draws a checkbox with a text label beside it. A tap on the box flips isCheck and shows or hides
 * the tick image to match, while a tap on the label only calls onClickLabel(), which is empty here
 * and which subclasses can override.
 */
package com.sytalix.vn.object;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.items.MyImage;

/** A box that a tap ticks and unticks, and a label that runs onClickLabel(). */
public class TickBox extends Group {
	public boolean isCheck;
	private final MyImage tick = new MyImage("tick");

	public TickBox(boolean checked, String text) {
		isCheck = checked;
		MyImage box = new MyImage("tick_box");
		tick.setVisible(checked);
		// The tick is added after the box and so lies above it; if it took touches, taps on the
		// box would land on the tick and the toggle would not run.
		tick.setTouchable(Touchable.disabled);
		Label label = new Label(text, ResourceManager.shared().lblFontNew18);
		// The label starts 8 px right of the box and is centred on the box's height.
		label.setPosition(box.getWidth() + 8, box.getHeight() / 2 - label.getHeight() / 2);
		box.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				isCheck = !isCheck;
				tick.setVisible(isCheck);
			}
		});
		label.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				onClickLabel();
			}
		});
		addActor(box);
		addActor(tick);
		addActor(label);
		// The width runs to the label's right edge, so the group covers the box and its text.
		setSize(label.getRight(), box.getHeight());
	}

	public void onClickLabel() {
	}
}
