/*
 * Builds one row of the Bầu Cua history table: a 573x40 background whose image alternates by row
 * parity, and six labels at fixed x offsets. setComponent() fills the number, time, room, bet and
 * winnings, and setResult() separately fills the three dice faces as names.
 */
package com.sytalix.vn.stagegame.baucuatomca.component;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.items.MyImage;

/** One row of the Bầu Cua history: number, time, room, the three results, bet and winnings. */
public class BauCuaHistoryTab extends Group {
    /**
     * The index is the face number, 0 to 5; in setResult any value outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] FACES = {"Bầu", "Cua", "Tôm", "Cá", "Gà", "Nai"};
    private final Label lblNo, lblTime, lblRoom, lblResult, lblCuoc, lblEarn;
    /**
     * The x offset of each label, in the order number, time, room, result, bet, winnings.
     */
    private final float[] columns = {10, 50, 190, 260, 400, 490};

    public BauCuaHistoryTab(int row) {
        // Even rows use line_lsTo1 and odd rows line_lsTo2; for example, row 3 gives 3 % 2 = 1 and
        // so line_lsTo2.
        MyImage bkg = new MyImage(row % 2 == 0 ? "line_lsTo1" : "line_lsTo2");
        bkg.setSize(573, 40);
        addActor(bkg);
        setSize(573, 40);
        lblNo = column(0);
        lblTime = column(1);
        lblRoom = column(2);
        lblResult = column(3);
        lblCuoc = column(4);
        lblEarn = column(5);
    }

    private Label column(int i) {
        Label label = new Label("", ResourceManager.shared().lblStyleTahoma14);
        label.setPosition(columns[i], 12);
        addActor(label);
        return label;
    }

    /** Each result is a face 0 to 5. */
    public void setResult(int result1, int result2, int result3) {
        lblResult.setText(FACES[result1] + " " + FACES[result2] + " " + FACES[result3]);
    }

    public void setComponent(int no, String time, int roomId, long moneyCuoc, long earnMoney) {
        lblNo.setText("" + no);
        lblTime.setText(time);
        lblRoom.setText("Phòng " + roomId);
        lblCuoc.setText(BaseInfo.formatMoney(moneyCuoc));
        lblEarn.setText(BaseInfo.formatMoney(earnMoney));
    }
}
