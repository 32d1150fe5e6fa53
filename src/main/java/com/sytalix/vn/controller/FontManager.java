/*
 * Makes fonts from the bundled TTF with one FreeType generator and keeps one BitmapFont per pixel
 * size, so repeated calls for a size share the same font. The label style methods make a new style
 * on each call, but each style wraps a cached font.
 */
package com.sytalix.vn.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.sytalix.vn.MainGame;

import java.util.HashMap;

/**
 * The fonts, made from the bundled TTF. Glyphs are made as the text needs them, so every
 * Vietnamese letter the font holds shows.
 */
public class FontManager {
	private static FontManager instance;

	private final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(MainGame.FONT));
	private final HashMap<Integer, BitmapFont> fonts = new HashMap<Integer, BitmapFont>();
	/**
	 * These are declared after generator and fonts because initializers run top to bottom, and
	 * font() needs both of them.
	 */
	public BitmapFont font_notoSans18 = font(18);
	public BitmapFont font_notoSans20 = font(20);

	public static FontManager getInstance() {
		if (instance == null) {
			instance = new FontManager();
		}
		return instance;
	}

	public BitmapFont font(int size) {
		BitmapFont font = fonts.get(size);
		if (font == null) {
			FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
			parameter.size = size;
			// Incremental fonts draw new glyphs from the generator when text needs them, so the
			// generator stays open until disposeAll.
			parameter.incremental = true;
			font = generator.generateFont(parameter);
			fonts.put(size, font);
		}
		return font;
	}

	public LabelStyle lblStyleNotoSans16(Color color) {
		return new LabelStyle(font(16), color);
	}

	public LabelStyle lblStyleNotoSans18(Color color) {
		return new LabelStyle(font(18), color);
	}

	public LabelStyle lblStyleNotoSans20(Color color) {
		return new LabelStyle(font(20), color);
	}

	public LabelStyle lblStyleNotoSans22(Color color) {
		return new LabelStyle(font(22), color);
	}

	public LabelStyle lblStyleNotoSans24(Color color) {
		return new LabelStyle(font(24), color);
	}

	public void disposeAll() {
		for (BitmapFont font : fonts.values()) {
			font.dispose();
		}
		generator.dispose();
		// Dropping the instance makes the next getInstance build a new generator and a new cache.
		instance = null;
	}
}
