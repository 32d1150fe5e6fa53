package com.sytalix.vn.object;

/** One exchanged gift of the profile's history. */
public class HistoryGift {
	public String name = "";
	public String status = "";
	public String date = "";

	/** entry: name, status, date as the server lists them. */
	public void setHistory(String[] entry) {
		name = entry[0];
		status = entry[1];
		date = entry[2];
	}
}
