/*
 * Builds a dialog for jumping to a table by number. Tapping the text field opens the shared
 * on-screen keyboard; OK validates the entry and sends a join request; cancel clears the fields
 * and hides the dialog. OK does nothing while that keyboard is showing, so the entry is checked
 * only after typing ends. On a valid number the request goes out, the field is cleared, a waiting
 * dialog appears and this one hides; otherwise a notice dialog reports the problem.
 */
package com.sytalix.vn.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;

public class GroupToiban  extends BaseGroup {

	
	private Label lbl_tenban,lbl_matkhau,lblToiban;
	private MyTextField txt_matkhau,txt_tenban;
	private MyButton btnOk,btnHuy ; 
	private Image nen_noti;
	public GroupToiban(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}
	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_alert);
		// The panel is a fixed 565x350, and the group adopts that size, so later coordinates are
		// local to the background at 0,0.
		bkg.setSize(565, 350);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		
		nen_noti = new Image(ResourceManager.shared().atlasTuanTu.findRegion("nen_noti"));
        addActor(nen_noti);
        // Centred horizontally and placed 30 below the vertical centre of the panel.
        nen_noti.setPosition(bkg.getWidth()/2-nen_noti.getWidth()/2, bkg.getHeight()/2-nen_noti.getHeight()/2 - 30);
		
		
		btnOk = new MyButton("", "btn_change_ok", -1,
				FontManager.getInstance().font_notoSans18) {
			@Override
			public void precessClicked() {
				if(!mainGame.mainScreen.keyboard.isShow()){
					// Empty input shows a notice only if no notice is already showing; the
					// non-numeric branch below shows its notice unconditionally.
					if(txt_tenban.getText().equals("")){
						if(!mainGame.mainScreen.dialogThongBao.isShowing){
							mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa nhập tên bàn");
						}
					}else{
						if(!BaseInfo.gI().checkNumber(txt_tenban.getText())){
							mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!");
						}else{
							// parseInt throws NumberFormatException for digits beyond int range,
							// such as 9999999999. That exception, and any exception from the send
							// or dialog calls, falls to the catch, which leaves the typed text in
							// place. The table number is the only meaningful value sent; the other
							// arguments are empty strings and 0L.
							try {
								SendData.onJoinTablePlay("", Integer.parseInt(txt_tenban.getText()), "", 0L);
								txt_tenban.setText("");
								mainGame.mainScreen.dialogWaitting.onShow();
								dialog.onHide();
							} catch (Exception e) {
								mainGame.mainScreen.dialogThongBao
										.onShow("Tên bàn không hợp lệ");
							}
							
						}
					}
				}
			}
		};
		btnHuy = new MyButton("", "btn_change_cancel", -1,
				FontManager.getInstance().font_notoSans18) {
			@Override
			public void precessClicked() {
				// Cancel clears both fields, so the next time the dialog opens it starts empty.
				txt_matkhau.setText("");
				txt_tenban.setText("");
                dialog.onHide();
			}
		};
		lblToiban = new Label("Tới Bàn", ResourceManager.shared().lblFontNew22);
		lblToiban.setTouchable(Touchable.disabled);
		lblToiban.setColor(Color.valueOf("f9b626"));
		lblToiban.setPosition(bkg.getX(Align.center) - lblToiban.getWidth() / 2, bkg.getY(Align.top) - lblToiban.getPrefHeight() - 15);
		addActor(lblToiban);
		
		lbl_tenban = new Label("Tên bàn: ", ResourceManager.shared().lblFontNew22);
		lbl_matkhau = new Label("Mật khẩu", ResourceManager.shared().lblFontNew22);
		txt_matkhau = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txt_matkhau.setPasswordMode(true);
		txt_matkhau.setPasswordCharacter( '*');
		txt_tenban = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txt_matkhau.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Each tap adds the shared keyboard, binds it to this field and then shows it. The
				// dismiss callback is empty, so closing the keyboard triggers nothing here.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txt_matkhau, true, "");
				mainGame.mainScreen.keyboard.onShow("", true, GroupToiban.this, true,new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
					}
				});
			}
		});
		txt_tenban.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txt_tenban, true, "");
				// This follows the same sequence as the password field, but it uses a different
				// onShow overload and passes "Done" and 1.
				mainGame.mainScreen.keyboard.onShow("Done",true,GroupToiban.this,1,new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
					}
				});
			}
		});
		
		
		txt_tenban.setSize(200, txt_tenban.getHeight());

		lbl_matkhau.setPosition(bkg.getX() + 20, bkg.getY() + 70);
        txt_matkhau.setSize(200, 40);
		txt_matkhau.setPosition(lbl_matkhau.getX() + lbl_matkhau.getWidth()
                + 10, lbl_matkhau.getY() - txt_matkhau.getHeight() / 4);

		// The order of placement matters: btnOk goes first because btnHuy and the table label are
		// positioned from it. With button width w, btnOk.x = 282.5 - w - 10, just left of the
		// panel centre, and btnHuy starts 30 past btnOk's right edge.
		btnOk.setPosition(bkg.getX(Align.center)-btnOk.getWidth()-10, 35);
		btnHuy.setPosition(btnOk.getX(Align.right)+30, btnOk.getY());
		lbl_tenban.setPosition(btnOk.getX()+10, bkg.getY(Align.center));
		// The field starts 5 to the right of the label and drops by a quarter of its height to
		// line up with the label text.
		txt_tenban.setPosition(lbl_tenban.getX(Align.right)+5, lbl_tenban.getY()-txt_tenban.getHeight() / 4);
		
		addActor(btnOk);
		addActor(btnHuy);
		addActor(txt_tenban);
		addActor(lbl_tenban);
	}

}
