/*
 * Runs the game after loading. It owns the login, menu, room and VIP stages, shows one at a time
 * through setStage(), and keeps every dialog on a separate stage that shares the same viewport.
 * Each call to setStage() builds a new input chain, so the Escape handler and the dialogs get
 * events before the game picker, which is wired in only for the menu, and before the current
 * stage. update() and draw() follow the same layering. setStage() has to run once before the first
 * frame, because update, draw and the Escape handler all use currenStage.
 */
package com.sytalix.vn.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.Keyboard;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.BaseDialog;
import com.sytalix.vn.dialog.DialogAvatar;
import com.sytalix.vn.dialog.DialogChangePass;
import com.sytalix.vn.dialog.DialogConfirm;
import com.sytalix.vn.dialog.DialogDatTen;
import com.sytalix.vn.dialog.DialogDoiThuong;
import com.sytalix.vn.dialog.DialogForgetPass;
import com.sytalix.vn.dialog.DialogHomThu;
import com.sytalix.vn.dialog.DialogNapTien;
import com.sytalix.vn.dialog.DialogRutTien;
import com.sytalix.vn.dialog.DialogSetting;
import com.sytalix.vn.dialog.DialogTaoBan;
import com.sytalix.vn.dialog.DialogThongBao;
import com.sytalix.vn.dialog.DialogThongTin;
import com.sytalix.vn.dialog.GroupToiban;
import com.sytalix.vn.stagegame.FitSelectGame;
import com.sytalix.vn.stagegame.LoginStage;
import com.sytalix.vn.stagegame.MenuStage;
import com.sytalix.vn.stagegame.RoomStage;
import com.sytalix.vn.stagegame.VipFreeStage;
import com.sytalix.vn.stagegame.base.GameStage;
import com.sytalix.vn.stagegame.taixiu.GroupHuongDanTaiXiu;

/**
 * The game after loading: one stage at a time (login, menu, room list) and the dialogs, which
 * draw above it and take input first.
 */
public class MainScreen extends DefaultScreen {

	public enum StateGame {LOGIN, MENU, ROOM, VIPFREE}

	public StateGame stateGame;
	public GameStage currenStage;
	public LoginStage loginStage;
	public MenuStage menuStage;
	public RoomStage roomStage;
	public VipFreeStage vipFreeStage;
	public FitSelectGame fitSelectGame;
	public Keyboard keyboard = new Keyboard();

	public Stage dialogStage = new Stage(viewport);
	public DialogThongBao dialogThongBao;
	public DialogConfirm dialogConfirm;
	public BaseDialog dialogWaitting;
	public DialogForgetPass dialogForgetPass;
	public DialogTaoBan dialogTaoBan;
	public BaseDialog dialogToiban;
	public DialogNapTien dialogNapTien;
	public DialogRutTien dialogRutTien;
	public DialogHomThu dialogHomThu;
	public DialogAvatar dialogAvatar;
	public DialogDoiThuong dialogDoiThuong;
	public BaseDialog dialogHuongDan;
	public DialogSetting dialogSetting;
	public DialogThongTin dialogThongTin;
	public DialogDatTen dialogDatTen;
	public DialogChangePass dialogChangePass;

	/** The desktop's Escape is the phone's Back key. */
	private final InputAdapter backKey = new InputAdapter() {
		@Override
		public boolean keyDown(int keycode) {
			// Escape is passed to the current stage as Back, and the event counts as handled only
			// if that stage handles it; otherwise the multiplexer passes it on to the next
			// processors.
			return keycode == Keys.ESCAPE && currenStage.keyDown(Keys.BACK);
		}
	};

	public MainScreen(MainGame game) {
		super(game);
		loginStage = new LoginStage(this);
		menuStage = new MenuStage(this);
		roomStage = new RoomStage(this);
		vipFreeStage = new VipFreeStage(this);
		fitSelectGame = new FitSelectGame(this, viewport);

		dialogWaitting = new BaseDialog(game);
		Label lblWait = new Label("Vui lòng chờ...", ResourceManager.shared().lblFontNew22);
		// 480 is half of the 960-wide layout, so the text is centred across the screen.
		lblWait.setPosition(480 - lblWait.getWidth() / 2, 260);
		dialogWaitting.addActor(lblWait);
		dialogToiban = new BaseDialog(game);
		// The new GroupToiban is not stored; only its constructor's work on dialogToiban remains.
		new GroupToiban(game, dialogToiban);
		dialogToiban.hideOnBackdrop = false;
		dialogHuongDan = new BaseDialog(game);
		new GroupHuongDanTaiXiu(game, dialogHuongDan);
		dialogForgetPass = new DialogForgetPass(game);
		dialogTaoBan = new DialogTaoBan(game);
		dialogNapTien = new DialogNapTien(game);
		dialogRutTien = new DialogRutTien(game);
		dialogHomThu = new DialogHomThu(game);
		dialogAvatar = new DialogAvatar(game);
		dialogDoiThuong = new DialogDoiThuong(game);
		dialogSetting = new DialogSetting(game);
		dialogThongTin = new DialogThongTin(game);
		dialogDatTen = new DialogDatTen(game);
		dialogChangePass = new DialogChangePass(game);
		dialogConfirm = new DialogConfirm(game);
		dialogThongBao = new DialogThongBao(game);
		// The order of this array is the order of adding and so the draw order. dialogConfirm and
		// dialogThongBao come last and draw over the rest, and because a stage hit-tests its
		// children from the top down, they also take touches first.
		BaseDialog[] dialogs = {dialogWaitting, dialogToiban, dialogHuongDan, dialogForgetPass, dialogTaoBan, dialogNapTien,
				dialogRutTien, dialogHomThu, dialogAvatar, dialogDoiThuong, dialogSetting, dialogThongTin, dialogDatTen,
				dialogChangePass, dialogConfirm, dialogThongBao};
		for (BaseDialog dialog : dialogs) {
			dialogStage.addActor(dialog);
		}
	}

	public void setStage(StateGame state) {
		// Hides the keyboard before the switch, so it does not carry over to the next stage.
		keyboard.hide();
		stateGame = state;
		switch (state) {
			case LOGIN:
				currenStage = loginStage;
				break;
			case MENU:
				currenStage = menuStage;
				break;
			case ROOM:
				currenStage = roomStage;
				break;
			// VIPFREE, the only other value, lands here.
			default:
				currenStage = vipFreeStage;
				break;
		}
		// The order here is the Escape handler, then the dialogs, then the picker in MENU, then
		// the stage. An open dialog therefore takes taps before anything beneath it.
		InputMultiplexer input = new InputMultiplexer(backKey, dialogStage);
		if (state == StateGame.MENU) {
			input.addProcessor(fitSelectGame);
		}
		input.addProcessor(currenStage);
		Gdx.input.setInputProcessor(input);
		currenStage.openStage();
	}

	public void disableAllDialog() {
		// Each actor here is a BaseDialog because the constructor adds only those; the cast
		// depends on that.
		for (Actor dialog : dialogStage.getActors()) {
			((BaseDialog) dialog).onHide();
		}
	}

	@Override
	protected void update(float delta) {
		currenStage.act(delta);
		// The picker acts only in MENU, the only state in which setStage wires it into input.
		if (stateGame == StateGame.MENU) {
			fitSelectGame.act(delta);
		}
		dialogStage.act(delta);
	}

	@Override
	protected void draw(float delta) {
		currenStage.draw();
		if (stateGame == StateGame.MENU) {
			fitSelectGame.draw();
		}
		// Dialogs draw last, so they cover the stage and the picker.
		dialogStage.draw();
	}
}
