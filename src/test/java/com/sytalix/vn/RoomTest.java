/*
 * Drives the room list: toRoom resets the dialogs and the sort, sends a game id and waits until
 * the ROOM state for that game is reached, row() returns one row of the room table, and region()
 * names the atlas region of an image. Tests check row contents for games 8 and 9, the sort buttons
 * and the list request counted as command 10, joining as 12, auto-join as 13 and leaving as 11.
 * Money checks before joining open the top-up dialog on the card or IAP tab, and the create-table
 * and go-to-table dialogs refuse bad input before sending.
 */
package com.sytalix.vn;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.actor.NumberPlayer;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.network.Cmd;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.RoomStage;

import org.junit.Test;

import static com.sytalix.vn.Game.*;
import static org.junit.Assert.*;

/** The room list: its rows, sorting, joining, creating and going to a table. */
public class RoomTest {

	/** In the lobby, picks the game and waits for its room list. */
	private static RoomStage toRoom(int gameId) throws Exception {
		start();
		// Outside the room state the menu is reached first; inside it the game id is sent from the
		// room itself.
		if (screen().stateGame != MainScreen.StateGame.ROOM) {
			toMenu();
		}
		run(() -> {
			screen().disableAllDialog();
			// Sort type 0 makes every entry start from the same order, and the waiting dialog is
			// shown so its closing marks the list as handled.
			BaseInfo.gI().type_sort = 0;
			screen().dialogWaitting.onShow();
			com.sytalix.vn.clientservice.SendData.onSendGameID((byte) gameId);
		});
		// All three conditions are needed: the state alone would pass at once when moving between
		// two games' rooms.
		waitFor(() -> screen().stateGame == MainScreen.StateGame.ROOM && game.gameID == gameId && !screen().dialogWaitting.isShowing);
		return screen().roomStage;
	}

	private static Group row(RoomStage room, int i) throws Exception {
		Table table = get(room, "table");
		return (Group) table.getChildren().get(i);
	}

	private static String region(Actor image) {
		// Only an image holding an atlas region carries a name, hence the casts.
		return ((com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion) ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion()).name;
	}

	@Test
	public void rowsShowTableBetSeatsAndLockStripedUnderTheGamesTitle() throws Exception {
		RoomStage room = toRoom(8);
		String first = on(() -> texts(row(room, 0)));
		// Row 0 is table 1 with a bet of 100 Xu.
		assertEquals(" 1\n100  Xu\n", first);
		// Rows alternate between the room2 and room1 backgrounds.
		assertEquals("room2", on(() -> region(row(room, 0).getChildren().get(0))));
		assertEquals("room1", on(() -> region(row(room, 1).getChildren().get(0))));
		assertEquals(6, on(() -> ((NumberPlayer) row(room, 0).getChildren().get(3)).getChildren().size).intValue());
		// Child 4 is the lock, visible on row 4 and hidden on row 0.
		assertTrue(on(() -> row(room, 4).getChildren().get(4).isVisible()));
		assertFalse(on(() -> row(room, 0).getChildren().get(4).isVisible()));
		assertEquals("game_poker", on(() -> region((Actor) get(room, "gameName"))));
		RoomStage chips = toRoom(9);
		// Game 9 lists its bets in Chip instead of Xu.
		assertTrue(on(() -> texts(row(chips, 0))).contains("  Chip"));
	}

