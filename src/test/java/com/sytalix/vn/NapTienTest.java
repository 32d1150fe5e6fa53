/*
 * Exercises the top-up dialog: open() goes to the menu and shows the dialog on one tab, tab()
 * fetches a tab group from its body and item() a child of that tab's table. Tests flip the
 * BaseInfo flags smsStatus, isHide9029, chargingStatus and statusHideThanhToan to see which tabs
 * the column lists and which tab a request lands on. The other tests use each tab's controls and
 * check the notice, the commands counted by received(), the money in BaseInfo and the messages
 * recorded in Sms.sent.
 */
package com.sytalix.vn;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.statics.Res;

import org.junit.Test;

import platform.Sms;

import static com.sytalix.vn.Game.*;
import static org.junit.Assert.*;

/** The top-up dialog and its five tabs. */
public class NapTienTest {

	private static GroupNapTien2 open(int tab) throws Exception {
		toMenu();
		// onShow takes the tab to show; the group is cast because the body is expected to be a
		// GroupNapTien2.
		run(() -> screen().dialogNapTien.onShow(tab));
		return (GroupNapTien2) screen().dialogNapTien.group;
	}

	private static Group tab(GroupNapTien2 body, String name) throws Exception {
		return get(body, name);
	}

	/**
	 * i counts the tab table's children in layout order.
	 */
	private static Actor item(Group tab, int i) throws Exception {
		Table table = get(tab, "table");
		return table.getChildren().get(i);
	}

