/*
 * Drives the lobby end to end through the shared Game helper. Each test reaches the menu as the
 * guest or as a new account, taps widgets through the game's real input chain, and checks the
 * screen state, the dialog text and how many requests of each command the test server recorded.
 * All tests share one game and one server, so request counts are either compared with a count
 * taken before the action or expected to be exactly one for the run. Tests that change server
 * flags or hide widgets put them back in finally.
 */
package com.sytalix.vn;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sun.net.httpserver.HttpServer;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.base.HttpImageNew;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.network.Cmd;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.MenuStage;
import com.sytalix.vn.statics.Res;

import org.junit.Test;

import platform.Facebook;

import static com.sytalix.vn.Game.*;
import static org.junit.Assert.*;

/** The lobby's jobs: header, game picker, its buttons and dialogs. */
public class LobbyTest {

	@Test
	public void headerShowsThePlayerAndFollowsAPushedBalance() throws Exception {
		MenuStage menu = toMenu();
		String nick = BaseInfo.gI().mainInfo.nick;
		// A nick is cut to its first 10 characters plus an ellipsis; this check needs the guest
		// nick to have at least 10 characters.
		assertEquals(nick.substring(0, 10) + "...", on(() -> menu.lblName.getText().toString()));
		assertTrue(on(() -> texts(menu.getRoot())).contains("\nID: " + BaseInfo.gI().mainInfo.userID + "\n"));
		// MONEY carries Xu and then Chip; 1234567 must show with dot thousand separators as
		// 1.234.567 Xu.
		push(Cmd.MONEY, 1234567L, 89000L);
		waitFor(() -> menu.lblXu.getText().toString().equals("1.234.567 Xu") && menu.lblChip.getText().toString().equals("89.000 Chip"));
	}

	@Test
	public void aGameIconSendsItsGameAndTheRoomListOpens() throws Exception {
		toMenu();
		// Icon 0 selects game 8. The request line "8 8" is command 8 with first value 8, and the
		// waiting dialog shows before the room list arrives.
		tap(screen().fitSelectGame.listIcon.get(0));
		waitFor(() -> screen().dialogWaitting.isShowing);
		waitFor(() -> screen().stateGame == MainScreen.StateGame.ROOM);
		assertEquals(1, received("8 8"));
		assertEquals(8, game.gameID);
	}

	@Test
	public void playNowSendsOncePerWaitAndShowsTheAnswer() throws Exception {
		MenuStage menu = toMenu();
		int before = received("14");
		run(() -> {
			// Both clicks run in one frame, so the second one comes while the first is still
			// waiting; only one command-14 request may go out.
			menu.btn_playNow.precessClicked();
			menu.btn_playNow.precessClicked();
		});
		assertTrue(notice().contains("Chơi ngay: Đã vào bàn"));
		assertEquals(before + 1, received("14"));
	}

	@Test
	public void topUpOpensTheCardTab() throws Exception {
		MenuStage menu = toMenu();
		tap(menu.btn_charger);
		assertTrue(on(() -> screen().dialogNapTien.isShowing));
		assertTrue(on(() -> ((Actor) get(screen().dialogNapTien.group, "tabNapThe")).isVisible()));
	}

	@Test
	public void giftButtonAsksTheListsOnceExchangesAfterAConfirmAndSleepsWhileTheKeyboardIsUp() throws Exception {
		// A fresh account, so its money is known: 800000 is what remains after the 200.000 Xu
		// gift.
		register("doiqua01", "matkhau");
		MenuStage menu = screen().menuStage;
		// Emptying the cached list makes the button ask the server with command 15.
		run(() -> BaseInfo.gI().giftPhanQua.clear());
		tap(menu.btn_claimGift);
		waitFor(() -> screen().dialogDoiThuong.isShowing);
		assertEquals(1, received("15"));
		assertTrue(on(() -> texts(screen().dialogDoiThuong)).contains("Áo thun - 200.000 Xu"));
		tap(buttonOf(screen().dialogDoiThuong, "Đổi"));
		assertTrue(on(() -> texts(screen().dialogConfirm)).contains("Bạn có muốn đổi Áo thun - 200.000 Xu?"));
		tap(okOf(screen().dialogConfirm));
		assertTrue(notice().contains("Đổi thưởng thành công: Áo thun"));
		assertEquals(800000, BaseInfo.gI().mainInfo.money);
		assertEquals(1, received("22 pq1"));
		run(() -> screen().dialogDoiThuong.onHide());
		tap(menu.btn_claimGift);
		assertTrue(on(() -> screen().dialogDoiThuong.isShowing));
		// Still one command-15 request, because the second opening reuses the list fetched the
		// first time.
		assertEquals(1, received("15"));
		run(() -> {
			screen().dialogDoiThuong.onHide();
			MainGame.isShowKeyboard = true;
		});
		tap(menu.btn_claimGift);
		// Reset straight after the tap so the static flag does not spill into other tests.
		MainGame.isShowKeyboard = false;
		assertTrue(notice().contains("Nhân viên bán hàng đang ngủ. Giờ mở cửa 7h sáng."));
	}

