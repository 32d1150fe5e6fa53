/*
 * Builds a horizontally scrolling row of game icons and, when one is tapped, animates it and asks
 * the server to enter the matching game. Three parallel arrays are read at the same index: mybtn
 * gives the label, region the image name and gameID the byte sent by SendData.onSendGameID.
 * ICONGAME is an abstract Group that runs the press and click animations and leaves click() to
 * each instance. The anonymous subclass made for each index shows the waiting dialog and sends
 * that index's ID once the click animation ends.
 */
package com.sytalix.vn.stagegame;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.items.MyImage;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.base.GameStage;

import java.util.ArrayList;

public class FitSelectGame extends GameStage {

	/**
	 * The three arrays must stay the same length, because the loop runs over mybtn.length and
	 * indexes the other two with the same i.
	 */
	private String[] 		mybtn 		= {"Xóc Đĩa","TLMN","TLMN Solo","Sâm","Mậu Binh","Phỏm","Liêng","Poker","Xì Tố","3 Cây","Chắn"};
	private String[] 		region 		= {"poker","xocdia","phom","TLMN","TLMNsolo","sam","lieng","xito","bacay","maubinh","icon_chan"};   //cac phim cho cac game
	/**
	 * Each ID is cast to byte when sent, so it must fit in -128..127.
	 */
	private int[] 			gameID 		= {8,9,0,1,11,6,5,2,4,3,13};  
	private Table 			table 		= new Table();
	public  ScrollPane		pane;
	public ArrayList<ICONGAME> listIcon = new ArrayList<FitSelectGame.ICONGAME>();
	private boolean          isScrolling;
	
	public FitSelectGame(MainScreen screen,Viewport viewport) {
		super(screen,viewport);
		// The constructor relies on this call to fill listIcon, and get(1) needs at least two
		// icons.
		creatscrollPane();
		listIcon.get(1).setEffectScale(true);
	}

	private void creatscrollPane() {
		// Clearing first lets the method rebuild the row without duplicating icons in the table or
		// the list.
		table.clear();
		listIcon.clear();
		for(int i = 0;i < mybtn.length; i++){
			// k is a final copy of i so that the anonymous click() can capture it.
			final int k = i;
			ICONGAME icon = new ICONGAME(region[i], mybtn[i],this,i) {
				
				@Override
				public void click() {
					screen.dialogWaitting.onShow();
					SendData.onSendGameID((byte)gameID[k]);
				}
			};	
			table.add(icon);
			listIcon.add(icon);
		}
		
		pane = new ScrollPane(table);
		addActor(pane);
		// Only vertical scrolling is disabled, so the row scrolls sideways.
		pane.setScrollingDisabled(false, true);
		pane.setSize(830, 350);
		// The bottom edge lands at 270 - 350 + 200 = 120.
		pane.setPosition(160, 270 - pane.getHeight() + 200);
		pane.setOrigin(pane.getWidth() / 2,pane.getHeight() / 2);
	}

	public void resetForMenu(){
		for(ICONGAME icon : listIcon){
			icon.setEffectScale(false);
		}
	};
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	/**
	 * Subclasses supply click(). The listener below runs the press and click animations and calls
	 * click() only after the click animation has finished.
	 */
	public abstract class ICONGAME extends Group{
		
		public Image 		 bg;
		public Image       effect_chon_game;
		public int 		   id;
		public boolean	   isClick;
		public boolean     isEffectScale = false;
		
		public ICONGAME(String region, String name, final FitSelectGame fitSelectGame,int _id){
			id = _id;
			bg = new MyImage(region);
			bg.setSize(bg.getWidth(), bg.getHeight());
			
			// The group is 30 px wider than its image, which leaves 15 px on each side once the
			// image is centred; the highlight's x of 15 lines it up with the image.
			setSize(bg.getWidth() + 30, bg.getHeight());
			setOrigin(Align.center);
			
			bg.setPosition((getWidth() / 2 - bg.getWidth() / 2), 0);
			addActor(bg);
			
			effect_chon_game = new Image(ResourceManager.shared().atlasTuanTu.findRegion("effect_chon_game"));
			addActor(effect_chon_game);
			effect_chon_game.setSize(bg.getWidth(), bg.getHeight());
			effect_chon_game.setVisible(false);
			effect_chon_game.setX(15);
			addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// isClick blocks further clicks until the last step of the animation clears
					// it, so a tap during the 0.7 s wobble is ignored.
					if(!isClick)
						addActionClicked(ICONGAME.this, fitSelectGame);
					isClick = true;
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					addActionTouchDown(ICONGAME.this);
					// Returning the parent's result keeps ClickListener tracking the press, so
					// clicked() still fires on release.
					return super.touchDown(event, x, y, pointer, button);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
				}
			});
		}
		public void setEffectScale(boolean isEffect){
		}
		public void checkGameClicked(FitSelectGame fitSelectGame){	}
		
		public void addActionClicked(final Group target, final FitSelectGame fitSelectGame){
			// Ten fades of 0.1 s each make the highlight blink for 1 s, longer than the 0.7 s
			// wobble on the group.
			effect_chon_game.addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.fadeIn(0.1f),Actions.fadeOut(0.1f), Actions.fadeIn(0.1f),Actions.fadeOut(0.1f), Actions.fadeIn(0.1f),Actions.fadeOut(0.1f), Actions.fadeIn(0.1f),Actions.fadeOut(0.1f), Actions.fadeIn(0.1f)));
			// The order matters: checkGameClicked runs first, then seven 0.1 s rotations (0.7 s)
			// shake the icon, and only after that does click() fire and isClick clear.
			target.addAction(Actions.sequence(Actions.run(new Runnable() {
				
				@Override
				public void run() {
					checkGameClicked(fitSelectGame);
				
				}
			})
			,Actions.sequence(Actions.rotateTo(-10, 0.1f),Actions.rotateTo(10, 0.1f),Actions.rotateTo(-10, 0.1f),Actions.rotateTo(10, 0.1f),Actions.rotateTo(-10, 0.1f),Actions.rotateTo(10, 0.1f), Actions.rotateTo(0, 0.1f))
			,Actions.run(new Runnable() {
				
				@Override
				public void run() {
					click();
					isClick = false;
				}
			})
			));
		}
		public void addActionTouchDown(final Group target){
			// Bounces to 120% over 0.5 s and back over 0.5 s; the constructor set the origin to
			// the centre, so the icon grows in place.
			target.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.bounce),Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.bounce)));
		}
		public abstract void click();
	}
	
}
