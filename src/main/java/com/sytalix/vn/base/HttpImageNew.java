package com.sytalix.vn.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Puts a picture downloaded over HTTP on an Image. Each address is fetched once: requests made
 * while it downloads wait for it, later ones take the kept texture, and an address that failed is
 * not asked again, so the Image keeps what it shows.
 */
public class HttpImageNew {
	private static final HashMap<String, Texture> loaded = new HashMap<String, Texture>();
	/** The Images waiting for each address asked; null once the address has failed. */
	private static final HashMap<String, ArrayList<Image>> waiting = new HashMap<String, ArrayList<Image>>();

	public void requestGift(final String url, final Image target) {
		Texture texture = loaded.get(url);
		if (texture != null) {
			target.setDrawable(new TextureRegionDrawable(texture));
			return;
		}
		if (waiting.containsKey(url)) {
			if (waiting.get(url) != null) {
				waiting.get(url).add(target);
			}
			return;
		}
		waiting.put(url, new ArrayList<Image>());
		waiting.get(url).add(target);
		Gdx.net.sendHttpRequest(new HttpRequestBuilder().newRequest().method(Net.HttpMethods.GET).url(url).timeout(5000).build(),
				new Net.HttpResponseListener() {
					@Override
					public void handleHttpResponse(Net.HttpResponse response) {
						done(url, response.getStatus().getStatusCode() == 200 ? response.getResult() : null);
					}

					@Override
					public void failed(Throwable t) {
						done(url, null);
					}

					@Override
					public void cancelled() {
					}
				});
	}

	/** On the render thread, the waiting Images take the picture; without one, the address has failed. */
	private static void done(final String url, final byte[] data) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				ArrayList<Image> images = waiting.put(url, null);
				try {
					Texture texture = new Texture(new Pixmap(data, 0, data.length));
					loaded.put(url, texture);
					for (Image image : images) {
						image.setDrawable(new TextureRegionDrawable(texture));
					}
				} catch (Exception e) {
					Gdx.app.log("HttpImage", url + " failed");
				}
			}
		});
	}
}
