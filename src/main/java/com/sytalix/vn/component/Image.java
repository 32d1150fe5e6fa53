package com.sytalix.vn.component;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Image extends com.badlogic.gdx.scenes.scene2d.ui.Image {

	public Image(Texture texture) {
		super(texture);
	}

	public Image(TextureRegion region) {
		super(region);
	}

	public Image(Drawable drawable) {
		super(drawable);
	}
}
