package com.sytalix.vn.stagegame.base;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.sytalix.vn.screens.MainScreen;

/** One of MainScreen's stages; openStage() runs each time it is shown. */
public class GameStage extends Stage {
	public MainScreen screen;

	public GameStage(MainScreen screen) {
		this(screen, screen.viewport);
	}

	public GameStage(MainScreen screen, Viewport viewport) {
		super(viewport);
		this.screen = screen;
	}

	public void openStage() {
	}
}
