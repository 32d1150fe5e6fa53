/*
 * Drives the login stage through the shared Game helpers, each test reaching the login screen,
 * tapping buttons and typing into fields, then checking the notice text, the screen state, the
 * stored preferences in game.myPref or the commands the server received. Several tests read a
 * setting before acting and assert relative to it, so they hold whatever value earlier runs left
 * in the stored preferences. Answers from the server arrive later than the tap, which is why state
 * changes are awaited with waitFor rather than asserted at once.
 */
package com.sytalix.vn;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.object.TickBox;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.LoginStage;
import com.sytalix.vn.statics.Res;

import org.junit.Test;

import platform.Facebook;

import static com.sytalix.vn.Game.*;
import static org.junit.Assert.*;

/** The login screen's jobs against the server stand-in. */
public class LoginTest {

	@Test
	public void registerSavesTheAccountLogsInAndTheLoginTakesItAgain() throws Exception {
		// Per the assertions below, register leaves the player logged into the menu with the new
		// name shown and the username and password saved.
		register("dangky01", "matkhau1");
		assertEquals("dangky01", on(() -> BaseInfo.gI().mainInfo.displayname));
		// A fresh account starts at 1.000.000 Xu, written with dots as thousands separators.
		assertTrue(on(() -> texts(screen().menuStage.groupInfo)).contains("1.000.000 Xu"));
		assertEquals("dangky01", game.myPref.getUsername());
		assertEquals("matkhau1", game.myPref.getPassword());

		// The second LoginStage built here stands for the next start, so its username field must
		// be filled from the preference saved by register.
		LoginStage login = toLogin();
		LoginStage nextStart = on(() -> new LoginStage(screen()));
		assertEquals("dangky01", on(() -> ((MyTextField) get(nextStart, "txtUsername")).getText()));
		// The tap uses the stage returned by toLogin, whose fields already hold the saved
		// credentials; the MENU state is awaited because the answer comes later.
		tap(get(login, "btnLogin"));
		waitFor(() -> screen().stateGame == MainScreen.StateGame.MENU);
		assertEquals("ID: " + BaseInfo.gI().mainInfo.userID, on(() -> screen().menuStage.lblID.getText().toString()));
		// Type 1 marks a username login, unlike the 2 left by the Facebook path below.
		assertEquals(1, game.myPref.getTypeLogin());
	}

	@Test
	public void loginRefusesEmptyShortUnticketedAndWrongPassword() throws Exception {
		LoginStage login = toLogin();
		// The checks fire in order: empty fields, then the length rule, then the terms tick, then
		// the server's password check, and each step repairs only the previous failure.
		clear(login, "txtUsername", "txtPassword");
		tap(get(login, "btnLogin"));
		assertTrue(notice().contains("Bạn chưa nhập tên đăng nhập hoặc mật khẩu"));

		// "ngan" has 4 characters, under the rule the notice states (more than 5 characters).
		type(get(login, "txtUsername"), "ngan");
		type(get(login, "txtPassword"), "abc");
		tap(get(login, "btnLogin"));
		assertTrue(notice().contains("Tên đăng nhập phải lớn hơn 5 ký tự"));

		type(get(login, "txtUsername"), "khongco");
		TickBox terms = get(login, "tickBoxLogin");
		// The tick box's first child toggles acceptance; this tap unticks it so the provision
		// warning shows, and the tap at the end of the block ticks it again so the server check
		// can be reached.
		tap(terms.getChildren().first());
		tap(get(login, "btnLogin"));
		assertTrue(notice().contains(Res.WARNING_PROVISION));
		tap(terms.getChildren().first());

		tap(get(login, "btnLogin"));
		assertTrue(notice().contains("Sai tên đăng nhập hoặc mật khẩu"));
		// A refused login keeps the screen in LOGIN.
		assertEquals(MainScreen.StateGame.LOGIN, screen().stateGame);
	}

	@Test
	public void registerRefusesMismatchShortUnticketedAndTakenNames() throws Exception {
		// Registering dacoten1 first makes the last step of this test meet the taken-name answer.
		register("dacoten1", "matkhau");
		LoginStage login = toLogin();
		tap(get(login, "btnOpenRegGroup"));
		clear(login, "txtUsernameReg", "txtPasswordReg", "txtPassword2Reg");
		tap(get(login, "btnReg"));
		assertTrue(notice().contains("Bạn chưa nhập tên đăng nhập hoặc mật khẩu"));
		type(get(login, "txtUsernameReg"), "ngan");
		type(get(login, "txtPasswordReg"), "mk1");
		tap(get(login, "btnReg"));
		assertTrue(notice().contains("Tên đăng nhập phải lớn hơn 5 ký tự"));
		type(get(login, "txtUsernameReg"), "dacoten1");
		// The confirm field gets mk2 while the password holds mk1, which gives the mismatch notice
		// before the terms and name checks run.
		type(get(login, "txtPassword2Reg"), "mk2");
		tap(get(login, "btnReg"));
		assertTrue(notice().contains("Mật khẩu không trùng khớp"));
		// The confirm field is cleared before retyping so it ends as exactly mk1 and the mismatch
		// check passes.
		clear(login, "txtPassword2Reg");
		type(get(login, "txtPassword2Reg"), "mk1");
		TickBox terms = get(login, "tickBoxReg");
		tap(terms.getChildren().first());
		tap(get(login, "btnReg"));
		assertTrue(notice().contains(Res.WARNING_PROVISION));
		tap(terms.getChildren().first());
		tap(get(login, "btnReg"));
		assertTrue(notice().contains("dacoten1 đã tồn tại"));
	}

