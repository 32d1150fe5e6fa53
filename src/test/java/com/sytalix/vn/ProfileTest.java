/*
 * Covers the profile dialog opened from the menu avatar and the dialogs it leads to (rename,
 * change password, avatar, top-up), then settings, help, the notice dialog and the Tài Xỉu and Bầu
 * Cua history groups built directly on new BaseDialogs. profile() opens the profile and returns
 * its GroupThongTin body, and field() reads the i-th entry of a dialog's fields array. Assertions
 * read joined label texts, actor visibility and alpha, stored preferences and BaseInfo state.
 */
package com.sytalix.vn;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.BaseDialog;
import com.sytalix.vn.dialog.GroupThongBao;
import com.sytalix.vn.dialog.GroupThongTin;
import com.sytalix.vn.dialog.baucua.GroupHistoryBauCua;
import com.sytalix.vn.object.BauCuaHistory;
import com.sytalix.vn.object.MainInfo;
import com.sytalix.vn.stagegame.MenuStage;
import com.sytalix.vn.stagegame.taixiu.GroupHuongDanTaiXiu;
import com.sytalix.vn.stagegame.taixiu.GroupInfoTaiXiu;
import com.sytalix.vn.stagegame.taixiu.InfoTaiXiu;

import org.junit.Test;

import static com.sytalix.vn.Game.*;
import static org.junit.Assert.*;

/** The profile, the account dialogs and the other dialogs. */
public class ProfileTest {

	private static GroupThongTin profile() throws Exception {
		MenuStage menu = toMenu();
		tap(menu.avatar);
		return (GroupThongTin) screen().dialogThongTin.group;
	}

	private static MyTextField field(BaseDialog dialog, int i) throws Exception {
		return ((MyTextField[]) get(dialog, "fields"))[i];
	}

	@Test
	public void profileShowsThePlayerHisStarsAndTheButtonsHisStateAllows() throws Exception {
		GroupThongTin profile = profile();
		MainInfo me = BaseInfo.gI().mainInfo;
		String text = on(() -> texts(profile));
		// Names longer than 9 characters are cut to 9 plus "..."; shorter ones appear whole.
		assertTrue(text.contains(me.displayname.length() > 9 ? me.displayname.substring(0, 9) + "...\n" : me.displayname + "\n"));
		assertTrue(text.contains("ID: " + me.userID + "\n"));
		// The win and best-money lines are absent from the player's own profile.
		assertFalse(text.contains("Số lần thắng") || text.contains("Số xu lớn nhất"));
		Group stars = get(profile, "levelVip");
		// A lit star has alpha 1 and an unlit one 0.25; here the first is lit and the second is
		// not.
		assertEquals(1f, stars.getChildren().get(0).getColor().a, 0);
		assertEquals(0.25f, stars.getChildren().get(1).getColor().a, 0);
		// Change password is shown for every login type except 2, the Facebook one.
		assertTrue(on(() -> ((Actor) get(profile, "btnChangPass")).isVisible() == (game.myPref.getTypeLogin() != 2)));
		tap(get(profile, "btn_muaxu"));
		assertTrue(on(() -> screen().dialogNapTien.isShowing && !screen().dialogThongTin.isShowing));
	}

	@Test
	public void winsAndLossesAreParsedPerGame() throws Exception {
		GroupThongTin profile = profile();
		MainInfo info = new MainInfo();
		info.displayname = "ai";
		// Each entry is game-count: game 0 shows as Phỏm, 1 as Tiến lên, 4 as Ba cây, so "0-3"
		// with "0-2" yields "3 / 2" under Phỏm.
		info.soLanThang = "0-3,1-5,4-2";
		info.soLanThua = "0-2,1-1,4-7";
		run(() -> profile.onShow(info));
		String text = on(() -> texts(profile));
		assertTrue(text.contains("Phỏm\n3 / 2\nTiến lên\n5 / 1\nBa cây\n  2 / 7\n"));
		// With losses known only for game 0, the Tiến lên row vanishes though its wins are listed,
		// so a row needs both strings.
		info.soLanThua = "0-2";
		run(() -> profile.onShow(info));
		text = on(() -> texts(profile));
		assertTrue(text.contains("Phỏm\n3 / 2\n"));
		assertFalse(text.contains("Tiến lên"));
	}

