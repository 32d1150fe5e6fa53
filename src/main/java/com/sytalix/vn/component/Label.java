package com.sytalix.vn.component;

public class Label extends com.badlogic.gdx.scenes.scene2d.ui.Label {

	public Label(CharSequence text, LabelStyle style) {
		super(text, style);
	}
}
