/*
 * A three-tab mailbox in a 760x440 panel. onShow stores the message and event lists it is given
 * and opens a tab. Tabs 0 and 1 list those strings in a scroll pane, while tab 2 hides the list
 * and shows a text field with a Send button. Sending trims the text and refuses an empty entry
 * with a notice; otherwise it sends the text, clears the field and shows the waiting dialog.
 * Switching tabs recolours the tab buttons and rebuilds the list from the stored lists.
 */
package com.sytalix.vn.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;

import java.util.ArrayList;

/** The mailbox: tab 0 the messages, tab 1 the events, tab 2 a line to the admin. */
public class DialogHomThu extends BaseDialog {
	private final MyButton[] tabs = new MyButton[3];
	private final Table table = new Table();
	private final ScrollPane scrollPane = new ScrollPane(table);
	private final MyTextField txtAdmin;
	private final MyButton btnSend;
	/**
	 * Must be set through the three-argument onShow before tab 0 or 1 is shown, since showTab
	 * iterates them without a null check.
	 */
	private ArrayList<String> allMess, allEvent;

	public DialogHomThu(MainGame game) {
		super(game);
		Group panel = panel("HÒM THƯ", 760, 440);
		String[] names = {"Tin nhắn", "Sự kiện", "Gửi Admin"};
		for (int i = 0; i < tabs.length; i++) {
			final int tab = i;
			tabs[i] = new MyButton(names[i], "btn_default", -1, FontManager.getInstance().font_notoSans20) {
				@Override
				public void precessClicked() {
					showTab(tab);
				}
			};
			tabs[i].setPosition(40 + i * 140, 330);
			panel.addActor(tabs[i]);
		}
		table.align(Align.topLeft);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setBounds(40, 90, 680, 225);
		panel.addActor(scrollPane);
		txtAdmin = field(panel, "Nội dung gửi Admin", 230);
		btnSend = new MyButton("Gửi", "btn_default", -1, FontManager.getInstance().font_notoSans20) {
			@Override
			public void precessClicked() {
				if (txtAdmin.getText().trim().length() == 0) {
					// Qualified with DialogHomThu.this so the dialog's game is used, not any
					// same-named member of the MyButton subclass.
					DialogHomThu.this.game.mainScreen.dialogThongBao.onShow("Bạn chưa nhập nội dung");
				} else {
					SendData.onMailAdmin(txtAdmin.getText().trim());
					txtAdmin.setText("");
					DialogHomThu.this.game.mainScreen.dialogWaitting.onShow();
				}
			}
		};
		btnSend.setPosition(panel.getWidth() / 2 - btnSend.getWidth() / 2, 160);
		panel.addActor(btnSend);
		closeButton(panel, 25);
	}

	public void onShow(ArrayList<String> allMess, ArrayList<String> allEvent, int tab) {
		this.allMess = allMess;
		this.allEvent = allEvent;
		// The tab is built before the dialog becomes visible, so the dialog never appears with
		// stale content.
		showTab(tab);
		onShow();
	}

	private void showTab(int tab) {
		for (int i = 0; i < tabs.length; i++) {
			// The selected tab's label takes colorFontNew and the others turn white.
			tabs[i].setColorText(i == tab ? ResourceManager.shared().colorFontNew : Color.WHITE);
		}
		// The admin field (y 230) and Send button (y 160) lie inside the scroll pane's area (y 90
		// to 315), so only one of the two sets is made visible at a time.
		scrollPane.setVisible(tab < 2);
		txtAdmin.setVisible(tab == 2);
		btnSend.setVisible(tab == 2);
		table.clear();
		if (tab < 2) {
			ArrayList<String> lines = tab == 0 ? allMess : allEvent;
			for (String line : lines) {
				Label label = new Label(line, ResourceManager.shared().lblFontNew18);
				label.setWrap(true);
				// Labels wrap at 660 so they fit inside the 680-wide pane.
				table.add(label).width(660).left().padBottom(10).row();
			}
			// An empty list shows a single "Không có thư" line instead of a blank pane.
			if (lines.isEmpty()) {
				table.add(new Label("Không có thư", ResourceManager.shared().lblFontNew18)).left();
			}
		}
	}
}
