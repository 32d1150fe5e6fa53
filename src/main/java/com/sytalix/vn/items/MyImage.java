package com.sytalix.vn.items;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sytalix.vn.controller.ResourceManager;

/** An Image of an atlas region, given by name or as a region. */
public class MyImage extends Image {

	public MyImage(String region) {
		this(ResourceManager.shared().atlasTuanTu.findRegion(region));
	}

	public MyImage(TextureRegion region) {
		super(region);
	}

	public MyImage(TextureRegionDrawable drawable) {
		super(drawable);
	}
}
