/*
 * Lists BaseInfo's gifts under two headings in a vertically scrolling table that is rebuilt from
 * the current lists every time the dialog opens. Each row shows a gift's name and Xu price with an
 * "Đổi" button. The button opens the shared confirm dialog, and only an OK answer sends the gift's
 * id and shows the waiting dialog.
 */
package com.sytalix.vn.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.statics.Res;

import java.util.ArrayList;

/** The gift lists; a pick asks to confirm, then the exchange is sent. */
public class DialogDoiThuong extends BaseDialog {
	private final Table table = new Table();

	public DialogDoiThuong(MainGame game) {
		super(game);
		Group panel = panel("ĐỔI THƯỞNG", 760, 440);
		ScrollPane scrollPane = new ScrollPane(table);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setBounds(40, 90, 680, 270);
		panel.addActor(scrollPane);
		closeButton(panel, 25);
	}

	@Override
	public void onShow() {
		// Cleared first so that reopening the dialog does not append the rows a second time.
		table.clear();
		addGifts("Phần quà", BaseInfo.gI().giftPhanQua);
		addGifts("Thẻ cào", BaseInfo.gI().giftTheCao);
		super.onShow();
	}

	private void addGifts(String title, ArrayList<String[]> gifts) {
		// The heading spans both columns, the label column and the button column.
		table.add(new Label(title, FontManager.getInstance().lblStyleNotoSans22(ResourceManager.shared().colorFontNew))).left().colspan(2).row();
		for (final String[] gift : gifts) {
			// A gift is a String array holding its id at 0 (sent back on exchange), its name at 1
			// and its price at 2. The price must parse as a long or building the list throws. For
			// example, {"7", "Card", "50000"} shows "Card - " plus formatMoney(50000) plus " Xu".
			final String text = gift[1] + " - " + BaseInfo.formatMoney(Long.parseLong(gift[2])) + " Xu";
			table.add(new Label(text, ResourceManager.shared().lblFontNew18)).width(520).left();
			table.add(new MyButton("Đổi", "btn_default", -1, FontManager.getInstance().font_notoSans20) {
				@Override
				public void precessClicked() {
					game.mainScreen.dialogConfirm.onShow("Bạn có muốn đổi " + text + "?", "ĐỔI THƯỞNG", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							if (Res.onClickOk) {
								SendData.onDoiThuong(gift[0]);
								game.mainScreen.dialogWaitting.onShow();
							}
						}
					});
				}
			}).pad(4).row();
		}
	}
}
