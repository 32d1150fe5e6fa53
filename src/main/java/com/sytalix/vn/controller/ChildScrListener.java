package com.sytalix.vn.controller;

/** Told when a dialog or the keyboard it was handed to closes. */
public interface ChildScrListener {
	void onChildScrDismiss();
}
