/*
 * Base for screens that share one 960x540 fit viewport, scaled to the window with its aspect kept,
 * and one render loop: render() calls update(), clears to opaque black, then calls the subclass's
 * draw(). The other lifecycle hooks do nothing.
 */
package com.sytalix.vn.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.sytalix.vn.MainGame;

/** A screen laid out on 960x540: each frame it updates, then draws. */
public abstract class DefaultScreen implements Screen {
	public MainGame game;
	public Viewport viewport = new FitViewport(960, 540);

	public DefaultScreen(MainGame game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		update(delta);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		draw(delta);
	}

	protected void update(float delta) {
	}

	protected abstract void draw(float delta);

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera, so 480, 270 stays the middle of the view after each
		// resize.
		viewport.update(width, height, true);
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