	@Test
	public void renameRefusesAnEmptyNameAndTheHeaderTakesTheNewOne() throws Exception {
		GroupThongTin profile = profile();
		// A tap at (50, 22) inside the name label opens rename just as the button does and hides
		// the profile.
		tap(profile.lblName, 50, 22);
		assertTrue(on(() -> screen().dialogDatTen.isShowing && !screen().dialogThongTin.isShowing));
		// Rename is hidden and the avatar tapped again so the profile is back before its rename
		// button is used.
		run(() -> screen().dialogDatTen.onHide());
		tap(screen().menuStage.avatar);
		tap(get(profile, "btnDoiten"));
		assertTrue(on(() -> screen().dialogDatTen.isShowing));
		tap(okOf(screen().dialogDatTen));
		assertTrue(notice().contains("Bạn chưa nhập tên hiển thị"));
		type(field(screen().dialogDatTen, 0), "Tên Mới");
		tap(okOf(screen().dialogDatTen));
		assertTrue(notice().contains("Đổi tên thành công"));
		assertEquals("Tên Mới", on(() -> screen().menuStage.lblName.getText().toString()));
	}

	@Test
	public void changePasswordRefusesEmptyAndUnequalAndShowsTheAnswer() throws Exception {
		// A registered account gives a known old password and a login type other than 2, so the
		// change-password button is visible.
		register("doimatkhau", "cu123");
		tap(screen().menuStage.avatar);
		tap(get(screen().dialogThongTin.group, "btnChangPass"));
		BaseDialog dialog = screen().dialogChangePass;
		tap(okOf(dialog));
		assertTrue(notice().contains("Vui lòng nhập đầy đủ thông tin!"));
		type(field(dialog, 0), "cu123");
		type(field(dialog, 1), "moi456");
		type(field(dialog, 2), "moi789");
		tap(okOf(dialog));
		assertTrue(notice().contains("Mật khẩu không trùng khớp"));
		MyTextField again = field(dialog, 2);
		// The third field is set to equal the second, which is all the server step then needs.
		run(() -> again.setText("moi456"));
		tap(okOf(dialog));
		assertTrue(notice().contains("Đổi mật khẩu thành công"));
	}

	@Test
	public void aPickedAvatarShowsInTheHeaderAfterTheAnswer() throws Exception {
		GroupThongTin profile = profile();
		tap(get(profile, "btnSuaAnh"));
		Group panel = (Group) screen().dialogAvatar.getChildren().get(1);
		// Child 5 of the panel at index 1 is expected to give the atlas region avatars[3] in the
		// menu avatar after the answer.
		tap(panel.getChildren().get(5));
		assertTrue(notice().contains("Đổi avatar thành công"));
		assertSame(ResourceManager.shared().avatars[3],
				on(() -> ((TextureRegionDrawable) screen().menuStage.avatar.getDrawable()).getRegion()));
	}

	@Test
	public void settingsKeepSoundAndVibration() throws Exception {
		MenuStage menu = toMenu();
		tap(menu.btn_setting);
		// Current values are read first so the test holds for either start.
		boolean sound = BaseInfo.gI().isAmThanh, vibrate = BaseInfo.gI().isRung;
		tap(get(screen().dialogSetting, "btnAmThanh"));
		tap(get(screen().dialogSetting, "btnRung"));
		assertEquals(!sound, BaseInfo.gI().isAmThanh);
		assertEquals(!sound, game.myPref.getAmthanh());
		assertEquals(!vibrate, game.myPref.getRung());
		// A second tap on sound brings the stored setting back to its first value.
		tap(get(screen().dialogSetting, "btnAmThanh"));
		assertEquals(sound, game.myPref.getAmthanh());
	}

	@Test
	public void helpShowsItsTextAndTakesAnother() throws Exception {
		MenuStage menu = toMenu();
		tap(menu.btn_rule);
		GroupHuongDanTaiXiu help = (GroupHuongDanTaiXiu) screen().dialogHuongDan.group;
		assertTrue(on(() -> texts(help)).contains("Hướng dẫn Tài Xỉu"));
		// onShowWithText takes the body then the title, and shows the title above the body.
		run(() -> help.onShowWithText("Nội dung", "Tiêu đề"));
		assertTrue(on(() -> texts(help)).contains("Tiêu đề\nNội dung"));
	}

