/*
 * Builds the login screen as a stage: a shared background with looping decorative animations, and
 * two alternate panels, logInGroup and regGroup, of which only one is visible at a time. Button
 * handlers check the terms tick box and the field contents, then pass credentials to
 * screen.game.ui and store them in screen.game.myPref. Each text field is registered in a
 * per-panel list with a matching index, and that list is handed to screen.keyboard when the field
 * is tapped. Each frame, act keeps the hotline label and the visibility of the contact buttons in
 * step with Res and BaseInfo.
 */
package com.sytalix.vn.stagegame;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.items.MyImage;
import com.sytalix.vn.network.NetworkUtil;
import com.sytalix.vn.object.TickBox;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.base.GameStage;
import com.sytalix.vn.statics.Res;

import java.util.ArrayList;

public class LoginStage extends GameStage {

	// textField
	private MyTextField txtUsername, txtPassword, txtUsernameReg, txtPasswordReg, txtPassword2Reg;

	// button
	private MyButton btnLogin;

	private MyButton btnReg;
	private MyButton btnOpenRegGroup;
	private MyButton btnCancelReg;

	private MyButton btnLoginFB;
	/**
	 * 0 until a login path is used; the account login and register handlers set 1, the alternate
	 * login button sets 2.
	 */
	public int typeLogin = 0;

	/**
	 * Set to true only by the register handler, after validation passes and just before onRegister
	 * is called.
	 */
	public boolean isClickLogin = false;

	private MyButton btnSavePass, btnForgotpass;
	private Group btnChoiNgay;

	private TickBox tickBoxLogin, tickBoxReg;

	private Image img_effect_light;
	private Image img_effect_light2;
	private Image icon_game;

	/**
	 * Filled from btnFanpage's position at the end of the constructor.
	 */
	private float x_hl = 0, y_hl = 0;
	private MyImage bg = new MyImage(ResourceManager.shared().login_bg);

	/**
	 * Ordered field lists for each panel; a field's index matches its position here, and the
	 * keyboard receives the list of the panel being edited.
	 */
	ArrayList<MyTextField> araMTlogin;
	ArrayList<MyTextField> arayMTSignin;

	public Group regGroup;
	public Group logInGroup;

	private Image img_girl1;
	private Image img_girl2;
	private Image img_girl3;
	public Group girl;

	private Image star1;
	private Image star2;

	private MyButton btnHotline;
	public Label lblHotline;
	private MyButton btn_exit;
	public Label lblVersion;
	private MyButton btnFanpage;

