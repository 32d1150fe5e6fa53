/*
 * Builds a clickable picture button from two stacked Images, the normal one and the disabled one,
 * with at most one of them visible, plus a label on top when text is given. Subclasses react by
 * overriding precessClicked(), which the click listener calls only while the disable flag is
 * clear. Touchability is set separately, so a disabled button can still swallow touches.
 */
package com.sytalix.vn.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;

/**
 * An image button with an optional centred text. A click calls precessClicked() unless the button
 * is disabled; a disabled button shows its disabled picture.
 */
public class MyButton extends Group {
	private final Image image, imageDisable;
	private Label label;
	private boolean disable;

	public MyButton(String region) {
		// The text is empty, so no label is made and the null font is never used.
		this("", region, -1, null);
	}

	public MyButton(String text, String region, int unused, BitmapFont font) {
		this(text, ResourceManager.shared().atlasTuanTu.findRegion(region), font, Color.WHITE);
	}

	public MyButton(String text, TextureRegion region, Color color) {
		this(text, region, FontManager.getInstance().font_notoSans20, color);
	}

	public MyButton(String text, TextureRegion region, BitmapFont font, Color color) {
		image = new Image(region);
		// The disabled Image starts with the same region as the normal one, so a disabled button
		// looks unchanged until setImgDisable gives it another drawable.
		imageDisable = new Image(region);
		imageDisable.setVisible(false);
		addActor(image);
		addActor(imageDisable);
		if (text.length() > 0) {
			label = new Label(text, new Label.LabelStyle(font, color));
			label.setAlignment(Align.center);
			label.setTouchable(Touchable.disabled);
			addActor(label);
		}
		// The label must exist before this call, because setSize fires sizeChanged, which
		// stretches both Images and the label to the button's size.
		setSize(image.getWidth(), image.getHeight());
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!disable) {
					precessClicked();
				}
			}
		});
	}

	@Override
	protected void sizeChanged() {
		image.setSize(getWidth(), getHeight());
		imageDisable.setSize(getWidth(), getHeight());
		if (label != null) {
			label.setSize(getWidth(), getHeight());
		}
	}

	public void precessClicked() {
	}

	/**
	 * Only the normal picture is swapped; the disabled one keeps its own drawable.
	 */
	public void changeImage(String region) {
		image.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion(region)));
	}

	public Image getImage() {
		return image;
	}

	public Image getImageDisable() {
		return imageDisable;
	}

	public void setImgDisable(Drawable drawable) {
		imageDisable.setDrawable(drawable);
	}

	public void setDisabled(boolean disabled) {
		// In this form a disabled button also stops taking touches, and an enabled one takes them
		// again.
		setDisabled(disabled, !disabled);
	}

	/** touchable: whether the button still takes touches. */
	public void setDisabled(boolean disabled, boolean touchable) {
		disable = disabled;
		image.setVisible(!disabled);
		imageDisable.setVisible(disabled);
		setTouchable(touchable ? Touchable.enabled : Touchable.disabled);
	}

	public boolean getdisable() {
		return disable;
	}

	public void setColorText(Color color) {
		if (label != null) {
			label.setColor(color);
		}
	}
}
