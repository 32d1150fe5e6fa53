/*
 * Shows a loading screen while the game's asset manager finishes loading, then opens the network
 * connection and switches to the main screen. The constructor builds every actor on a private
 * Stage: a background, a three-frame animated figure, a progress bar with a spinning marker, and
 * rotating decorations. Each update advances the stage, eases the displayed percent toward the
 * manager's real progress and resizes the fill bar. Once loading completes it connects once and
 * pulls resources once, then hands off to MainScreen, either with a no-network notice or after the
 * connection is up.
 */
package com.sytalix.vn.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.network.NetworkUtil;

public class LoadingScreen extends DefaultScreen{
	
	public  static 	Image 					   bkg;
	float 									   percent 		= 0;
	public 	static  Image 					   m_loadBar; 
	public 	static  Image 					   m_loaded;
	public 	static  Image 					   load_effect;
	boolean 								   isConnect 	= false; 
	boolean 								   isLoad 		= false;
	public  static  Image                      ef1,ef2;
	float									   w_const 		= 500;
	private Stage 							   stage		= new Stage(viewport);
	private SpriteBatch 					   batch		= new SpriteBatch();
	public 	Image							   img_girl1,img_girl2,img_girl3;
	public  Group								   girl;
	public Image                              icon_game;
	public Image                              star1;
	public Image                              star2;
	
