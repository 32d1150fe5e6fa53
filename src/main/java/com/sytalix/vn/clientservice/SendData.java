/*
 * Each request wraps a command byte and its values in a Message through Message.of and hands it to
 * the NetworkUtil singleton. The values go in argument order, and their Java types decide what is
 * passed, so byte, int and long arguments must keep their declared types.
 */
package com.sytalix.vn.clientservice;

import com.sytalix.vn.network.Cmd;
import com.sytalix.vn.network.Message;
import com.sytalix.vn.network.NetworkUtil;

/** The client's requests to the game server; Cmd tells what each carries. */
public class SendData {

	private static void send(byte command, Object... values) {
		// With no values the varargs array is empty, so the message carries only its command.
		NetworkUtil.GI().sendMessage(Message.of(command, values));
	}

	public static void onGetPhone() {
		send(Cmd.PHONE);
	}

	public static void onLogin(String user, String pass, byte type, String token) {
		send(Cmd.LOGIN, user, pass, type, token);
	}

	public static void onRegister(String user, String pass) {
		send(Cmd.REGISTER, user, pass);
	}

	public static void onLoginGuest(String device) {
		send(Cmd.LOGIN_GUEST, device);
	}

	public static void onSendGameID(byte gameID) {
		send(Cmd.GAME_ID, gameID);
	}

	public static void onUpdateRoom() {
		send(Cmd.UPDATE_ROOM);
	}

	public static void sendExitRoom() {
		send(Cmd.EXIT_ROOM);
	}

	public static void onJoinTablePlay(String nick, int id, String pass, long money) {
		// The values go as nick, table id, password, then money, so changing the order changes
		// what is sent.
		send(Cmd.JOIN_TABLE, nick, id, pass, money);
	}

	public static void onAutoJoinTable() {
		send(Cmd.AUTO_JOIN);
	}

	public static void onChoiNgay() {
		send(Cmd.CHOI_NGAY);
	}

	public static void onGetInfoGift() {
		send(Cmd.GIFT_INFO);
	}

	public static void onXuToNick(long userId, long amount) {
		send(Cmd.XU_TO_NICK, userId, amount);
	}

	public static void onForgetPass(String user) {
		send(Cmd.FORGET_PASS, user);
	}

	public static void onCreateTable(long money) {
		send(Cmd.CREATE_TABLE, money);
	}

	public static void onGetTop() {
		send(Cmd.TOP);
	}

	public static void onChangeAvatar(int id) {
		// The cast boxes a Byte rather than an Integer, so ids above 127 wrap; 200 becomes -56.
		send(Cmd.AVATAR, (byte) id);
	}

	public static void onDoiThuong(String giftId) {
		send(Cmd.DOI_THUONG, giftId);
	}

	public static void onRename(String name) {
		send(Cmd.RENAME, name);
	}

	public static void onChangePass(String oldPass, String newPass) {
		send(Cmd.CHANGE_PASS, oldPass, newPass);
	}

	public static void onMailAdmin(String text) {
		send(Cmd.MAIL_ADMIN, text);
	}
}
