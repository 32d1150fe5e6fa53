/*
 * Starts the client. The platform hands in its ActionResolver, and create() builds the saved
 * settings and the server listener, queues every asset on one AssetManager, then shows
 * LoadingScreen. ListernerServer fills the public lists here from the server's settings message.
 * The other screens and managers reach the shared objects through this instance.
 */
package com.sytalix.vn;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.sytalix.vn.base.MyPref;
import com.sytalix.vn.clientservice.ListernerServer;
import com.sytalix.vn.object.SMS9029;
import com.sytalix.vn.screens.LoadingScreen;
import com.sytalix.vn.screens.MainScreen;

import java.util.ArrayList;

public class MainGame extends Game {

	public static final String ATLAS = "data/game.atlas";
	public static final String[] TEXTURES = {"data/loading.png", "data/girl1.png", "data/girl2.png", "data/girl3.png",
			"data/load1.png", "data/load2.png", "data/load3.png", "data/loading_icon.png", "data/star1.png",
			"data/star2.png", "data/effect_light.png"};
	public static final String SKIN = "data/skin.json";
	public static final String FONT = "data/DejaVuSans.ttf";
	public static final String CLICK = "data/click.wav";

	/**
	 * Keyboard sets this when it shows and clears it when it hides.
	 */
	public static boolean isShowKeyboard;

	public AssetManager manager;
	public ListernerServer listernerServer;
	public ActionResolver ui;
	/**
	 * ListernerServer uses this for each message other than the settings, but it is not set here.
	 */
	public MainScreen mainScreen;
	public MyPref myPref;
	public int gameID;
	public ArrayList<String> listProductIDs = new ArrayList<String>();
	public ArrayList<SMS9029> listSms9029_viettel = new ArrayList<SMS9029>();
	public ArrayList<SMS9029> listSms9029_mobi = new ArrayList<SMS9029>();
	public ArrayList<SMS9029> listSms9029_vina = new ArrayList<SMS9029>();

	public MainGame(ActionResolver ui) {
		this.ui = ui;
	}

	@Override
	public void create() {
		myPref = new MyPref();
		listernerServer = new ListernerServer(this);
		manager = new AssetManager();
		manager.load(ATLAS, TextureAtlas.class);
		for (String texture : TEXTURES) {
			manager.load(texture, Texture.class);
		}
		// The skin is queued with the atlas path so its drawables come from the same atlas. No
		// queued asset exists until the manager has finished loading.
		manager.load(SKIN, Skin.class, new com.badlogic.gdx.assets.loaders.SkinLoader.SkinParameter(ATLAS));
		manager.load(CLICK, Sound.class);
		setScreen(new LoadingScreen(this));
	}

	public void removeActor(Actor actor) {
		if (actor != null) {
			actor.remove();
		}
	}
}
