/*
 * Builds one tappable SMS top-up tile: a button grown 15 wide and 12 tall beyond its own default
 * size, with two centred white labels on it, a VNĐ amount near the top and a Xu amount near the
 * bottom. Subclasses supply onClick, which the button's click handler forwards to, and setDefault
 * rewrites both label texts on an existing tile.
 */
package com.sytalix.vn.dialog.naptien.Object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.controller.ResourceManager;

public abstract class SmsItem extends Group{

    private Label lbl_money, lbl_xu;

    private MyButton btn_sms = new MyButton("item_sms"){
        @Override
        public void precessClicked() {
            SmsItem.this.onClick();
        }
    };

    public SmsItem(int money, int xu){
        // The button is resized before anything reads its width, because both labels and the group
        // itself take their width and size from it.
        btn_sms.setSize(btn_sms.getWidth() + 15, btn_sms.getHeight() + 12);
        lbl_money = new Label(BaseInfo.formatMoney(money) + " VNĐ", ResourceManager.shared().lblFontNew20);
        lbl_xu = new Label(BaseInfo.formatMoney(xu) + " Xu", ResourceManager.shared().lblFontNew20);
        lbl_money.setWidth(btn_sms.getWidth());
        lbl_xu.setWidth(btn_sms.getWidth());
        setSize(btn_sms.getWidth(), btn_sms.getHeight());
        lbl_money.setAlignment(Align.center);
        lbl_xu.setAlignment(Align.center);

        lbl_money.setColor(Color.WHITE);
        lbl_xu.setColor(Color.WHITE);
        // The labels ignore touches, so taps over the text fall through to the button underneath.
        lbl_money.setTouchable(Touchable.disabled);
        lbl_xu.setTouchable(Touchable.disabled);

        lbl_money.setY(btn_sms.getY(Align.top) - lbl_money.getPrefHeight() - 5);
        lbl_xu.setY(5);

        addActor(btn_sms);
        addActor(lbl_money);
        addActor(lbl_xu);
    }

    public void setDefault(int money, int xu){
        lbl_money.setText(BaseInfo.formatMoney(money) + " VNĐ");
        lbl_xu.setText(BaseInfo.formatMoney(xu) + " Xu");
    }

    public abstract void onClick();
}