	@Test
	public void headerButtonsFlipTheOrderAndAskAgain() throws Exception {
		RoomStage room = toRoom(8);
		boolean before = BaseInfo.gI().sort_giam_dan_muccuoc;
		// The count of command 10 is taken first so the single extra request from one tap can be
		// checked.
		int asked = received("10");
		tap(get(room, "btn_sort_muccuoc"));
		// Either the waiting dialog is still up or the request has already been counted, depending
		// on how fast the answer came.
		assertTrue(on(() -> screen().dialogWaitting.isShowing) || received("10") > asked);
		waitFor(() -> !screen().dialogWaitting.isShowing);
		assertEquals(asked + 1, received("10"));
		assertEquals(!before, BaseInfo.gI().sort_giam_dan_muccuoc);
		// Worked case: if descending order was off, the flip puts table 6 at 50.000 on top;
		// otherwise table 1 at 100 comes back first.
		String top = before ? " 1\n100  Xu\n" : " 6\n50.000  Xu\n";
		assertEquals(top, on(() -> texts(row(room, 0))));
		tap(get(room, "btn_sort_bancuoc"));
		waitFor(() -> !screen().dialogWaitting.isShowing && BaseInfo.gI().type_sort == 1);
		// Sorting by table puts table 12 first when descending and table 1 otherwise.
		String first = BaseInfo.gI().sort_giam_dan_bancuoc ? " 12\n" : " 1\n";
		assertTrue(on(() -> texts(row(room, 0))).startsWith(first));
		tap(get(room, "btn_sort_songuoi"));
		waitFor(() -> !screen().dialogWaitting.isShowing && BaseInfo.gI().type_sort == 3);
		// The top row's seats with alpha 1 are counted: all 6 when sorted by players descending,
		// none otherwise.
		int seats = on(() -> BaseInfo.gI().sort_giam_dan_nguoichoi ? 6 : 0);
		assertEquals(seats, (int) on(() -> {
			int lit = 0;
			for (Actor seat : ((NumberPlayer) row(room, 0).getChildren().get(3)).getChildren()) {
				lit += seat.getColor().a == 1 ? 1 : 0;
			}
			return lit;
		}));
	}

	@Test
	public void aRowOffersTopUpsWhenMoneyIsShortElseJoinsOrAsksTheBuyIn() throws Exception {
		RoomStage room = toRoom(8);
		long money = BaseInfo.gI().mainInfo.money, chip = BaseInfo.gI().mainInfo.moneyFree;
		// A MONEY push of zero leaves nothing to bet, so tapping a row offers a top-up on the card
		// tab.
		push(Cmd.MONEY, 0L, 0L);
		waitFor(() -> BaseInfo.gI().mainInfo.money == 0);
		tap(row(room, 0).getChildren().get(0));
		assertTrue(on(() -> texts(screen().dialogConfirm)).contains("Bạn không còn xu"));
		tap(okOf(screen().dialogConfirm));
		assertTrue(on(() -> screen().dialogNapTien.isShowing && ((Actor) get(screen().dialogNapTien.group, "tabNapThe")).isVisible()));
		// The old balance is pushed back so the later joins have money.
		push(Cmd.MONEY, money, chip);
		run(() -> screen().disableAllDialog());

		RoomStage chips = toRoom(9);
		// Row 4 of game 9 needs at least 100.000 Chip, and confirming opens the IAP tab.
		tap(row(chips, 4).getChildren().get(0));
		assertTrue(on(() -> texts(screen().dialogConfirm)).contains("Bạn cần có ít nhất 100.000  Chip"));
		tap(okOf(screen().dialogConfirm));
		assertTrue(on(() -> ((Actor) get(screen().dialogNapTien.group, "tabIAP")).isVisible()));
		run(() -> screen().disableAllDialog());

		RoomStage poker = toRoom(8);
		int joins = received("12");
		// Row 1 joins at once as command 12 with the nick, table 2 and -1.
		tap(row(poker, 1).getChildren().get(0));
		assertTrue(notice().contains("Đã vào bàn 2"));
		assertEquals(joins + 1, received("12 " + BaseInfo.gI().mainInfo.nick + " 2 -1"));
		// Row 0 asks for a buy-in instead, which must lie from 1.000 to 10.000; 999 is refused.
		tap(row(poker, 0).getChildren().get(0));
		assertTrue(on(() -> screen().dialogRutTien.isShowing));
		MyTextField amount = ((MyTextField[]) get(screen().dialogRutTien, "fields"))[0];
		type(amount, "999");
		tap(okOf(screen().dialogRutTien));
		assertTrue(notice().contains("Số tiền phải từ 1.000 đến 10.000"));
		run(() -> amount.setText(""));
		type(amount, "5000");
		tap(okOf(screen().dialogRutTien));
		assertTrue(notice().contains("Đã vào bàn 1, mang vào 5000"));
	}

