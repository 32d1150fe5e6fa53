/*
 * Drives the started game to its login screen and checks both what the client shows and what the
 * stub server logged, once normally and once after reloading with internet flagged off.
 */
package com.sytalix.vn;

import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.screens.LoadingScreen;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.LoginStage;

import org.junit.Test;

import gameserver.GameServer;
import platform.NetworkSettings;

import static com.sytalix.vn.Game.*;
import static org.junit.Assert.*;

/** Loading, connecting and the login screen. */
public class StartTest {

	@Test
	public void loadsConnectsAndOpensLoginWithTheServersHotline() throws Exception {
		start();
		waitFor(() -> screen().stateGame == MainScreen.StateGame.LOGIN);
		waitFor(() -> GameServer.HOTLINE.equals(screen().loginStage.lblHotline.getText().toString()));
		assertTrue(on(() -> screen().currenStage instanceof LoginStage));
		// Entries read "COMMAND values", so this exact match needs a request with command 3 that
		// logged no values.
		assertTrue(server.received.contains("3"));
	}

	@Test
	public void withoutInternetOpensLoginWithANoticeThatLeadsToTheSettings() throws Exception {
		start();
		// The counter is static and may already be nonzero, so the check below compares against
		// this snapshot.
		int opened = NetworkSettings.opened;
		run(() -> {
			BaseInfo.gI().isInternet = false;
			game.setScreen(new LoadingScreen(game));
		});
		waitFor(() -> game.getScreen() == screen() && screen().stateGame == MainScreen.StateGame.LOGIN);
		assertTrue(notice().contains("Bạn cần có kết nối mạng để chơi game. Vui lòng bật Wifi/3G"));
		assertEquals(opened + 1, NetworkSettings.opened);
		run(() -> BaseInfo.gI().isInternet = true);
	}
}
