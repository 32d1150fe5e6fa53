package com.sytalix.vn.component;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Stage extends com.badlogic.gdx.scenes.scene2d.Stage {

	static {
		// libGDX's Stage takes its input events from this pool, so they reach the project's
		// listeners as component.InputEvent.
		Pools.set(com.badlogic.gdx.scenes.scene2d.InputEvent.class, new Pool<com.badlogic.gdx.scenes.scene2d.InputEvent>() {
			@Override
			protected com.badlogic.gdx.scenes.scene2d.InputEvent newObject() {
				return new InputEvent();
			}
		});
	}

	public Stage(Viewport viewport) {
		super(viewport);
	}
}