	@Test
	public void maubinhIsRefusedWhilePokerMiniPlaysAndOtherGamesJoinAtOnce() throws Exception {
		RoomStage room = toRoom(3);
		// While isPlayPKMN is on, game 3 rows refuse to join; clearing it lets the same row join
		// table 1.
		run(() -> BaseInfo.gI().isPlayPKMN = true);
		tap(row(room, 0).getChildren().get(0));
		assertTrue(notice().contains("Trong khi chơi game Poker Mini không thể chơi game Mậu Binh"));
		run(() -> BaseInfo.gI().isPlayPKMN = false);
		tap(row(room, 0).getChildren().get(0));
		assertTrue(notice().contains("Đã vào bàn 1"));
		RoomStage phom = toRoom(0);
		tap(row(phom, 0).getChildren().get(0));
		assertTrue(notice().contains("Đã vào bàn 1"));
	}

	@Test
	public void createTableRefusesANonNumberAndSendsTheBet() throws Exception {
		RoomStage room = toRoom(8);
		tap(get(room, "btn_createTable"));
		// Tapping the title must not open any of the other dialogs.
		tap(get(screen().dialogTaoBan, "lblTitle"));
		assertFalse(on(() -> screen().dialogRutTien.isShowing || screen().dialogConfirm.isShowing || screen().dialogWaitting.isShowing));
		MyTextField bet = ((MyTextField[]) get(screen().dialogTaoBan, "fields"))[0];
		type(bet, "abc");
		tap(okOf(screen().dialogTaoBan));
		assertTrue(notice().contains("Nhập sai!"));
		run(() -> bet.setText(""));
		type(bet, "5000");
		tap(okOf(screen().dialogTaoBan));
		assertTrue(notice().contains("Đã tạo bàn 13, mức cược 5000"));
	}

	@Test
	public void goToTableChecksTheNumberJoinsAndClears() throws Exception {
		RoomStage room = toRoom(8);
		tap(get(room, "btn_goTable"));
		Object body = screen().dialogToiban.group;
		MyTextField name = get(body, "txt_tenban");
		tap(get(body, "btnOk"));
		assertTrue(notice().contains("Bạn chưa nhập tên bàn"));
		type(name, "a1");
		tap(get(body, "btnOk"));
		assertTrue(notice().contains("Nhập sai!"));
		clear(body, "txt_tenban");
		// A number this long is refused as an invalid table name rather than as bad input.
		type(name, "99999999999");
		tap(get(body, "btnOk"));
		assertTrue(notice().contains("Tên bàn không hợp lệ"));
		clear(body, "txt_tenban");
		type(name, "3");
		tap(get(body, "btnOk"));
		assertTrue(notice().contains("Đã vào bàn 3"));
		// After a join the name field is emptied and the dialog closed.
		assertEquals("", on(name::getText));
		assertFalse(on(() -> screen().dialogToiban.isShowing));
		assertEquals(1, received("12  3 0"));
	}

	@Test
	public void playNowInTheRoomAutoJoinsAndExitTellsTheServer() throws Exception {
		RoomStage room = toRoom(8);
		int auto = received("13");
		// Play now sends one command 13 and joins some table.
		tap(room.btn_playNow);
		assertTrue(notice().contains("Đã vào bàn"));
		assertEquals(auto + 1, received("13"));
		int exits = received("11");
		// Exit returns to the MENU state at once, while command 11 is only counted later, hence
		// the wait.
		tap(room.btn_exit);
		assertEquals(MainScreen.StateGame.MENU, screen().stateGame);
		waitFor(() -> received("11") == exits + 1);
	}
}
