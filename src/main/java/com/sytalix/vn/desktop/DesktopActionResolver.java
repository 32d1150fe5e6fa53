/*
 * Implements the ActionResolver calls for the desktop build. Account actions (the hotline lookup,
 * login, guest login and register) go straight to the server through SendData. Network settings,
 * push registration, Facebook, billing and SMS go to the Billing, Facebook, NetworkSettings, Push
 * and Sms classes of the platform package. Facebook login gets a token from Facebook.signIn and
 * then reuses onLogin, and a failed purchase is reported back through a notice on the render
 * thread.
 */
package com.sytalix.vn.desktop;

import com.badlogic.gdx.Gdx;
import com.sytalix.vn.ActionResolver;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;

import java.util.ArrayList;

import platform.Billing;
import platform.Facebook;
import platform.NetworkSettings;
import platform.Push;
import platform.Sms;

/**
 * The desktop's answers to ActionResolver: what the game does itself goes to the server through
 * SendData, what needs a phone or an outside service goes to the stand-ins in stubs/.
 */
public class DesktopActionResolver implements ActionResolver {

	@Override
	public void goInternetSetting() {
		NetworkSettings.open();
	}

	@Override
	public void getRegID() {
		Push.register();
	}

	@Override
	public void onGetPhoneCSKH() {
		SendData.onGetPhone();
	}

	@Override
	public void onLogin(String user, String pass, byte type, String token) {
		SendData.onLogin(user, pass, type, token);
	}

	@Override
	public void onLoginFacebook() {
		String token = Facebook.signIn();
		// Facebook login reuses the ordinary login message, with the Facebook user id as user, an
		// empty password, login type 2 and the sign-in token.
		onLogin(Facebook.userId(), "", (byte) 2, token);
	}

	@Override
	public void onLoginDuKhach() {
		// The device id sent is whatever Push.regId holds when this runs.
		SendData.onLoginGuest(Push.regId);
	}

	@Override
	public void onRegister(String user, String pass) {
		SendData.onRegister(user, pass);
	}

	@Override
	public void OpenFBLink(String page, String id) {
		Facebook.openPage(page, id);
	}

	@Override
	public void onShowInAppPurchase() {
		if (!Billing.purchase()) {
			// Billing.purchase returning false means the purchase did not go through. The notice
			// is queued with Gdx.app.postRunnable so the dialog is changed on the render thread
			// during the next frame.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					BaseInfo.gI().game.mainScreen.dialogThongBao.onShow("Giao dịch chưa được thanh toán, bạn chưa được cộng Xu.");
				}
			});
		}
	}

	@Override
	public void moibanbechoi(ArrayList<String> friends) {
		Facebook.invite(friends);
	}

	@Override
	public void onSendSMS(String syntax, String port) {
		Sms.send(syntax, port);
	}

	@Override
	public void onSendSMS9029(String syntax, String port) {
		// The 9029 variant is sent exactly like onSendSMS.
		Sms.send(syntax, port);
	}
}
