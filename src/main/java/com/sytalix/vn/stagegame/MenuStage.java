/*
 * Customises VipFreeStage as the menu stage. It replaces the exit button's behaviour with a
 * confirm dialog, refreshes the coin and chip labels from BaseInfo's player info on each frame,
 * and shows or hides social buttons depending on a payment-visibility status. The exit button and
 * the back key share one logout path, which closes the network and returns to the login state only
 * when the dialog was confirmed.
 */
package com.sytalix.vn.stagegame;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.network.NetworkUtil;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;

public class MenuStage extends VipFreeStage {
	/**
	 * The cached values start at -1, so the first comparison in act() differs from any
	 * non-negative balance.
	 */
	private long      moneyVip   = -1;
	private long      moneyFree  = -1;
	private int       thang		= -1;
	private int       thua       = -1;
	private int		  unread 	 = -1;
	
	public MenuStage(MainScreen screen) {
		super(screen);
		// Removes the listeners attached by the parent, so only the confirm dialog below reacts to
		// this button.
		btn_exit.clearListeners();
		btn_exit.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.dialogConfirm.onShow("Bạn có muốn thoát game?", "THOÁT GAME", new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						// The dialog leaves its result in Res.onClickOk; cancelling dismisses it
						// without logging out.
						if(Res.onClickOk){
                        	NetworkUtil.GI().close();
                        	screen.disableAllDialog();
                        	screen.setStage(MainScreen.StateGame.LOGIN);
						}
					}
				});
			}
		});
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		// Each label's text is rebuilt and re-laid out whenever the current value differs from the
		// matching cached field; layout() recomputes the label's size for the new text.
		if(BaseInfo.gI().mainInfo.money != moneyVip){
			lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu");
			lblXu.layout();
		}
		if(BaseInfo.gI().mainInfo.moneyFree != moneyFree){
			lblChip.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree) + " Chip");
			lblChip.layout();
		}
		if(thang != BaseInfo.gI().mainInfo.tongvanthang){
			thang = BaseInfo.gI().mainInfo.tongvanthang;
		}
		if(thua != BaseInfo.gI().mainInfo.tongvanthua){
			thua = BaseInfo.gI().mainInfo.tongvanthua;
		}	
	}
	
	@Override
	public void openStage() {
		super.openStage();
		// When the status is false, the vote, invite, fanpage, chat and rule buttons are hidden.
		// In both branches the mail button sits 10 px left of the settings button on the same row.
		if(!BaseInfo.getStatusHideThanhToan()){
			btn_voteGame.setVisible(false);
			btn_inviteFb.setVisible(false);
			btnFanpage.setVisible(false);
			btn_mail.setPosition(btn_setting.getX() - btn_mail.getWidth() - 10, btn_setting.getY());
			btn_chat.setVisible(false);
			btn_rule.setVisible(false);
		}
		else{
			btn_voteGame.setVisible(true);
			btn_inviteFb.setVisible(true);
			btn_claimGift.setVisible(true);
			btnFanpage.setVisible(true);
			btn_mail.setPosition(btn_setting.getX() - btn_mail.getWidth() - 10, btn_setting.getY());
		}
	}

	@Override
	public boolean keyDown(int keyCode) {
		// As with the exit button, only a confirmed OK logs out. Returning false leaves the key
		// unhandled.
		if(keyCode == Keys.BACK){
			screen.dialogConfirm.onShow("Bạn có muốn đăng xuất và quay lại màn hình đăng nhập?", "ĐĂNG XUẤT", new ChildScrListener() {
				
				@Override
				public void onChildScrDismiss() {
					if(Res.onClickOk){
						NetworkUtil.GI().close();
						screen.disableAllDialog();
						screen.setStage(MainScreen.StateGame.LOGIN);
					}
				}
			});
		}
		return false;
	}
	
}
