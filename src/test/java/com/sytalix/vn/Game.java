package com.sytalix.vn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.desktop.DesktopActionResolver;
import com.sytalix.vn.network.Message;
import com.sytalix.vn.network.NetworkUtil;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.LoginStage;
import com.sytalix.vn.stagegame.MenuStage;
import com.sytalix.vn.statics.Res;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import gameserver.GameServer;

/**
 * Test helper: one game for the whole test run, built as DesktopLauncher builds it, on the
 * headless backend, against the game-server stand-in on a free port of this machine. Tests touch
 * the game on its render thread through on(), and tap and type through its input processor.
 */
public final class Game {
	public static MainGame game;
	public static GameServer server;
	private static InputProcessor input;

	public static synchronized MainGame start() throws Exception {
		if (game == null) {
			File home = new File("target/test-home");
			deleteAll(home);
			System.setProperty("user.home", home.getAbsolutePath());
			server = new GameServer().start(0);
			Res.PORT = server.port();
			Gdx.gl = Gdx.gl20 = GlStub.create();
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = 120;
			game = new MainGame(new DesktopActionResolver());
			new HeadlessApplication(game, config);
			Gdx.input = new MockInput() {
				@Override
				public void setInputProcessor(InputProcessor processor) {
					input = processor;
				}

				@Override
				public InputProcessor getInputProcessor() {
					return input;
				}
			};
			waitFor(() -> game.mainScreen != null && game.mainScreen.currenStage != null);
		}
		return game;
	}

	/** Back to the login screen with no dialog open, logged out. */
	public static LoginStage toLogin() throws Exception {
		start();
		run(() -> {
			screen().disableAllDialog();
			NetworkUtil.GI().close();
			if (screen().stateGame != MainScreen.StateGame.LOGIN) {
				screen().setStage(MainScreen.StateGame.LOGIN);
			}
			screen().loginStage.logInGroup.setVisible(true);
			screen().loginStage.regGroup.setVisible(false);
		});
		return screen().loginStage;
	}

	/** Registers a new account through the login screen and waits for the lobby. */
	public static void register(String user, String pass) throws Exception {
		LoginStage login = toLogin();
		tap(get(login, "btnOpenRegGroup"));
		clear(login, "txtUsernameReg", "txtPasswordReg", "txtPassword2Reg");
		type(get(login, "txtUsernameReg"), user);
		type(get(login, "txtPasswordReg"), pass);
		type(get(login, "txtPassword2Reg"), pass);
		tap(get(login, "btnReg"));
		waitFor(() -> screen().stateGame == MainScreen.StateGame.MENU);
	}

	/** Logged in as the guest, in the lobby with no dialog open. */
	public static MenuStage toMenu() throws Exception {
		start();
		if (screen().stateGame != MainScreen.StateGame.MENU) {
			tap(get(toLogin(), "btnChoiNgay"));
			waitFor(() -> screen().stateGame == MainScreen.StateGame.MENU);
		}
		run(() -> screen().disableAllDialog());
		return screen().menuStage;
	}

	/** Hands the game a message as the server would send it. */
	public static void push(byte command, Object... values) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Message.of(command, values).write(new DataOutputStream(bytes));
		game.listernerServer.onMessage(Message.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
	}

	/** How many requests of this command (and first values) the server stand-in has had. */
	public static int received(String request) {
		int n = 0;
		for (String line : server.received) {
			if (line.equals(request) || line.startsWith(request + " ")) {
				n++;
			}
		}
		return n;
	}

	/** Empties the named text fields of owner. */
	public static void clear(Object owner, String... fields) throws Exception {
		for (String field : fields) {
			TextField text = get(owner, field);
			run(() -> text.setText(""));
		}
	}

	public static MainScreen screen() {
		return game.mainScreen;
	}

	/** Runs task on the render thread and returns what it returns. */
	public static <T> T on(Callable<T> task) throws Exception {
		FutureTask<T> future = new FutureTask<T>(task);
		Gdx.app.postRunnable(future);
		return future.get(20, TimeUnit.SECONDS);
	}

	public static void run(Runnable task) throws Exception {
		on(() -> {
			task.run();
			return null;
		});
	}

	/** Waits up to 20 s for the condition, read on the render thread. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!(game.mainScreen != null && on(condition))) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	/** A tap on the middle of the actor, through the game's input as a person makes it. */
	public static void tap(Actor actor) throws Exception {
		tap(actor, actor.getWidth() / 2, actor.getHeight() / 2);
	}

	/** A tap at x, y of the actor. */
	public static void tap(Actor actor, float x, float y) throws Exception {
		run(() -> {
			screen().resize(960, 540);
			Vector2 point = actor.localToStageCoordinates(new Vector2(x, y));
			actor.getStage().stageToScreenCoordinates(point);
			input.touchDown((int) point.x, (int) point.y, 0, 0);
			input.touchUp((int) point.x, (int) point.y, 0, 0);
		});
	}

	/** Taps the field, then types the text into it. */
	public static void type(Actor field, String text) throws Exception {
		tap(field);
		run(() -> {
			for (char c : text.toCharArray()) {
				input.keyTyped(c);
			}
		});
	}

	/** Waits for the waiting dialog to go and the notice to show, then closes it with OK. */
	public static String notice() throws Exception {
		waitFor(() -> !screen().dialogWaitting.isShowing && screen().dialogThongBao.isShowing);
		String text = on(() -> texts(screen().dialogThongBao));
		tap(get(screen().dialogThongBao.group, "btnOK"));
		return text;
	}

	/** The texts of the visible labels under actor, one a line. */
	public static String texts(Actor actor) {
		StringBuilder out = new StringBuilder();
		if (actor.isVisible()) {
			if (actor instanceof Label) {
				out.append(((Label) actor).getText()).append('\n');
			}
			if (actor instanceof Group) {
				for (Actor child : ((Group) actor).getChildren()) {
					out.append(texts(child));
				}
			}
			if (actor instanceof ScrollPane && ((ScrollPane) actor).getActor() != null) {
				out.append(texts(((ScrollPane) actor).getActor()));
			}
		}
		return out.toString();
	}

	/** The visible MyButton under root whose text is text. */
	public static MyButton buttonOf(Actor root, String text) {
		if (root instanceof MyButton && root.isVisible() && texts(root).equals(text + "\n")) {
			return (MyButton) root;
		}
		if (root instanceof Group && root.isVisible()) {
			for (Actor child : ((Group) root).getChildren()) {
				MyButton found = buttonOf(child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static MyButton okOf(Actor dialog) {
		return buttonOf(dialog, "Đồng ý");
	}

	/** The field called name of owner, private ones too. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String name) throws Exception {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	private static void deleteAll(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteAll(child);
			}
		}
		file.delete();
	}
}
