package com.sytalix.vn.component;

public class Group extends com.badlogic.gdx.scenes.scene2d.Group {
}
