/*
 * Keeps the player's settings in the preferences store named game_bai. Each put is written at once
 * through flush(), so a value is saved as soon as it is set.
 */
package com.sytalix.vn.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/** The settings kept between runs. */
public class MyPref {
	private final Preferences pref = Gdx.app.getPreferences("game_bai");

	/**
	 * Vibration and sound default to on, the saved password flag to off, the login type to 0 and
	 * the texts to the empty string.
	 */
	public boolean getRung() {
		return pref.getBoolean("rung", true);
	}

	public void putRung(boolean value) {
		pref.putBoolean("rung", value).flush();
	}

	public boolean getAmthanh() {
		return pref.getBoolean("amthanh", true);
	}

	public void putAmthanh(boolean value) {
		pref.putBoolean("amthanh", value).flush();
	}

	public String getFBfanpage() {
		return pref.getString("fbfanpage", "");
	}

	public String getIDFBfanpage() {
		return pref.getString("idfbfanpage", "");
	}

	public void putFBfanpage(String page, String id) {
		// Both keys are put before the single flush, so the page and the id are stored together.
		pref.putString("fbfanpage", page).putString("idfbfanpage", id).flush();
	}

	public String getUsername() {
		return pref.getString("username", "");
	}

	public void putUsername(String value) {
		pref.putString("username", value).flush();
	}

	public String getPassword() {
		return pref.getString("password", "");
	}

	public void putPassword(String value) {
		pref.putString("password", value).flush();
	}

	public boolean getSavePas() {
		return pref.getBoolean("savepass", false);
	}

	public void putSavePas(boolean value) {
		pref.putBoolean("savepass", value).flush();
	}

	public int getTypeLogin() {
		return pref.getInteger("typelogin", 0);
	}

	public void putTypeLogin(int value) {
		pref.putInteger("typelogin", value).flush();
	}
}
