package com.sytalix.vn.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sytalix.vn.component.Image;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Puts a picture downloaded over HTTP on an Image. Each address is fetched once: later requests
 * take the kept texture, and an address that failed is not asked again, so the Image keeps what
 * it shows.
 */
public class HttpImageNew {
	private static final HashMap<String, Texture> loaded = new HashMap<String, Texture>();
	private static final HashSet<String> asked = new HashSet<String>();

	public void requestGift(final String url, final Image target) {
		Texture texture = loaded.get(url);
		if (texture != null) {
			target.setDrawable(new TextureRegionDrawable(texture));
			return;
		}
		if (!asked.add(url)) {
			return;
		}
		Gdx.net.sendHttpRequest(new HttpRequestBuilder().newRequest().method(Net.HttpMethods.GET).url(url).timeout(5000).build(),
				new Net.HttpResponseListener() {
					@Override
					public void handleHttpResponse(Net.HttpResponse response) {
						final byte[] data = response.getResult();
						if (response.getStatus().getStatusCode() != 200 || data == null) {
							return;
						}
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								try {
									Texture texture = new Texture(new Pixmap(data, 0, data.length));
									loaded.put(url, texture);
									target.setDrawable(new TextureRegionDrawable(texture));
								} catch (Exception e) {
									Gdx.app.log("HttpImage", url + ": " + e.getMessage());
								}
							}
						});
					}

					@Override
					public void failed(Throwable t) {
						Gdx.app.log("HttpImage", url + ": " + t);
					}

					@Override
					public void cancelled() {
					}
				});
	}
}
