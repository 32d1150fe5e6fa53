package com.sytalix.vn.component;

/**
 * libGDX's ClickListener with its callbacks declared for the project's InputEvent, which Stage
 * makes every input event be.
 */
public class ClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

	@Override
	public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
		clicked((InputEvent) event, x, y);
	}

	public void clicked(InputEvent event, float x, float y) {
	}

	@Override
	public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
		return touchDown((InputEvent) event, x, y, pointer, button);
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
		touchUp((InputEvent) event, x, y, pointer, button);
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
	}
}