	@Test
	public void mailSetsTheBadgeOpensTheTabWithMoreAndChatSendsALineToTheAdmin() throws Exception {
		MenuStage menu = toMenu();
		tap(menu.btn_mail);
		// Opening the mail sets the unread badge to 1, and the count label must sit exactly on its
		// icon.
		assertEquals("1", on(() -> menu.lblUnread.getText().toString()));
		assertTrue(on(() -> menu.iconUnread.isVisible() && screen().dialogHomThu.isShowing));
		assertTrue(on(() -> menu.lblUnread.getX() == menu.iconUnread.getX() && menu.lblUnread.getY() == menu.iconUnread.getY()));
		assertTrue(on(() -> texts(screen().dialogHomThu)).contains("Sự kiện: nạp thẻ"));
		run(() -> screen().dialogHomThu.onHide());
		tap(menu.btn_chat);
		assertTrue(on(() -> texts(screen().dialogHomThu)).contains("Gửi Admin"));
		assertTrue(on(() -> ((Actor) get(screen().dialogHomThu, "txtAdmin")).isVisible()));
		type(get(screen().dialogHomThu, "txtAdmin"), "Xin chào Admin");
		tap(buttonOf(screen().dialogHomThu, "Gửi"));
		assertTrue(notice().contains("Đã gửi tin nhắn tới Admin"));
		// Command 25 carries the typed line exactly as it was entered.
		assertEquals(1, received("25 Xin chào Admin"));
		tap(buttonOf(screen().dialogHomThu, "Tin nhắn"));
		assertTrue(on(() -> texts(screen().dialogHomThu)).contains("Chào mừng"));
	}

	@Test
	public void settingsRulesProfileAndInviteOpenTheirs() throws Exception {
		MenuStage menu = toMenu();
		tap(menu.btn_setting);
		assertTrue(on(() -> screen().dialogSetting.isShowing));
		run(() -> screen().disableAllDialog());
		tap(menu.btn_rule);
		// A tap at 5,5 inside the dialog's group leaves it open; a tap at 5,5 of the dialog itself
		// lands outside the group and closes it.
		tap(screen().dialogHuongDan.group, 5, 5);
		assertTrue(on(() -> screen().dialogHuongDan.isShowing));
		tap(screen().dialogHuongDan, 5, 5);
		assertFalse(on(() -> screen().dialogHuongDan.isShowing));
		tap(menu.avatar);
		tap(screen().dialogThongTin.group, 5, 5);
		assertTrue(on(() -> screen().dialogThongTin.isShowing));
		tap(screen().dialogThongTin, 5, 5);
		assertFalse(on(() -> screen().dialogThongTin.isShowing));
		int invites = Facebook.invites;
		tap(menu.btn_inviteFb);
		// The invite button sets isInvite and raises the invite counter by exactly one.
		assertTrue(BaseInfo.gI().isInvite);
		assertEquals(invites + 1, Facebook.invites);
	}

	@Test
	public void topAsksTheRankingAndShowsIt() throws Exception {
		MenuStage menu = toMenu();
		// y is measured upward in scene2d, so this taps 3 px below the button's top edge.
		tap(menu.btn_top, menu.btn_top.getWidth() / 2, menu.btn_top.getHeight() - 3);
		// The answer to command 20 shows in the notice, starting with the heading and entry 1.
		assertTrue(notice().contains("BẢNG XẾP HẠNG\n1. "));
		assertEquals(1, received("20"));
	}

	@Test
	public void theNoticeLineScrollsTheServersText() throws Exception {
		MenuStage menu = toMenu();
		com.badlogic.gdx.scenes.scene2d.ui.Label line = (com.badlogic.gdx.scenes.scene2d.ui.Label) menu.textNoti.getChildren().first();
		assertEquals(Res.TXT_Noti, on(() -> line.getText().toString()));
		float x = on(() -> line.getX());
		Thread.sleep(200);
		// After 200 ms the label's x must be lower, meaning the text scrolls to the left.
		assertTrue(on(() -> line.getX()) < x);
	}

