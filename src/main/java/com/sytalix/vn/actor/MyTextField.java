package com.sytalix.vn.actor;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.util.ArrayList;

/** A text field of a group of fields; index is its place in that group's list. */
public class MyTextField extends TextField {
	public int index;

	public MyTextField(String text, TextFieldStyle style) {
		this(text, style, null);
	}

	public MyTextField(String text, TextFieldStyle style, ArrayList<MyTextField> group) {
		super(text, style);
		// Enter is the Keyboard's: it moves to the next field of the group.
		setFocusTraversal(false);
	}
}
