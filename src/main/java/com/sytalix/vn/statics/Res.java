package com.sytalix.vn.statics;

public class Res {
	/** The game server's address: this machine unless -Dgame.host / -Dgame.port say otherwise. */
	public static String HOST = System.getProperty("game.host", "127.0.0.1");
	public static int PORT = Integer.getInteger("game.port", 8686);

	public static String version = "1.0";
	/** The hotline, sent by the server. */
	public static String TXT_PhoneNumber = "";
	/** The notice text, sent by the server. */
	public static String TXT_Noti = "";
	/** Set by dialogConfirm: true when it was closed with OK. */
	public static boolean onClickOk;
	public static String WARNING_PROVISION = "Bạn cần đồng ý với điều khoản sử dụng để tiếp tục!";
	public static String LINK_PROVISION = "http://localhost/dieukhoan.html";
	public static boolean IS_ACTIVE;
	public static String linkGame = "http://localhost/";
	public static String NOTI_ACTIVE = "";
	public static String SMS_ACTIVE = "";
	public static String PHONE_ACTIVE = "";
	public static long MAX_MONEY_TRANFER;
}