	public LoadingScreen(MainGame game){
		super(game);
		BaseInfo.gI().game = game;
		Texture text1 = new Texture(Gdx.files.internal("data/loading.png"));
		text1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkg = new Image(text1);
		// Stretches the background to 960x540, the layout the hard-coded positions assume; 480 is
		// its horizontal centre, which is also what bkg.getX(Align.center) returns for the bar
		// below.
		bkg.setSize(960, 540);
		stage.addActor(bkg);
		
		Texture g1 = new Texture(Gdx.files.internal("data/girl1.png"));
		g1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		img_girl1 = new Image(g1);
		// Centres the first frame on x = 480 and shifts it 50 px left; the other two frames copy
		// this position so all three overlap exactly.
		img_girl1.setPosition(480 - img_girl1.getWidth() / 2 - 50, 100);
		
		Texture g2 = new Texture(Gdx.files.internal("data/girl2.png"));
		g2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		img_girl2 = new Image(g2);
		img_girl2.setPosition(img_girl1.getX(), img_girl1.getY());
		
		Texture g3 = new Texture(Gdx.files.internal("data/girl3.png"));
		g3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		img_girl3 = new Image(g3);
		img_girl3.setPosition(img_girl1.getX(), img_girl1.getY());
		
		girl = new Group();
		girl.addActor(img_girl1);
		girl.addActor(img_girl2);
		girl.addActor(img_girl3);
		
		// Only the first frame is shown at the start, so the figure is correct before the looping
		// action first runs.
		img_girl1.setVisible(true);
		img_girl2.setVisible(false);
		img_girl3.setVisible(false);
		
		// cycle through the three girl frames
		girl.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {
			
			@Override
			public void run() {
				// Each step shows one frame, hides the other two and then waits 0.5 s, so one full
				// cycle takes 1.5 s and repeats forever.
				img_girl1.setVisible(true);
				img_girl2.setVisible(false);
				img_girl3.setVisible(false);				
			}
		}),Actions.delay(.5f),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				img_girl1.setVisible(false);
				img_girl2.setVisible(true);
				img_girl3.setVisible(false);	
			}
		}),Actions.delay(.5f),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				img_girl1.setVisible(false);
				img_girl2.setVisible(false);
				img_girl3.setVisible(true);	
			}
		}),Actions.delay(.5f)
		)));
		stage.addActor(girl);
		
		Texture loadbar = new Texture(Gdx.files.internal("data/load1.png"));
		loadbar.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		m_loadBar = new Image(loadbar);
		// The track is forced to 500 px wide (w_const), and the fill width in update() is computed
		// as a fraction of this width.
		m_loadBar.setWidth(w_const);
		m_loadBar.setPosition(bkg.getX(Align.center) - m_loadBar.getWidth() / 2, 50);
		stage.addActor(m_loadBar);
		
		Texture m_loadedT = new Texture(Gdx.files.internal("data/load2.png"));
		m_loadedT.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		m_loaded = new Image(m_loadedT);
		// The fill starts at zero width with the track's height and sits on top of it; update()
		// widens it as progress grows.
		m_loaded.setSize(0, m_loadBar.getHeight());
		m_loaded.setPosition(m_loadBar.getX(), m_loadBar.getY());
		stage.addActor(m_loaded);
		
		Texture t_effect = new Texture(Gdx.files.internal("data/load3.png"));
		t_effect.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		load_effect = new Image(t_effect);
		// Rotating about the centre spins the marker in place: 3600 degrees over 5 s is 720
		// degrees per second, looped forever.
		load_effect.setOrigin(Align.center);
		load_effect.addAction(Actions.forever(Actions.rotateBy(360 * 10, 5)));
		stage.addActor(load_effect);
		// Puts the marker's centre on the fill's right edge and vertical middle; update() repeats
		// the same calculation as the fill grows.
		load_effect.setPosition(m_loaded.getX() + m_loaded.getWidth() - load_effect.getWidth() / 2,
				m_loaded.getY() + m_loaded.getHeight() / 2 -load_effect.getHeight() / 2);
		
		Texture texture = new Texture(Gdx.files.internal("data/loading_icon.png"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		icon_game = new Image(texture);
		icon_game.setPosition(480 - icon_game.getWidth() / 2, 90);
		
		Texture st1 = new Texture(Gdx.files.internal("data/star1.png"));
		st1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		star1 = new Image(st1);
		star1.setOrigin(Align.center);
		star1.setPosition(720 - 110, 160);
		// A negative angle spins counter-clockwise, at 360 degrees per second (3600 over 10 s).
		star1.addAction(Actions.forever(Actions.rotateBy(- 360 * 10, 10)));
		
		Texture st2 = new Texture(Gdx.files.internal("data/star2.png"));
		st2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		star2 = new Image(st2);
		star2.setOrigin(Align.center);
		star2.setPosition(720 - 420, 175);
		star2.addAction(Actions.forever(Actions.rotateBy(- 360 * 10, 10)));
		
		Texture ef11 = new Texture(Gdx.files.internal("data/effect_light.png"));
		ef11.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		ef1 = new Image(ef11);
		ef1.setOrigin(Align.center);
		ef1.setPosition(720 , 60);
		ef1.addAction(Actions.forever(Actions.rotateBy( 360 * 10, 10)));
		
		Texture ef22 = new Texture(Gdx.files.internal("data/effect_light.png"));
		ef22.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		ef2 = new Image(ef22);
		ef2.setOrigin(Align.center);
		ef2.setPosition(720 + 80 , 30);
		// Scales about the centre origin set just above, so the smaller glow stays centred where
		// it is placed.
		ef2.setScale(0.7f);
		ef2.addAction(Actions.forever(Actions.rotateBy( 360 * 10, 10)));
		
		// These actors are added after the bar, so they draw above it; stage order is draw order.
		stage.addActor(icon_game);
		stage.addActor(star1);
		stage.addActor(star2);
		stage.addActor(ef1);
		stage.addActor(ef2);
		
		
		
	}

	@Override
	public void dispose() {
		
	}

	@Override
	protected void update(float delta) {
		super.update(delta);
		// Stage.act() without an argument uses the graphics delta time to run the actions set up
		// in the constructor.
		stage.act();
		// Moves the shown percent 10% of the remaining gap toward the manager's progress on each
		// update, so the bar eases instead of jumping: from 0 with progress 1.0 it reads 0.1,
		// 0.19, 0.271 and so on.
		percent = Interpolation.linear.apply(percent, game.manager.getProgress(), 0.1f);
		// Below 5% the fill keeps its zero width. With progress 0.3, the first step gives 0.03 and
		// is skipped; the second gives 0.057 and is drawn as 28.5 px of the 500 px track.
		if(percent > 0.05){
			m_loaded.setWidth(m_loadBar.getWidth() * percent);
			load_effect.setPosition(m_loaded.getX() + m_loaded.getWidth() - load_effect.getWidth() / 2,
				m_loaded.getY() + m_loaded.getHeight() / 2 -load_effect.getHeight() / 2);
		}
		// update() loads queued assets and returns true once they are all done. The block below
		// then runs again on each update until one of its branches switches screen.
		if(game.manager.update()){
			// The two flags make connecting and resource extraction happen once, even though this
			// block repeats while waiting for the connection.
			if(!isConnect){
				NetworkUtil.GI().connect(null);
				game.listernerServer.initConnect();
				isConnect = true;
			}
			if(!isLoad){
				// Reading resources needs the manager to be fully loaded, and the surrounding
				// check guarantees that.
				ResourceManager.shared().getResource(game.manager);
				isLoad = true;
			}
			
			// Without internet the main screen still opens in the login state, but it shows a
			// notice whose dismissal opens the device's network settings.
			if(!BaseInfo.gI().isInternet){
				game.mainScreen = new MainScreen(game);
				game.setScreen(game.mainScreen);
				game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
				game.mainScreen.dialogThongBao.onShow("Bạn cần có kết nối mạng để chơi game. Vui lòng bật Wifi/3G", new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						game.ui.goInternetSetting();
					}
				});
			}
			else if(NetworkUtil.GI().connected){
				// Once connected, the registration ID and support phone requests go out before the
				// main screen is built. If neither condition holds, nothing changes and the check
				// runs again next update.
				game.ui.getRegID();
				game.ui.onGetPhoneCSKH();
				game.mainScreen = new MainScreen(game);
				game.setScreen(game.mainScreen);
				game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
				BaseInfo.isLoginFB = false;
			}
		}
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
	
	}

	@Override
	protected void draw(float delta) {
		// Draws every stage actor in the order it was added.
		stage.draw();
	}

}