	@Test
	public void noticeTextRunsClickOkAndContactModeShowsThreeLines() throws Exception {
		toMenu();
		boolean[] clicked = {false};
		run(() -> screen().dialogThongBao.onShow("Dòng dài", () -> clicked[0] = true));
		assertTrue(notice().contains("Dòng dài"));
		// By the time notice() returns, the OK callback passed to onShow has set the flag.
		assertTrue(clicked[0]);
		GroupThongBao body = (GroupThongBao) screen().dialogThongBao.group;
		run(() -> {
			// In contact mode the three lines stack downward more than 20 units apart and the
			// earlier notice text is gone.
			body.show("1900 6868", "doithuong@game.vn", "naptien@game.vn");
			screen().dialogThongBao.onShow();
		});
		String text = on(() -> texts(body));
		assertTrue(text.contains("Hotline : 1900 6868"));
		assertTrue(text.contains("doithuong@game.vn") && text.contains("naptien@game.vn"));
		float[] ys = on(() -> new float[]{((Label) get(body, "lblHotLine")).getY(), ((Label) get(body, "lblDoiThong")).getY(), ((Label) get(body, "lblNapTien")).getY()});
		assertTrue(ys[0] > ys[1] + 20 && ys[1] > ys[2] + 20);
		assertFalse(text.contains("Dòng dài"));
		// The notice is hidden so it does not linger over later tests.
		run(() -> screen().dialogThongBao.onHide());
	}

	@Test
	public void taiXiuAndBauCuaHistoriesShowTheirRowsInADialog() throws Exception {
		toMenu();
		BaseDialog dialog = on(() -> new BaseDialog(game));
		GroupInfoTaiXiu taiXiu = on(() -> new GroupInfoTaiXiu(game, dialog));
		InfoTaiXiu tai = new InfoTaiXiu(), xiu = new InfoTaiXiu();
		tai.cua_dat = 1;
		// cua_dat 1 shows as Tài and 2 as Xỉu; a result of 12.7 shows as 12 and a bet of 5000 as
		// 5.000, followed by two zero columns.
		tai.ketqua = 12.7f;
		tai.moneyCuoc = 5000;
		xiu.cua_dat = 2;
		run(() -> {
			screen().dialogStage.addActor(dialog);
			taiXiu.addInfo(tai, 0);
			taiXiu.addInfo(xiu, 1);
			dialog.onShow();
		});
		String text = on(() -> texts(taiXiu.table));
		assertTrue(text.startsWith("\nTài\n12\n5.000\n0\n0\n\nXỉu\n"));
		// removeAll leaves the table with no rows.
		run(taiXiu::removeAll);
		assertEquals(0, taiXiu.table.getChildren().size);

		BauCuaHistory round = new BauCuaHistory();
		// Results 0, 1 and 5 appear as Bầu, Cua and Nai.
		round.result_1 = 0;
		round.result_2 = 1;
		round.result_3 = 5;
		round.time = "10:00";
		round.moneyCuoc = 1000;
		round.earnMoney = 2000;
		BaseDialog history = on(() -> new BaseDialog(game));
		GroupHistoryBauCua bauCua = on(() -> new GroupHistoryBauCua(game, history));
		run(() -> {
			// The history is cleared so the single round makes row 1, shown with its time, room 7,
			// the three names, the bet and the winnings.
			BaseInfo.gI().historyBauCua.clear();
			BaseInfo.gI().historyBauCua.add(round);
			BaseInfo.gI().roomIdBauCua = 7;
			bauCua.onShowHistory();
			history.onShow();
		});
		Table rows = get(bauCua, "table");
		assertEquals("1\n10:00\nPhòng 7\nBầu Cua Nai\n1.000\n2.000\n", on(() -> texts(rows)));
		run(() -> {
			// Both dialogs are taken off the stage, since they were added by hand and are not part
			// of the screen.
			dialog.remove();
			history.remove();
		});
	}
}
