package com.sytalix.vn.dialog;

import com.sytalix.vn.MainGame;
import com.sytalix.vn.clientservice.SendData;

/** Asks the server to send a forgotten password for a user name. */
public class DialogForgetPass extends DialogNhap {

	public DialogForgetPass(MainGame game) {
		super(game, "QUÊN MẬT KHẨU", "Tên đăng nhập");
	}

	@Override
	protected void onOk() {
		if (input(0).length() == 0) {
			refuse("Bạn chưa nhập tên đăng nhập");
		} else {
			SendData.onForgetPass(input(0));
			sent();
		}
	}
}
