package com.sytalix.vn.component;

/**
 * The input event the project's listeners take. Stage makes libGDX hand out this type for every
 * input event.
 */
public class InputEvent extends com.badlogic.gdx.scenes.scene2d.InputEvent {
}