	public LoginStage(final MainScreen screen) {
		super(screen);

		// This bg_gr is the one added to the stage; initLoginGroup creates its own copy that is
		// never positioned or added.
		Image bg_gr = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_gr_login"));
		Image logo_title = new Image(ResourceManager.shared().atlasTuanTu.findRegion("login_title"));
		// The height grows by 30 before centring, so the centring below uses the taller size; the
		// +10 then lifts the panel slightly above the centre of the 960x540 layout.
		bg_gr.setHeight(bg_gr.getHeight() + 30);
		bg_gr.setPosition(480 - bg_gr.getWidth() / 2, 270 - bg_gr.getHeight() / 2 + 10);

		// The title's bottom edge sits 5 units below the panel's top edge, so it overlaps the
		// panel's top border.
		logo_title.setPosition(bg.getWidth() / 2 - logo_title.getWidth() / 2, bg_gr.getY(Align.top) - 5);

		araMTlogin = new ArrayList<MyTextField>();
		arayMTSignin = new ArrayList<MyTextField>();
		regGroup = new Group();
		logInGroup = new Group();


		regGroup.setSize(400, 300);
		logInGroup.setSize(400, 300);
		// Both panels share one origin so that toggling their visibility swaps them in place;
		// children are laid out relative to this point.
		logInGroup.setPosition(bg_gr.getX() +40, 390);
		regGroup.setPosition(logInGroup.getX(), logInGroup.getY());

		Texture g1 = new Texture(Gdx.files.internal("data/girl1.png"));
		g1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		img_girl1 = new Image(g1);
		img_girl1.setPosition(50,100);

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

		// Matches the first step of the loop below, so frame one is showing before the first act
		// call.
		img_girl1.setVisible(true);
		img_girl2.setVisible(false);
		img_girl3.setVisible(false);

		// Three frames shown for 0.5 s each, giving a 1.5 s cycle that repeats forever.
		girl.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {
			@Override
			public void run() {
				img_girl1.setVisible(true);
				img_girl2.setVisible(false);
				img_girl3.setVisible(false);
			}
		}), Actions.delay(0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				img_girl1.setVisible(false);
				img_girl2.setVisible(true);
				img_girl3.setVisible(false);
			}
		}), Actions.delay(0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				img_girl1.setVisible(false);
				img_girl2.setVisible(false);
				img_girl3.setVisible(true);
			}
		}), Actions.delay(0.5f))));
		addActor(girl);
		Texture st1 = new Texture(Gdx.files.internal("data/star1.png"));
		st1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		star1 = new Image(st1);
		star1.setOrigin(Align.center);
		star1.setPosition(370, 160);
		// -3600 degrees over 10 s is ten full clockwise turns, one per second, repeated forever.
		star1.addAction(Actions.forever(Actions.rotateBy(-3600, 10)));

		Texture st2 = new Texture(Gdx.files.internal("data/star2.png"));
		st2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		star2 = new Image(st2);
		star2.setOrigin(Align.center);
		star2.setPosition(77, 170);
		star2.addAction(Actions.forever(Actions.rotateBy(-3600, 10)));

		// The vibration and sound flags are copied into BaseInfo from preferences before any panel
		// is built.
		BaseInfo.gI().isRung = screen.game.myPref.getRung();
		BaseInfo.gI().isAmThanh = screen.game.myPref.getAmthanh();

		addActor(bg);
		addActor(bg_gr);
		addActor(logo_title);

		// Order matters: initRegGroup sizes its fields from txtUsername and places its buttons
		// from btnLogin and btnOpenRegGroup, so the login group must exist and be laid out first.
		initLoginGroup(screen);
		initRegGroup(screen);
		
		
		btnHotline = new MyButton(
				"hotline") {
			@Override
			public void precessClicked() {
				// Prints the number, then asks the platform to open a tel: URI, which dials on
				// devices that support it.
				System.out.println("hot: " + Res.TXT_PhoneNumber);
				Gdx.net.openURI("tel:" + Res.TXT_PhoneNumber);
			}
		};
		addActor(btnHotline);
		lblHotline = new Label(Res.TXT_PhoneNumber,
				ResourceManager.shared().lblFontNew14);
		addActor(lblHotline);
		lblHotline.setAlignment(Align.center);
		// The label is 10 wider and 5 taller than the button so it covers the button; its own
		// listener dials too.
		lblHotline.setSize(btnHotline.getWidth() + 10,
				btnHotline.getHeight() + 5);
		lblHotline.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				Gdx.net.openURI("tel:" + Res.TXT_PhoneNumber);
			}
		});
		
		btn_exit = new MyButton("btnQuayLai") {
			@Override
			public void precessClicked() {
				// The quit request is confirmed first; the dismiss callback reads Res.onClickOk to
				// learn which choice was made.
				screen.dialogConfirm.onShow("Bạn có muốn thoát game?",
						"THOÁT GAME", new ChildScrListener() {
							
							@Override
							public void onChildScrDismiss() {
								if (Res.onClickOk) {
									// Shutdown order: close the network connection, dispose fonts,
									// dispose the asset manager when a game exists, then exit the
									// application.
									NetworkUtil.GI().close();
									FontManager.getInstance().disposeAll();
									if (screen.game != null)
										screen.game.manager.dispose();
									Gdx.app.exit();
								}
							}
						});
			}
		};
		addActor(btn_exit);
		// Top-left corner: y = 540 minus the button height.
		btn_exit.setPosition(5, 540 - btn_exit.getHeight());
		
		lblVersion = new Label("Phiên bản: " + Res.version,
				ResourceManager.shared().lblFontNew18);
		// Placed 10 units right of the exit button and 10 units below its vertical centre.
		lblVersion.setPosition(btn_exit.getX(Align.right) + 10,
				btn_exit.getY(Align.center) - 10);
		addActor(lblVersion);
		btnFanpage =  new MyButton(
				"btn_fanpage") {
			@Override
			public void precessClicked() {
				// On desktop the page is not opened; the dialog shows the two stored fanpage
				// values and Res.TXT_Noti instead.
				if (Gdx.app.getType() == ApplicationType.Desktop) {
					screen.dialogThongBao.onShow(screen.game.myPref.getFBfanpage()
							+ " " + screen.game.myPref.getIDFBfanpage()
							+ " " + Res.TXT_Noti);
					return;
				}
				screen.game.ui.OpenFBLink(screen.game.myPref.getFBfanpage(),
						screen.game.myPref.getIDFBfanpage());
			}
		};
		addActor(btnFanpage);
		btnFanpage.setPosition(btn_exit.getX(), 0);
			
		
		// Right-aligned to the 960-wide layout; the +10 lets the button run 10 units past the
		// right edge.
		btnHotline.setPosition(960 - btnHotline.getWidth() + 10, 0);
		lblHotline.setPosition(btnHotline.getX(Align.center) - lblHotline.getWidth() / 2, 0);
		
		// Records the fanpage button's starting position; openStage may later move the button.
		x_hl = btnFanpage.getX();
		y_hl = btnFanpage.getY();
		initEffect();
	}

	/**
	 * Copies the registration username and password into BaseInfo and preferences, fills the login
	 * fields with them, clears all three registration fields, and switches back to the login
	 * panel.
	 */
	public void SaveAcc(){
		BaseInfo.gI().username = txtUsernameReg.getText();
		BaseInfo.gI().pass = txtPasswordReg.getText();
		screen.game.myPref.putUsername(
				txtUsernameReg.getText());
		screen.game.myPref.putPassword(
				txtPasswordReg.getText());

		txtUsername.setText(BaseInfo.gI().username);
		txtPassword.setText(BaseInfo.gI().pass);
		
		txtUsernameReg.setText("");
		txtPasswordReg.setText("");
		txtPassword2Reg.setText("");

		logInGroup.setVisible(true);
		regGroup.setVisible(false);
	}
	
	/**
	 * Only the back key is handled; it opens the same exit confirmation as btn_exit. Returning
	 * false leaves the event unmarked as handled.
	 */
	@Override
	public boolean keyDown(int keyCode) {
		if (keyCode == Keys.BACK) {
			screen.dialogConfirm.onShow("Bạn có muốn thoát game?",
					"THOÁT GAME", new ChildScrListener() {
						
						@Override
						public void onChildScrDismiss() {
							if (Res.onClickOk) {
								NetworkUtil.GI().close();
								FontManager.getInstance().disposeAll();
								if (LoginStage.this.screen.game != null)
									LoginStage.this.screen.game.manager.dispose();
								Gdx.app.exit();
							}
						}
					});
		}

		return false;
	}
	
	/**
	 * Unlike the btn_login handler, this shows the waiting dialog and does not check the terms box
	 * or the field contents before calling onLogin.
	 */
	public void Login() {
		screen.dialogWaitting.onShow();
		BaseInfo.gI().username = txtUsername.getText();
		BaseInfo.gI().pass = txtPassword.getText();
		// The trailing byte 0 and empty string are the same arguments the btn_login handler
		// passes.
		screen.game.ui.onLogin(BaseInfo.gI().username,
				BaseInfo.gI().pass, (byte) 0, "");
		screen.game.myPref
				.putUsername(txtUsername.getText());
		screen.game.myPref
				.putPassword(txtPassword.getText());
	}

	public void initLoginGroup(final MainScreen screen) {
		// This local copy is never added to any group.
		Image bg_gr = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_gr_login"));
		txtUsername = new MyTextField("", ResourceManager.shared().txtUserName, araMTlogin);
		txtUsername.setMessageText("  Tên đăng nhập");
		// The saved username is restored whenever it is non-empty, whatever the save-password
		// setting.
		if (screen.game.myPref.getUsername().length() > 0) {
			txtUsername.setText(screen.game.myPref.getUsername());
		}
		txtUsername.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtUsername, true, "  Tên đăng nhập");
				// "Next" with false marks this as a non-final field; the final password field
				// passes "Done" and true.
				screen.keyboard.onShow("Next", false, logInGroup, true,
						new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
							}
						}, araMTlogin);
			}
		});

		txtPassword = new MyTextField("", ResourceManager.shared().txtPassword,
				araMTlogin);
		txtPassword.setPasswordCharacter('*');
		txtPassword.setPasswordMode(true);

		txtPassword.setMessageText("  Mật khẩu");
		// The password is restored only when one is stored and the save-password preference is on.
		if (screen.game.myPref.getPassword().length() > 0 && screen.game.myPref.getSavePas()) {
			txtPassword.setText(screen.game.myPref.getPassword());
		}
		txtPassword.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtPassword, true, "  Mật khẩu");
				screen.keyboard.onShow("Done", true, logInGroup, true,
						new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
							}
						}, araMTlogin);
			}
		});

		btnLogin = new MyButton("btn_login") {

			@Override
			public void precessClicked() {
				// Nothing happens until the terms box is ticked; otherwise the terms warning is
				// shown.
				if (tickBoxLogin.isCheck) {
				typeLogin = 1;

				BaseInfo.isLoginFB = false;
				// Both fields must be non-empty; the username must then have at least 6
				// characters, so "abcde" (5) is rejected. Password length is only checked for
				// being non-empty.
				if (txtUsername.getText().length() > 0 && txtPassword.getText().length() > 0) {
					if(txtUsername.getText().length()<6)
						screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 5 ký tự", null);
					else {
						BaseInfo.gI().username = txtUsername.getText();
						BaseInfo.gI().pass = txtPassword.getText();
						// Unlike Login(), no waiting dialog is shown here before the request.
						screen.game.ui.onLogin(BaseInfo.gI().username, BaseInfo.gI().pass, (byte) 0, "");
						screen.game.myPref.putUsername(txtUsername.getText());
						screen.game.myPref.putPassword(txtPassword.getText());
					}
				} else {
					screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
				}
				}else{
					screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
				}
			}
		};

		btnOpenRegGroup = new MyButton("btn_reg") {
			@Override
			public void precessClicked() {
				logInGroup.setVisible(false);
				regGroup.setVisible(true);
			}
		};

		btnSavePass = new MyButton("checkRemem") {
			@Override
			public void precessClicked() {
				// Flips the stored save-password flag. When the flag becomes true the image
				// becomes "uncheckRemem", and when it becomes false the image becomes
				// "checkRemem".
				if (screen.game.myPref.getSavePas()) {
					btnSavePass.changeImage("checkRemem");
					screen.game.myPref.putSavePas(false);
				} else {
					btnSavePass.changeImage("uncheckRemem");
					btnSavePass.setDisabled(false);
					screen.game.myPref.putSavePas(true);
				}
			}
		};
		// Matches the initial image to the stored flag, using the same mapping as the click
		// handler.
		if (screen.game.myPref.getSavePas()) btnSavePass.changeImage("uncheckRemem");

		btnLoginFB = new MyButton("btn_login_fb") {
			@Override
			public void precessClicked() {
				// Also gated on the terms box; it sets the login-type flags before asking the UI
				// layer to start this login.
				if (tickBoxLogin.isCheck) {
				BaseInfo.isLoginFB = true;
				typeLogin = 2;
				screen.game.ui.onLoginFacebook();
				}else{
					screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
				}
			}
		};
		Label lblSavePass = new Label("Nhớ mật khẩu?", ResourceManager.shared().lblFontNew18);

		araMTlogin.add(txtUsername);
		araMTlogin.add(txtPassword);
		// The indices match the order in araMTlogin.
		txtUsername.index = 0;
		txtPassword.index = 1;

		btnChoiNgay = new Group();
		Image img1 = new Image(new TextureRegion(ResourceManager.shared().atlasTuanTu.findRegion("btnLoginChoiNgay")));
		Image img2 = new Image(new TextureRegion(ResourceManager.shared().atlasTuanTu.findRegion("btnLoginChoiNgay1")));
		Image img3 = new Image(new TextureRegion(ResourceManager.shared().atlasTuanTu.findRegion("btnLoginChoiNgay2")));
		img1.setVisible(false);
		img2.setVisible(true);
		img3.setVisible(false);
		img1.setOrigin(Align.center);
		img2.setOrigin(Align.center);
		img3.setOrigin(Align.center);
		// img2 and img3 are centred on img1's box. img1 stays hidden, because the loop below only
		// ever shows img2 or img3.
		img2.setPosition(img1.getX() + img1.getWidth() / 2 - img2.getWidth() / 2, img1.getY() + img1.getHeight() / 2 - img2.getHeight() / 2);
		img3.setPosition(img1.getX() + img1.getWidth() / 2 - img3.getWidth() / 2, img1.getY() + img1.getHeight() / 2 - img3.getHeight() / 2);
		btnChoiNgay.addActor(img1);
		btnChoiNgay.addActor(img2);
		btnChoiNgay.addActor(img3);
		// The group takes img3's size, so the clickable area is img3's bounds.
		btnChoiNgay.setSize(img3.getWidth(), img3.getHeight());
		btnChoiNgay.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.dialogWaitting.onShow();
				// Shows the waiting dialog, then starts the guest login through the UI layer, with
				// no terms check.
				screen.game.ui.onLoginDuKhach();
			}
		});

		// Alternates img2 and img3 every 0.15 s, a 0.3 s cycle.
		btnChoiNgay.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {
			@Override
			public void run() {
				img1.setVisible(false);
				img2.setVisible(true);
				img3.setVisible(false);
			}
		}), Actions.delay(0.15f), Actions.run(new Runnable() {
			@Override
			public void run() {
				img1.setVisible(false);
				img2.setVisible(false);
				img3.setVisible(true);
			}
		}), Actions.delay(0.15f))));

		// The tick box starts checked (true); tapping its label opens the terms link.
		tickBoxLogin = new TickBox(true, "Tôi đồng ý với điều khoản!") {
			@Override
			public void onClickLabel() {
				Gdx.net.openURI(Res.LINK_PROVISION);
			}
		};
		
		btnForgotpass = new MyButton("btnForgotpass") {
			@Override
			public void precessClicked() {
				screen.dialogForgetPass.onShow();
			}
		};

		logInGroup.addActor(txtUsername);
		logInGroup.addActor(txtPassword);
		logInGroup.addActor(btnLogin);
		logInGroup.addActor(btnOpenRegGroup);
		logInGroup.addActor(btnSavePass);
		logInGroup.addActor(lblSavePass);
		logInGroup.addActor(btnLoginFB);
		logInGroup.addActor(btnForgotpass);
		logInGroup.addActor(btnChoiNgay);
		logInGroup.addActor(tickBoxLogin);

		addActor(logInGroup);

		// Layout is relative to txtUsername at the group origin (0,0). With height 45, txtPassword
		// lands at y = 0 - 45 - 10 = -55.
		txtUsername.setSize(330, 45);
		txtPassword.setSize(txtUsername.getWidth(), txtUsername.getHeight());
		txtPassword.setPosition(txtUsername.getX(), txtUsername.getY() - txtPassword.getHeight() - 10);

		tickBoxLogin.setPosition(txtPassword.getX() + 30, txtPassword.getY() - 35);
		// btnLogin y = -55 - 45 - 70 = -170. Its x is 25 left of the fields, and btnOpenRegGroup
		// mirrors it 25 past the right edge.
		btnLogin.setPosition(txtPassword.getX() - 25, txtPassword.getY() - txtPassword.getHeight() - 70);
		btnOpenRegGroup.setPosition(txtPassword.getX() + txtPassword.getWidth() - btnLogin.getWidth() + 25, btnLogin.getY());
		// The remember button sits centred under btnLogin, the label under it, and the alternate
		// login button centred under btnOpenRegGroup on the same row.
		btnSavePass.setPosition(btnLogin.getX(Align.center) - btnSavePass.getWidth() / 2, btnLogin.getY() - btnLogin.getHeight() - 10);

		btnLoginFB.setPosition(btnOpenRegGroup.getX() + btnOpenRegGroup.getWidth() / 2 - btnLoginFB.getWidth() / 2, btnSavePass.getY());
		lblSavePass.setPosition(btnSavePass.getX(Align.center) - lblSavePass.getPrefWidth() / 2, btnSavePass.getY() - 20);
		btnForgotpass.setPosition(txtUsername.getX()+txtUsername.getWidth()/2 - btnForgotpass.getWidth()/2, btnLoginFB.getY() - 25);
		// The guest button is centred under the password field, 125 below the alternate login row.
		btnChoiNgay.setPosition(txtPassword.getX() + txtPassword.getWidth() / 2 - btnChoiNgay.getWidth() / 2, btnLoginFB.getY() - 125);
	}

	public void initRegGroup(final MainScreen screen) {
		txtUsernameReg = new MyTextField("", ResourceManager.shared().txtUserName, arayMTSignin);
		txtUsernameReg.setMessageText("  Tên đăng nhập");
		// The login and registration fields are built from the same ResourceManager styles; the
		// first two registration fields set white text and hint colours on their style.
		txtUsernameReg.getStyle().fontColor = Color.WHITE;
		txtUsernameReg.getStyle().messageFontColor = Color.WHITE;
		txtUsernameReg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtUsernameReg, true, "  Tên đăng nhập");
				// Both earlier registration fields use "Next" and false; only txtPassword2Reg uses
				// "Done" and true.
				screen.keyboard.onShow("Next", false, regGroup, true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
					}
				}, arayMTSignin);
			}
		});

		txtPasswordReg = new MyTextField("", ResourceManager.shared().txtPassword, arayMTSignin);
		txtPasswordReg.setPasswordCharacter('*');
		txtPasswordReg.setPasswordMode(true);

		txtPasswordReg.setMessageText("  Mật khẩu");
		txtPasswordReg.getStyle().fontColor = Color.WHITE;
		txtPasswordReg.getStyle().messageFontColor = Color.WHITE;
		txtPasswordReg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtPasswordReg, true, "  Mật khẩu");
				screen.keyboard.onShow("Next", false, regGroup, true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
					}
				}, arayMTSignin);
			}
		});

		txtPassword2Reg = new MyTextField("", ResourceManager.shared().txtPassword, arayMTSignin);
		txtPassword2Reg.setPasswordCharacter('*');
		txtPassword2Reg.setPasswordMode(true);

		txtPassword2Reg.setMessageText("  Mật khẩu");
		txtPassword2Reg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtPassword2Reg, true, "  Mật khẩu");
				screen.keyboard.onShow("Done", true, regGroup, true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
					}
				}, arayMTSignin);
			}
		});

		btnCancelReg = new MyButton(
				"btn_login_back") {
			@Override
			public void precessClicked() {
				regGroup.setVisible(false);
				logInGroup.setVisible(true);
			}
		};
		btnReg = new MyButton("btn_reg") {
			@Override
			public void precessClicked() {
				if (tickBoxReg.isCheck) {
				// Runs only when the terms box is ticked and the username field is visible. The
				// checks run in order: both first fields non-empty, username at least 6
				// characters, then the two passwords equal. An empty confirmation field with a
				// non-empty password fails the equality check.
				if (txtUsernameReg.isVisible()) {
					if (txtUsernameReg.getText().length() > 0 && txtPasswordReg.getText().length() > 0) {
						if(txtUsernameReg.getText().length()<6)
							screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 5 ký tự", null);
						else if (!txtPasswordReg.getText().equals(txtPassword2Reg.getText())) 
							screen.dialogThongBao.onShow("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!", null);
						else {
							typeLogin = 1;
							isClickLogin = true;
							// typeLogin and isClickLogin are set before onRegister is called; this
							// handler does not switch panels.
							screen.game.ui.onRegister(txtUsernameReg.getText(), txtPasswordReg.getText());
						}
					} else {
						screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
					}
				}
				}else{
					screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
				}
			}
		};

		tickBoxReg = new TickBox(true, "Tôi đồng ý với điều khoản!") {
			@Override
			public void onClickLabel() {
				Gdx.net.openURI(Res.LINK_PROVISION);
			}
		};

		arayMTSignin.add(txtUsernameReg);
		arayMTSignin.add(txtPasswordReg);
		arayMTSignin.add(txtPassword2Reg);
		// The indices match the order in arayMTSignin.
		txtUsernameReg.index = 0;
		txtPasswordReg.index = 1;
		txtPassword2Reg.index = 2;

		regGroup.addActor(txtUsernameReg);
		regGroup.addActor(txtPasswordReg);
		regGroup.addActor(txtPassword2Reg);
		regGroup.addActor(btnReg);
		regGroup.addActor(btnCancelReg);
		regGroup.addActor(tickBoxReg);

		// Hidden at start, so the login panel is the one first shown.
		regGroup.setVisible(false);

		addActor(regGroup);

		// Sized from the login fields, which is why initLoginGroup must run first.
		txtUsernameReg.setSize(txtUsername.getWidth(), txtUsername.getHeight());
		txtPasswordReg.setSize(txtUsernameReg.getWidth(), txtUsernameReg.getHeight());
		txtPassword2Reg.setSize(txtUsernameReg.getWidth(), txtUsernameReg.getHeight());

		// Spacing is 30 here rather than 10: txtPasswordReg y = 0 - 45 - 30 = -75, and
		// txtPassword2Reg y = -75 - 45 - 30 = -150.
		txtPasswordReg.setPosition(txtUsernameReg.getX(), txtUsernameReg.getY() - txtPasswordReg.getHeight() - 30);
		txtPassword2Reg.setPosition(txtPasswordReg.getX(), txtPasswordReg.getY() - txtPasswordReg.getHeight() - 30);

		tickBoxReg.setPosition(txtPassword2Reg.getX() + 30, txtPassword2Reg.getY() - 40);
		// 110 below btnLogin, so at y = -280 relative to the group origin.
		btnReg.setPosition(btnLogin.getX(), btnLogin.getY() - 110);
		btnCancelReg.setPosition(btnOpenRegGroup.getX(), btnReg.getY());

	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// Checked every frame and reassigned only on a mismatch, so a later change to
		// Res.TXT_PhoneNumber shows up without rebuilding the stage.
		if (!lblHotline.getText().toString().equals(Res.TXT_PhoneNumber)) {
			lblHotline.setText(Res.TXT_PhoneNumber);
		}
		// Re-applied every frame: when the status is false, the hotline button, its label and the
		// fanpage button are hidden, otherwise all three are shown. btnForgotpass is not touched
		// here.
		if (!BaseInfo.getStatusHideThanhToan()) {
			btnHotline.setVisible(false);
			lblHotline.setVisible(false);
			btnFanpage.setVisible(false);
			
		} else {
			btnHotline.setVisible(true);
			lblHotline.setVisible(true);
			btnFanpage.setVisible(true);
		}

	}

	@Override
	public void openStage() {
		super.openStage();
		// Each time the stage opens, Res.IS_ACTIVE is cleared.
		Res.IS_ACTIVE = false;
		if (!BaseInfo.getStatusHideThanhToan()) {
			btnHotline.setVisible(false);
			lblHotline.setVisible(false);
			// With the status false, the forgot-password button is hidden and the fanpage button
			// moves to the hotline's x. act continues to control the fanpage button's visibility
			// afterwards.
			btnFanpage.setX(btnHotline.getX());
			btnForgotpass.setVisible(false);
		}
	}

	/**
	 * Two copies of the same light region, each spinning counter-clockwise one full turn per
	 * second (3600 degrees over 10 s). Only positions are set here; neither image is added to a
	 * group in this method.
	 */
	private void initEffect() {
		img_effect_light = new Image(ResourceManager.shared().atlasTuanTu.findRegion("effect_light"));
		img_effect_light2 = new Image(ResourceManager.shared().atlasTuanTu.findRegion("effect_light"));

		img_effect_light.setOrigin(Align.center);
		img_effect_light2.setOrigin(Align.center);

		img_effect_light.addAction(Actions.forever(Actions.rotateBy(3600, 10)));
		img_effect_light2.addAction(Actions.forever(Actions.rotateBy(3600, 10)));

		img_effect_light.setPosition(0, 330);
		img_effect_light2.setPosition(455, 245);
	}
}
