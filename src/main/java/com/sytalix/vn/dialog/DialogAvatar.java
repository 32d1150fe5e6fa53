/*
 * Shows every avatar in ResourceManager's avatars array in one row of a 700x320 panel. Tapping one
 * sends its index to the server, hides this dialog and shows the waiting dialog until the server
 * answers.
 */
package com.sytalix.vn.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.controller.ResourceManager;

/** The bundled avatars; a tap sends the one picked. */
public class DialogAvatar extends BaseDialog {

	public DialogAvatar(final MainGame game) {
		super(game);
		Group panel = panel("ĐỔI AVATAR", 700, 320);
		for (int i = 0; i < ResourceManager.shared().avatars.length; i++) {
			// Copied into a final local so each listener keeps its own index rather than the
			// loop's last value.
			final int id = i;
			Image avatar = new Image(ResourceManager.shared().avatars[i]);
			// Tiles are 96 wide on a 108 step from x=35, so six fit inside the 700-wide panel, the
			// sixth spanning x 575 to 671.
			avatar.setBounds(35 + i * 108, 110, 96, 96);
			avatar.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					SendData.onChangeAvatar(id);
					onHide();
					game.mainScreen.dialogWaitting.onShow();
				}
			});
			panel.addActor(avatar);
		}
		closeButton(panel, 25);
	}
}
