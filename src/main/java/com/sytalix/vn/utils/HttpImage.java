package com.sytalix.vn.utils;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sytalix.vn.base.HttpImageNew;

/** Downloads the picture at url onto target; see HttpImageNew. */
public class HttpImage {

	public HttpImage(Image target, String url) {
		new HttpImageNew().requestGift(url, target);
	}
}
