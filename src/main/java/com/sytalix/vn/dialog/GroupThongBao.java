/*
 * Builds and updates a notice panel. initGroup creates a background, a title, a wrapped message
 * label, three contact labels and an OK button. Each show overload then switches which labels are
 * visible: the message overload wraps the text in a fresh vertically scrolling pane, and the
 * contact overload fills a hotline line and two email lines instead. Both overloads post their
 * work to the render thread and read fields created in initGroup, so initGroup must run before any
 * posted update executes. OK notifies clickOK, when it is set, and then hides the owning dialog.
 */
package com.sytalix.vn.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;

public class GroupThongBao extends BaseGroup {

	Image bkg;
	private Label 
	lblTitle,lblConttent,lblDoiThong,lblNapTien,lblHotLine;
	private MyButton btnOK;
	private ScrollPane scrollPane;
	/**
	 * Optional callback set by callers; when it is null, OK skips the notification and only hides
	 * the dialog.
	 */
	public ChildScrListener clickOK;
	public GroupThongBao(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}
	
	public void show(final String text) {
		// The work is deferred with postRunnable so label and actor changes happen on the render
		// thread; the text reaches the runnable as a captured final parameter.
		Gdx.app.postRunnable(new Runnable() {
			

			@Override
			public void run() {
				lblNapTien.setVisible(false);
				lblDoiThong.setVisible(false);
				lblHotLine.setVisible(false);
				lblConttent.setVisible(true);
				lblConttent.setText(text);
				// A new pane wraps lblConttent on every call; building it moves the label out of
				// any earlier pane, since a scene2d actor can have only one parent.
				mainGame.removeActor(scrollPane);
				scrollPane = new ScrollPane(lblConttent);
				// The pane keeps a 60-pixel margin on each side of the background. For example, a
				// 600x400 background gives a 480x280 pane with its left edge at bkg.x + 60 and its
				// bottom at bkg.y + 60.
				scrollPane.setSize(bkg.getWidth() - 120, bkg.getHeight() - 120);
				scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth()/2, bkg.getY() + 60);
				// Horizontal scrolling is off, so wrapped text scrolls only vertically. The label
				// is then sized to the pane, so it wraps at the pane width.
				scrollPane.setScrollingDisabled(true, false);
				lblConttent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
				lblConttent.setAlignment(Align.center,Align.center);
				lblConttent.setColor(Color.WHITE);
				lblConttent.setWrap(true);
				addActor(scrollPane);
				// While the group keeps the size it took from the background in initGroup, this
				// gives y = H/2 - H/2 = 0. The title and OK button are then placed again from that
				// y.
				bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);
				// In this layout the title sits 20 pixels lower than in the contact layout, and
				// the OK button sits 10 rather than 25 above the background's bottom.
				lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 20);
				btnOK.setY(bkg.getY() + 10);
			}
		});
	}
	public void show(final String hotline,final String mailDoiThuong,final String mailNapTien) {
		Gdx.app.postRunnable(new Runnable() {
			

			@Override
			public void run() {
				lblNapTien.setVisible(true);
				lblDoiThong.setVisible(true);
				lblHotLine.setVisible(true);
				// This is the reverse of the message layout: the three contact labels show and the
				// message label hides. A scroll pane added by the other overload is not removed
				// here.
				lblConttent.setVisible(false);
				lblHotLine.setText("Hotline : " + hotline);
				lblDoiThong.setText("H\u00f4\u0303 tr\u01a1\u0323 \u0111\u00f4\u0309i th\u01b0\u01a1\u0309ng Email : " + mailDoiThuong);
				lblNapTien.setText("H\u00f4\u0303 tr\u01a1\u0323 na\u0323p ti\u00ea\u0300n : " + mailNapTien);
				bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);
				lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight());
				btnOK.setY(bkg.getY() + 25);
			}
		});
	}
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().bkg_noti);
		bkg.setOrigin(Align.center);
		bkg.setWidth(bkg.getWidth());
		addActor(bkg);
		// The group takes the background's natural size, and the centred origin makes any scaling
		// or rotation of the panel pivot on its middle.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		lblTitle = new Label("THÔNG BÁO",FontManager.getInstance().lblStyleNotoSans22(ResourceManager.shared().colorFontNew));
		lblTitle.setWidth(getWidth());
		
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight());
		lblTitle.setAlignment(Align.center);
		lblTitle.setColor(Color.valueOf("f9b626"));
		lblTitle.setWrap(true);
		addActor(lblTitle);
		
		lblConttent = new Label("Thông báo", ResourceManager.shared().lblFontNew18);
		// Each body label is 150 narrower than the group, so its left edge lands at 75: with group
		// width W, x = W/2 - (W-150)/2 = 75.
		lblConttent.setWidth(getWidth()-150);
		lblConttent.setColor(Color.WHITE);
		lblConttent.setPosition(bkg.getX(Align.center) - lblConttent.getWidth()/2, getHeight() / 2-30);
		lblConttent.setAlignment(Align.center, Align.topLeft);
		lblConttent.setWrap(true);
		lblDoiThong = new Label("Thông báo", ResourceManager.shared().lblStyleNotoSans);
		lblDoiThong.setWidth(getWidth()-150);
		lblDoiThong.setColor(Color.WHITE);
		// The contact rows are stacked around the vertical middle: lblHotLine 50 above it,
		// lblDoiThong 50 below and lblNapTien 100 below. All three x values use lblDoiThong's
		// width, which matches because every one of them has width W-150.
		lblDoiThong.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblDoiThong.getWidth() / 2, getHeight() / 2-50);
		lblDoiThong.setAlignment(Align.center, Align.topLeft);
		lblDoiThong.setWrap(true);
		
		lblNapTien = new Label("Thông báo", ResourceManager.shared().lblStyleNotoSans);
		lblNapTien.setWidth(getWidth()-150);
		lblNapTien.setColor(Color.WHITE);
		lblNapTien.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblDoiThong.getWidth() / 2, getHeight() / 2-100);
		lblNapTien.setAlignment(Align.center, Align.topLeft);
		lblNapTien.setWrap(true);
		
		lblHotLine = new Label("Thông báo", ResourceManager.shared().lblStyleNotoSans);
		lblHotLine.setWidth(getWidth()-150);
		lblHotLine.setColor(Color.WHITE);
		lblHotLine.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblDoiThong.getWidth() / 2, getHeight() / 2+50);
		lblHotLine.setAlignment(Align.center, Align.topLeft);
		lblHotLine.setWrap(true);
		
		addActor(lblConttent);
		addActor(lblDoiThong);
		addActor(lblNapTien);
		addActor(lblHotLine);
		
		btnOK = new MyButton("", "btn_change_ok", -1,
				FontManager.getInstance().font_notoSans18) {
			@Override
			public void precessClicked() {
				// The listener is notified before dialog.onHide runs.
				if(clickOK != null){
					clickOK.onChildScrDismiss();
				}
				dialog.onHide();
			}
		};
		// The button is centred horizontally 40 from the bottom until a show overload moves it to
		// the background's bottom plus 10 or plus 25.
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2,40);
		addActor(btnOK);
	}

}
