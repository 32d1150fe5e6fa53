package com.sytalix.vn.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sytalix.vn.items.MyImage;

/** The seats of a table: maxUser seats, the first nUser of them taken and the others dimmed. */
public class NumberPlayer extends Group {

	public NumberPlayer(int nUser, int maxUser) {
		for (int i = 0; i < maxUser; i++) {
			MyImage seat = new MyImage("img_numPlayer");
			seat.setBounds(i * 26, 0, 24, 24);
			if (i >= nUser) {
				seat.getColor().a = 0.3f;
			}
			addActor(seat);
		}
		setSize(maxUser * 26, 24);
		// Taps fall through to the row underneath, which joins the table.
		setTouchable(Touchable.disabled);
	}
}