	@Test
	public void backAsksAndOnlyOkLogsOutAsTheExitButtonDoes() throws Exception {
		MenuStage menu = toMenu();
		// Calls keyDown directly on the render thread, which is where the Escape handler sends
		// Back.
		run(() -> menu.keyDown(Keys.BACK));
		assertTrue(on(() -> texts(screen().dialogConfirm)).contains("Bạn có muốn đăng xuất"));
		tap(buttonOf(screen().dialogConfirm, "Hủy"));
		assertEquals(MainScreen.StateGame.MENU, screen().stateGame);
		run(() -> menu.keyDown(Keys.BACK));
		tap(okOf(screen().dialogConfirm));
		assertEquals(MainScreen.StateGame.LOGIN, screen().stateGame);
		// Logs in as the guest again so the exit button can be checked from the menu.
		toMenu();
		tap(menu.btn_exit);
		tap(okOf(screen().dialogConfirm));
		assertEquals(MainScreen.StateGame.LOGIN, screen().stateGame);
	}

	@Test
	public void withPaymentsHiddenTopUpOpensInAppAndTheGiftButtonTheAvatars() throws Exception {
		start();
		server.paymentsShown = false;
		try {
			// Logging in again makes the lobby see the server's hidden-payments answer;
			// getStatusHideThanhToan() then reads false.
			toLogin();
			MenuStage menu = toMenu();
			assertFalse(BaseInfo.getStatusHideThanhToan());
			tap(menu.btn_charger);
			assertTrue(on(() -> ((Actor) get(screen().dialogNapTien.group, "tabIAP")).isVisible()));
			run(() -> screen().disableAllDialog());
			tap(menu.btn_claimGift);
			assertTrue(on(() -> screen().dialogAvatar.isShowing));
		} finally {
			server.paymentsShown = true;
			toLogin();
			// What the hidden payments hid stays hidden for the session, as the stages say.
			Actor forgot = get(screen().loginStage, "btnForgotpass");
			// Shown again here so that later tests find these widgets visible.
			run(() -> {
				screen().menuStage.btn_chat.setVisible(true);
				screen().menuStage.btn_rule.setVisible(true);
				forgot.setVisible(true);
			});
		}
	}

	/**
	 * The texture behind an Image; two Images show the same picture when this returns the same
	 * object for both.
	 */
	private static Object picture(Image image) {
		return ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
	}

	@Test
	public void picturesAreFetchedOnceAndAFailedAddressIsNotAskedAgain() throws Exception {
		toMenu();
		int[] hits = new int[2];
		byte[] png = com.badlogic.gdx.Gdx.files.internal("data/star1.png").readBytes();
		HttpServer http = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			boolean ok = exchange.getRequestURI().getPath().equals("/ok.png");
			// hits[0] counts requests for /ok.png and hits[1] counts every other path.
			hits[ok ? 0 : 1]++;
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(ok ? 200 : 404, ok ? png.length : -1);
			if (ok) {
				exchange.getResponseBody().write(png);
			}
			exchange.close();
		});
		http.start();
		try {
			String base = "http://127.0.0.1:" + http.getAddress().getPort();
			Image ok = on(() -> new Image(ResourceManager.shared().avatars[0]));
			Image okToo = on(() -> new Image(ResourceManager.shared().avatars[0]));
			Image missing = on(() -> new Image(ResourceManager.shared().avatars[0]));
			Object placeholder = picture(missing);
			// A second Image asks while the first one's download runs.
			run(() -> {
				new HttpImageNew().requestGift(base + "/ok.png", ok);
				new HttpImageNew().requestGift(base + "/ok.png", okToo);
			});
			// Three more rounds ask for both addresses again; the 300 ms pause gives each download
			// time to finish or fail.
			for (int i = 0; i < 3; i++) {
				run(() -> {
					new HttpImageNew().requestGift(base + "/ok.png", ok);
					new HttpImageNew().requestGift(base + "/missing.png", missing);
				});
				Thread.sleep(300);
			}
			waitFor(() -> picture(ok) != placeholder && picture(okToo) == picture(ok));
			// Five requests for /ok.png and three for /missing.png yield one fetch each: the
			// picture is reused once it has loaded, and the address that failed is not asked
			// again.
			assertEquals(1, hits[0]);
			assertEquals(1, hits[1]);
			// The image whose download failed keeps the avatar it started with.
			assertSame(placeholder, picture(missing));
		} finally {
			http.stop(0);
		}
	}

	@Test
	public void theChargerPictureAndPlayLightSwapEveryThirdOfASecond() throws Exception {
		MenuStage menu = toMenu();
		// Samples are taken 400 ms apart, longer than the third of a second between swaps, so at
		// least one of the two gaps has to show a change.
		boolean first = on(() -> menu.isEffect);
		Thread.sleep(400);
		boolean second = on(() -> menu.isEffect);
		// The play light's visibility must match isEffect at every sample.
		assertTrue(on(() -> menu.isEffect == menu.img_choingay_effect.isVisible()));
		Thread.sleep(400);
		assertTrue(first != second || second != on(() -> menu.isEffect));
	}
}
