package com.sytalix.vn.component;

public class Table extends com.badlogic.gdx.scenes.scene2d.ui.Table {
}
