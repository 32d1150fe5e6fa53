/*
 * Laid out like the in-app tab but filled from BaseInfo.listSms, one tile per SMS9029 showing its
 * fee and Xu. A tap asks in the shared confirm dialog, and only an OK answer hands the entry's
 * syntax and port to the ActionResolver's onSendSMS.
 */
package com.sytalix.vn.dialog.naptien.tab;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.dialog.naptien.Object.SmsItem;
import com.sytalix.vn.object.SMS9029;
import com.sytalix.vn.statics.Res;

/** The server's SMS prices as tiles; a confirmed tile sends its SMS. */
public class TabSMS extends Group {
    private final GroupNapTien2 groupNapTien;
    private final Table table = new Table();

    public TabSMS(GroupNapTien2 groupNapTien) {
        this.groupNapTien = groupNapTien;
        setSize(600, 350);
        ScrollPane scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setBounds(0, 20, getWidth(), 330);
        addActor(scrollPane);
    }

    public void onShow() {
        table.clear();
        for (int i = 0; i < BaseInfo.gI().listSms.size(); i++) {
            final SMS9029 sms = BaseInfo.gI().listSms.get(i);
            // sms.name holds the fee as digits: it is parsed as an int here and as a long in the
            // prompt, so a non-numeric name throws while the tab is built. money is narrowed to
            // int for the tile.
            SmsItem item = new SmsItem(Integer.parseInt(sms.name), (int) sms.money) {
                @Override
                public void onClick() {
                    // The empty title makes the confirm dialog use its default heading.
                    groupNapTien.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(sms.money) + " Xu (phí " + BaseInfo.formatMoney(Long.parseLong(sms.name)) + ")?", "", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if (Res.onClickOk) {
                                // Joining the port to "" turns it into the String the resolver
                                // takes.
                                groupNapTien.mainGame.ui.onSendSMS(sms.syntax, "" + sms.port);
                            }
                        }
                    });
                }
            };
            table.add(item).pad(8);
            // Four tiles to a row, as in the in-app tab.
            if (i % 4 == 3) {
                table.row();
            }
        }
    }
}
