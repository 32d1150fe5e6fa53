/*
 * Starts the game in a 960x540 LWJGL3 window capped at 60 frames per second, handing MainGame the
 * desktop ActionResolver.
 */
package com.sytalix.vn.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.sytalix.vn.MainGame;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Game Bài");
		config.setWindowedMode(960, 540);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MainGame(new DesktopActionResolver()), config);
	}
}
