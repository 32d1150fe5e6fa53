package com.sytalix.vn.network;

/**
 * The command numbers of the client and the game server, with what each message carries
 * (c: sent by the client, s: sent by the server).
 */
public interface Cmd {
	/** s: bool payments shown, bool card, bool sms, bool 9029, bool transfer, bool in-app,
	 * int isCharging, long max transfer, UTF fanpage, UTF fanpage id, UTF notice, rates,
	 * SMS list, 9029 lists of Viettel, Mobifone and Vinaphone, product ids. */
	byte SETTINGS = 1;
	/** s: UTF text. */
	byte NOTICE = 2;
	/** c: nothing; s: UTF hotline. */
	byte PHONE = 3;
	/** c: UTF user, UTF pass, byte type, UTF token. */
	byte LOGIN = 4;
	/** s: MainInfo, messages, events, int unread, byte isDoiThuong. */
	byte LOGIN_OK = 5;
	/** c: UTF user, UTF pass; s: nothing, the account is made. */
	byte REGISTER = 6;
	/** c: UTF device id. */
	byte LOGIN_GUEST = 7;
	/** c: byte game id. */
	byte GAME_ID = 8;
	/** s: byte game id, int room id, tables. */
	byte ROOM_LIST = 9;
	/** c: nothing; asks the room list again. */
	byte UPDATE_ROOM = 10;
	byte EXIT_ROOM = 11;
	/** c: UTF nick, int table, UTF pass, long money. */
	byte JOIN_TABLE = 12;
	byte AUTO_JOIN = 13;
	byte CHOI_NGAY = 14;
	/** c: nothing; s: the two gift lists and the exchange history. */
	byte GIFT_INFO = 15;
	/** c: long user id, long amount; s: long money, long moneyFree, UTF text. */
	byte XU_TO_NICK = 16;
	/** s: long money, long moneyFree. */
	byte MONEY = 17;
	/** c: UTF user. */
	byte FORGET_PASS = 18;
	/** c: long bet. */
	byte CREATE_TABLE = 19;
	/** c: nothing; s: short n, n x (UTF name, long money). */
	byte TOP = 20;
	/** c: byte avatar. */
	byte AVATAR = 21;
	/** c: UTF gift id. */
	byte DOI_THUONG = 22;
	/** c: UTF display name. */
	byte RENAME = 23;
	/** c: UTF old, UTF new. */
	byte CHANGE_PASS = 24;
	/** c: UTF text to the admin. */
	byte MAIL_ADMIN = 25;
	/** s: UTF display name, byte avatar. */
	byte PROFILE = 26;
	/** c: UTF nick, short card type, UTF code, UTF serial. */
	byte CHARGE_CARD = 108;
}
