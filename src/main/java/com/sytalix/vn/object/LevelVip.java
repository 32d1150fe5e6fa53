package com.sytalix.vn.object;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sytalix.vn.items.MyImage;

/** Five VIP stars of w x h; the first n are lit. */
public class LevelVip extends Group {

	public LevelVip(int w, int h) {
		for (int i = 0; i < 5; i++) {
			MyImage star = new MyImage("star_vip");
			star.setBounds(i * (w + 2), 0, w, h);
			addActor(star);
		}
		setSize(5 * (w + 2), h);
		setNumStar(0);
	}

	public void setNumStar(int n) {
		for (int i = 0; i < getChildren().size; i++) {
			getChildren().get(i).getColor().a = i < n ? 1 : 0.25f;
		}
	}
}
