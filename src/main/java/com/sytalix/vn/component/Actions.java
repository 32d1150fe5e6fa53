package com.sytalix.vn.component;

/** libGDX's action factories under the project's own name; the static methods are inherited. */
public class Actions extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
}
