/*
 * Holds the art and styles the screens draw with, filled once by getResource; until then every
 * field except colorFontNew is null. getResource needs the atlas and skin already loaded by
 * MainGame's AssetManager. It takes its fonts from FontManager, so the label and field styles
 * share cached fonts.
 */
package com.sytalix.vn.controller;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sytalix.vn.MainGame;

/** The loaded art, skin and text styles, taken from the AssetManager once loading ends. */
public class ResourceManager {
	private static ResourceManager instance;

	public TextureAtlas atlasTuanTu;
	public TextureRegion login_bg, bkg_alert, bkg_noti;
	public TextureRegion[] avatars;
	public Skin skinThanbai;
	public Color colorFontNew = Color.valueOf("f9b626");
	public LabelStyle lblFontNew14, lblFontNew16, lblFontNew18, lblFontNew20, lblFontNew22;
	public LabelStyle lblStyleTahoma14, lblStyleTahoma18, lblStyleTahoma18Bold, lblStyleNotoSans;
	public TextFieldStyle txtUserName, txtPassword, txtStyleTaoBan, txtStyleDialogChuyenXu, txtStyleDialogNapThe;

	public static ResourceManager shared() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	public void getResource(AssetManager manager) {
		// AssetManager.get throws if the asset is not loaded, so this must run after loading ends.
		atlasTuanTu = manager.get(MainGame.ATLAS, TextureAtlas.class);
		skinThanbai = manager.get(MainGame.SKIN, Skin.class);
		login_bg = atlasTuanTu.findRegion("login_bg");
		bkg_alert = atlasTuanTu.findRegion("bkg_alert");
		bkg_noti = atlasTuanTu.findRegion("bkg_noti");
		// Every region named avatar in the atlas, collected into an array.
		avatars = atlasTuanTu.findRegions("avatar").toArray(TextureRegion.class);

		FontManager fonts = FontManager.getInstance();
		lblFontNew14 = new LabelStyle(fonts.font(14), Color.WHITE);
		lblFontNew16 = new LabelStyle(fonts.font(16), Color.WHITE);
		lblFontNew18 = new LabelStyle(fonts.font(18), Color.WHITE);
		lblFontNew20 = new LabelStyle(fonts.font(20), Color.WHITE);
		lblFontNew22 = new LabelStyle(fonts.font(22), Color.WHITE);
		// These names alias the same style objects, so changing lblStyleTahoma18Bold also changes
		// lblFontNew18 and lblStyleTahoma18.
		lblStyleTahoma14 = lblFontNew14;
		lblStyleTahoma18 = lblFontNew18;
		lblStyleTahoma18Bold = lblFontNew18;
		lblStyleNotoSans = lblFontNew20;
		txtUserName = textField(fonts.font(20));
		txtPassword = textField(fonts.font(20));
		txtStyleTaoBan = textField(fonts.font(20));
		txtStyleDialogChuyenXu = textField(fonts.font(20));
		txtStyleDialogNapThe = textField(fonts.font(18));
	}

	/**
	 * Each call builds new drawables and a new style, so the padding and hint colour set here
	 * apply only to that style.
	 */
	private TextFieldStyle textField(BitmapFont font) {
		TextFieldStyle style = new TextFieldStyle(font, Color.WHITE, new TextureRegionDrawable(atlasTuanTu.findRegion("cursor")),
				new TextureRegionDrawable(atlasTuanTu.findRegion("selection")), new TextureRegionDrawable(atlasTuanTu.findRegion("txt_field")));
		// Text starts 8 pixels inside the background's left edge.
		style.background.setLeftWidth(8);
		// This is the colour of the hint text that an empty field shows.
		style.messageFontColor = Color.LIGHT_GRAY;
		return style;
	}
}