	@Test
	public void playNowLogsInAsAGuest() throws Exception {
		LoginStage login = toLogin();
		tap(get(login, "btnChoiNgay"));
		// The waiting dialog stays up while the guest login is in flight; guest nicks begin with
		// khach_.
		assertTrue(on(() -> screen().dialogWaitting.isShowing));
		waitFor(() -> screen().stateGame == MainScreen.StateGame.MENU);
		assertTrue(BaseInfo.gI().mainInfo.nick.startsWith("khach_"));
	}

	@Test
	public void facebookSignsInAndKeepsLoginTypeTwo() throws Exception {
		LoginStage login = toLogin();
		tap(get(login, "btnLoginFB"));
		waitFor(() -> screen().stateGame == MainScreen.StateGame.MENU);
		// The nick after a Facebook sign-in is the platform user id, and the login type stored is
		// 2.
		assertEquals(Facebook.userId(), BaseInfo.gI().mainInfo.nick);
		assertEquals(2, game.myPref.getTypeLogin());
	}

	@Test
	public void forgotPasswordRefusesAnEmptyNameAndShowsTheServersAnswer() throws Exception {
		LoginStage login = toLogin();
		tap(get(login, "btnForgotpass"));
		assertTrue(on(() -> screen().dialogForgetPass.isShowing));
		// OK with an empty name is refused locally, before anything is sent.
		tap(okOf(screen().dialogForgetPass));
		assertTrue(notice().contains("Bạn chưa nhập tên đăng nhập"));
		type(((MyTextField[]) get(screen().dialogForgetPass, "fields"))[0], "aiday99");
		tap(okOf(screen().dialogForgetPass));
		assertTrue(notice().contains("Tài khoản aiday99 không tồn tại"));
		// The request goes out as command 18 followed by the name, separated by a space.
		assertTrue(server.received.contains("18 aiday99"));
	}

	@Test
	public void savePasswordFlipsTheSettingThatFillsThePasswordAtTheNextStart() throws Exception {
		game.myPref.putPassword("matkhau9");
		LoginStage login = toLogin();
		// The flag is read first so the test holds for either starting value.
		boolean before = game.myPref.getSavePas();
		tap(get(login, "btnSavePass"));
		assertEquals(!before, game.myPref.getSavePas());
		LoginStage nextStart = on(() -> new LoginStage(screen()));
		// A newly built stage must show the same atlas region on the save button as the tapped
		// one, so the icon follows the stored flag.
		assertSame(on(() -> ((TextureRegionDrawable) ((MyButton) get(login, "btnSavePass")).getImage().getDrawable()).getRegion()),
				on(() -> ((TextureRegionDrawable) ((MyButton) get(nextStart, "btnSavePass")).getImage().getDrawable()).getRegion()));
		// Worked case: if the flag was false, the tap turns it on and the next start fills
		// matkhau9; if it was true, the next start leaves the field empty.
		assertEquals(before ? "" : "matkhau9", on(() -> ((MyTextField) get(nextStart, "txtPassword")).getText()));
		tap(get(login, "btnSavePass"));
		assertEquals(before, game.myPref.getSavePas());
		LoginStage thirdStart = on(() -> new LoginStage(screen()));
		assertEquals(before ? "matkhau9" : "", on(() -> ((MyTextField) get(thirdStart, "txtPassword")).getText()));
	}

	@Test
	public void exitAsksAndCancelKeepsTheGame() throws Exception {
		LoginStage login = toLogin();
		tap(get(login, "btn_exit"));
		assertTrue(on(() -> texts(screen().dialogConfirm)).contains("Bạn có muốn thoát game?"));
		tap(buttonOf(screen().dialogConfirm, "Hủy"));
		// Cancel leaves Res.onClickOk false and closes the confirm dialog without leaving the
		// game.
		assertFalse(Res.onClickOk);
		assertFalse(on(() -> screen().dialogConfirm.isShowing));
		assertEquals(MainScreen.StateGame.LOGIN, screen().stateGame);
	}

	@Test
	public void enterMovesToTheNextFieldAndCloseTheKeyboardOnTheLast() throws Exception {
		LoginStage login = toLogin();
		clear(login, "txtUsername", "txtPassword");
		MyTextField password = get(login, "txtPassword");
		// The password is preset to "ab" so a later 'x' giving "abx" proves focus moved there and
		// keys append.
		run(() -> password.setText("ab"));
		// The trailing newline acts as Enter in the username field.
		type(get(login, "txtUsername"), "tentoi\n");
		assertSame(get(login, "txtPassword"), on(() -> login.getKeyboardFocus()));
		run(() -> login.keyTyped('x'));
		assertEquals("abx", on(() -> password.getText()));
		assertTrue(screen().keyboard.isShow());
		// Enter on the last field hides the on-screen keyboard and clears focus.
		run(() -> login.keyTyped('\n'));
		assertFalse(screen().keyboard.isShow());
		assertNull(on(() -> login.getKeyboardFocus()));
	}
}