	@Test
	public void theTabColumnFollowsTheFlagsAndTheAskedTabOpens() throws Exception {
		GroupNapTien2 body = open(GroupNapTien2.TAB_IAP);
		Table column = get(body, "table");
		// With every flag on, the column lists five tabs in this order.
		assertEquals("   Thẻ Cào\n   SMS\n   SMS 9029\nChuyển Xu\n   IAP\n", on(() -> texts(column)));
		assertTrue(on(() -> tab(body, "tabIAP").isVisible() && !tab(body, "tabNapThe").isVisible()));
		assertTrue(on(() -> ((MyButton) get(body, "btn_iap")).getdisable()));
		String name = BaseInfo.gI().mainInfo.displayname;
		String header = on(() -> texts(body));
		assertTrue(header.contains("ID: " + BaseInfo.gI().mainInfo.userID + "\n"));
		// The header cuts the name to its first 10 characters plus "..."; substring needs a name
		// of at least 10 characters, or it throws.
		assertTrue(header.contains(name.substring(0, 10) + "...\n"));
		assertTrue(header.contains("Xu: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money)));
		// With smsStatus and isHide9029 off, the SMS and SMS 9029 entries drop out, leaving three.
		run(() -> {
			BaseInfo.gI().smsStatus = false;
			BaseInfo.gI().isHide9029 = false;
			screen().dialogNapTien.onShow(GroupNapTien2.TAB_CHUYENXU);
		});
		assertEquals("   Thẻ Cào\nChuyển Xu\n   IAP\n", on(() -> texts(column)));
		assertTrue(on(() -> tab(body, "tabChuyenXu").isVisible()));
		// With chargingStatus off, asking for the card tab does not open it: the transfer tab
		// stays shown and its button stays disabled.
		run(() -> {
			BaseInfo.gI().chargingStatus = false;
			screen().dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
		});
		assertTrue(on(() -> ((MyButton) get(body, "btn_chuyenxu")).getdisable() && tab(body, "tabChuyenXu").isVisible() && !tab(body, "tabIAP").isVisible()));
		run(() -> {
			BaseInfo.gI().chargingStatus = true;
			// With statusHideThanhToan off only IAP is listed, and the card request falls through
			// to the IAP tab.
			BaseInfo.statusHideThanhToan = false;
			screen().dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
		});
		assertEquals("   IAP\n", on(() -> texts(column)));
		assertTrue(on(() -> tab(body, "tabIAP").isVisible()));
		// The flags go back to true so later tests see the full column.
		run(() -> BaseInfo.statusHideThanhToan = BaseInfo.gI().smsStatus = BaseInfo.gI().isHide9029 = true);
		tap(get(body, "btn_close"));
		assertFalse(on(() -> screen().dialogNapTien.isShowing));
	}

	@Test
	public void cardSendsCommand108WithTheCarrierCodeAndSerial() throws Exception {
		GroupNapTien2 body = open(GroupNapTien2.TAB_NAPTHE);
		Group card = tab(body, "tabNapThe");
		assertEquals(6, on(() -> ((Table) get(card, "table")).getChildren().size).intValue());
		// The face-value label must sit at or above the top of the scroll pane.
		assertTrue(on(() -> ((Actor) get(card, "lbl_menhgia")).getY() >= ((Actor) get(card, "scrollPane")).getTop()));
		// The carrier button chosen here is sent as code 0 in the command checked below.
		tap(get(card, "btn_mobifone"));
		type(get(card, "txtMaThe"), "123456789");
		type(get(card, "txtSeri"), "987654321");
		tap(get(card, "btn_napthe"));
		// The card code field is emptied once the request is sent.
		assertEquals("", on(() -> ((MyTextField) get(card, "txtMaThe")).getText()));
		waitFor(() -> texts(screen().dialogThongBao).contains("Thẻ không hợp lệ hoặc đã được sử dụng"));
		// Exactly one command 108 carries the nick, carrier code 0, the card code and the serial,
		// in that order.
		assertEquals(1, received("108 " + BaseInfo.gI().mainInfo.nick + " 0 123456789 987654321"));
	}

	@Test
	public void smsAndSms9029TilesConfirmThenSendThroughThePhone() throws Exception {
		GroupNapTien2 body = open(GroupNapTien2.TAB_SMS);
		Group sms = tab(body, "tabSMS");
		// Tile 1 is the 15.000 Xu offer; only after OK on the confirm does the message appear as
		// the last entry of Sms.sent.
		tap(item(sms, 1));
		assertTrue(on(() -> texts(screen().dialogConfirm)).contains("Nhắn tin để nạp 15.000 Xu (phí 15.000)?"));
		tap(okOf(screen().dialogConfirm));
		assertEquals("NAP XU 15000 -> 8798", Sms.sent.get(Sms.sent.size() - 1));

		run(() -> screen().dialogNapTien.onShow(GroupNapTien2.TAB_9029));
		Group sms9029 = tab(body, "tab9029");
		Table rows = get(sms9029, "table");
		tap(get(sms9029, "btn_vinaphone"));
		assertEquals(6, on(() -> rows.getChildren().size).intValue());
		// Rows 0, 1, 1, 1 for cells 2 to 5 show the table wraps after the third cell.
		assertEquals("0 1 1 1", on(() -> rows.getCells().get(2).getRow() + " " + rows.getCells().get(3).getRow() + " "
				+ rows.getCells().get(4).getRow() + " " + rows.getCells().get(5).getRow()));
		tap(item(sms9029, 3));
		assertTrue(on(() -> texts(screen().dialogConfirm)).contains("Nhắn tin để nạp 5.000  Xu(phí 5.000)?"));
		// Cancel sends nothing, so the count taken after it shows the confirmed tap adds exactly
		// one message.
		tap(buttonOf(screen().dialogConfirm, "Hủy"));
		int sent = Sms.sent.size();
		tap(item(sms9029, 3));
		tap(okOf(screen().dialogConfirm));
		assertEquals(sent + 1, Sms.sent.size());
		assertEquals("VN XU 5000 -> 9029", Sms.sent.get(sent));
	}

	@Test
	public void transferChecksItsFieldsAndTheBalanceFollowsTheServer() throws Exception {
		// The first account's userID becomes the receiver; the second registration leaves that
		// account logged in as the sender.
		register("nhanxu01", "matkhau");
		long target = BaseInfo.gI().mainInfo.userID;
		register("chuyenxu1", "matkhau");
		run(() -> screen().dialogNapTien.onShow(GroupNapTien2.TAB_CHUYENXU));
		Group transfer = tab((GroupNapTien2) screen().dialogNapTien.group, "tabChuyenXu");
		// The background is child 0, so it is drawn under the other controls.
		assertEquals(0, on(() -> transfer.getChildren().indexOf(get(transfer, "background"), true)).intValue());
		assertTrue(on(() -> texts(transfer)).contains("lớn hơn " + BaseInfo.formatMoney(Res.MAX_MONEY_TRANFER) + " XU"));
		MyTextField amount = get(transfer, "textbox_1"), id = get(transfer, "textbox_2");
		// "12a" is not a number and is refused before any field check.
		type(amount, "12a");
		tap(get(transfer, "btn_accept"));
		assertTrue(notice().contains("Nhập sai!"));
		// This value is one past the largest long, so it fails to parse and gets the same refusal.
		run(() -> amount.setText("9223372036854775808"));
		tap(get(transfer, "btn_accept"));
		assertTrue(notice().contains("Nhập sai!"));
		// Cancel empties both fields, so the next accept meets the missing-information check.
		tap(get(transfer, "btn_cancel"));
		tap(get(transfer, "btn_accept"));
		assertTrue(notice().contains("Vui lòng nhập đầy đủ thông tin!"));
		run(() -> amount.setText("200000"));
		run(() -> id.setText("abc"));
		tap(get(transfer, "btn_accept"));
		assertTrue(notice().contains("Vui lòng nhập đúng UserID"));
		// Worked case: 1.000.000 minus 200000 leaves 800000, shown as 800.000 in the dialog header
		// and, once updated, in the menu label.
		run(() -> id.setText("" + target));
		tap(get(transfer, "btn_accept"));
		assertTrue(notice().contains("Đã chuyển 200000 Xu tới nhanxu01"));
		assertEquals(800000, BaseInfo.gI().mainInfo.money);
		assertTrue(on(() -> texts(screen().dialogNapTien.group)).contains("Xu: 800.000"));
		waitFor(() -> screen().menuStage.lblXu.getText().toString().equals("800.000 Xu"));
		// Pushing a MONEY balance of 400000 drops the sender under the 500k minimum the notice
		// states, so the next accept is refused.
		push(com.sytalix.vn.network.Cmd.MONEY, 400000L, 0L);
		tap(get(transfer, "btn_accept"));
		assertTrue(notice().contains("Xu của bạn phải lớn hơn 500k"));
	}

	@Test
	public void inAppTilesGoToTheStoreWhichLeavesThemUnpaid() throws Exception {
		GroupNapTien2 body = open(GroupNapTien2.TAB_IAP);
		long money = BaseInfo.gI().mainInfo.money;
		Group iap = tab(body, "tabIAP");
		assertEquals(3, on(() -> ((Table) get(iap, "table")).getChildren().size).intValue());
		assertTrue(on(() -> texts(iap)).contains("goi_xu_20000"));
		// The store leaves the purchase unpaid, so the balance must not change.
		tap(item(iap, 0));
		assertTrue(notice().contains("chưa được thanh toán"));
		assertEquals(money, BaseInfo.gI().mainInfo.money);
	}
}
