/*
 * A three-field password form whose fields are all masked with '*'. OK sends the old and new
 * password only when all three fields are filled and the two new entries match.
 */
package com.sytalix.vn.dialog;

import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.clientservice.SendData;

/** Changes the password: the old one, the new one and the new one again. */
public class DialogChangePass extends DialogNhap {

	public DialogChangePass(MainGame game) {
		super(game, "ĐỔI MẬT KHẨU", "Mật khẩu cũ", "Mật khẩu mới", "Nhập lại mật khẩu mới");
		for (MyTextField field : fields) {
			field.setPasswordCharacter('*');
			field.setPasswordMode(true);
		}
	}

	@Override
	protected void onOk() {
		// input() trims, so a field holding only spaces counts as empty here.
		if (input(0).length() == 0 || input(1).length() == 0 || input(2).length() == 0) {
			refuse("Vui lòng nhập đầy đủ thông tin!");
		} else if (!input(1).equals(input(2))) {
			refuse("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!");
		} else {
			SendData.onChangePass(input(0), input(1));
			sent();
		}
	}
}
