package com.sytalix.vn.utils;

import com.sytalix.vn.base.HttpImageNew;
import com.sytalix.vn.component.Image;

/** Downloads the picture at url onto target; see HttpImageNew. */
public class HttpImage {

	public HttpImage(Image target, String url) {
		new HttpImageNew().requestGift(url, target);
	}
}
