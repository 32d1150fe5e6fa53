package com.sytalix.vn;

import java.util.ArrayList;

/**
 * What the game asks of the platform it runs on: sign-in, the phone's services and the store.
 */
public interface ActionResolver {

	void goInternetSetting();

	void getRegID();

	void onGetPhoneCSKH();

	void onLogin(String user, String pass, byte type, String token);

	void onLoginFacebook();

	void onLoginDuKhach();

	void onRegister(String user, String pass);

	void OpenFBLink(String page, String id);

	void onShowInAppPurchase();

	void moibanbechoi(ArrayList<String> friends);

	void onSendSMS(String syntax, String port);

	void onSendSMS9029(String syntax, String port);
}
