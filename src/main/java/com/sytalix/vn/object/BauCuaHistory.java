package com.sytalix.vn.object;

/** One round of the Bầu Cua history: the three dice, when, the bet and what it won. */
public class BauCuaHistory {
	public int result_1, result_2, result_3;
	public String time = "";
	public long moneyCuoc;
	public long earnMoney;
}
