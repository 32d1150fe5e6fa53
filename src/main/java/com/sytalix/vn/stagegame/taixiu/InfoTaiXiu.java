package com.sytalix.vn.stagegame.taixiu;

/** One bet of the Tài Xỉu history: cua_dat 1 is Tài, ketqua the dice total. */
public class InfoTaiXiu {
    public String time = "";
    public int cua_dat;
    public float ketqua;
    public long moneyCuoc;
    public long moneyTralai;
    public long moneyAn;
}
