/*
 * Runs the game screen. It restores or creates the player's CUserData, builds MhDraw, MhEvent and
 * CMhObjectMan around it, and wires the turn buttons, icon buttons, item slots and picture taps to
 * move, select and tap. Moves, selections, taps that hit an object and handled menu items end in
 * redraw. redraw layers the scenes in UserData.DrawScene into a 320x240 bitmap and refreshes the
 * status, message and item texts. UserData is parcelled into the instance state, so a recreated
 * activity resumes the same game.
 */
package jp.gr.mgp.mp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * 起動画面: ゲームの部品を作ってつなぎ、入力を渡して画面を描き直す
 */
public class MainActivity extends Activity {
	/**
	 * Bundle key under which onSaveInstanceState stores the game data and onCreate reads it back.
	 */
	static final String KEY_USERDATA = "UserData" ;
	//絵の大きさ(タップ座標もこの単位)
	static final int PIC_W = 320 ;
	static final int PIC_H = 240 ;

	/**
	 * Order matters: button i gets label icon_name[i + 1] and selects (i + 1) * ICON_LOOK, so the
	 * first selects ICON_LOOK, the second twice that, and so on.
	 */
	static final int[] ICON_BTN = {
		R.id.IDBTN_LOOK, R.id.IDBTN_GET, R.id.IDBTN_PUSH, R.id.IDBTN_OPEN, R.id.IDBTN_MOVE
	} ;
	/**
	 * One button per carried-item slot; onCreate reads entries 0..CARRY_ITEM-1, so this needs at
	 * least CARRY_ITEM entries.
	 */
	static final int[] ITEM_BTN = {
		R.id.IDBTN_ITEM1, R.id.IDBTN_ITEM2, R.id.IDBTN_ITEM3, R.id.IDBTN_ITEM4
	} ;

	CUserData UserData ;
	MhDraw mhDraw ;
	MhEvent mhEvent ;
	CMhObjectMan objMan ;

	SoundPool soundPool ;
	//SID_ 番号 → SoundPool のサウンドID
	SparseIntArray soundIds = new SparseIntArray() ;

	ImageView imgScene ;
	TextView txtStatus ;
	TextView txtMessage ;
	Button[] btnItem = new Button[CUserData.CARRY_ITEM] ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState) ;
		setContentView(R.layout.main) ;
		Utl.Init(this, "mp") ;

		if (savedInstanceState != null) {
			UserData = savedInstanceState.getParcelable(KEY_USERDATA) ;
		}
		// Decided before a missing bundle value is replaced by new CUserData, so a restored game
		// skips newGame below.
		boolean fresh = (UserData == null) ;
		if (fresh) {
			UserData = new CUserData() ;
		}
		// Runs for restored and fresh data alike, before MhDraw and MhEvent are built on it.
		UserData.InitResource(getResources()) ;
		mhDraw = new MhDraw(UserData) ;
		mhEvent = new MhEvent(getResources(), UserData, mhDraw) ;
		objMan = new CMhObjectMan() ;
		// newGame draws the start view through mhDraw, so it must come after mhDraw exists.
		if (fresh) {
			newGame() ;
		}

		soundPool = new SoundPool.Builder().setMaxStreams(4).build() ;
		// Sound number n maps to raw resource sidNN, e.g. 5 to sid05; getIdentifier gives 0 when
		// no such resource exists, and those numbers stay out of soundIds, so play skips them.
		for (int sid = 1 ; sid <= CUserData.SID_BOOT ; ++sid) {
			int res = getResources().getIdentifier(String.format("sid%02d", sid), "raw", getPackageName()) ;
			if (res != 0) {
				soundIds.put(sid, soundPool.load(this, res, 1)) ;
			}
		}

		imgScene = findViewById(R.id.IDIMG_SCENE) ;
		txtStatus = findViewById(R.id.IDTXT_STATUS) ;
		txtMessage = findViewById(R.id.IDTXT_MESSAGE) ;
		findViewById(R.id.IDBTN_LEFT).setOnClickListener(v -> move(0)) ;
		findViewById(R.id.IDBTN_RIGHT).setOnClickListener(v -> move(1)) ;
		findViewById(R.id.IDBTN_FORWARD).setOnClickListener(v -> move(2)) ;
		for (int i = 0 ; i < ICON_BTN.length ; ++i) {
			final int icon = (i + 1) * CUserData.ICON_LOOK ;
			Button btn = findViewById(ICON_BTN[i]) ;
			btn.setText(UserData.icon_name[i + 1]) ;
			btn.setOnClickListener(v -> select(icon)) ;
		}
		for (int i = 0 ; i < CUserData.CARRY_ITEM ; ++i) {
			final int slot = i ;
			btnItem[i] = findViewById(ITEM_BTN[i]) ;
			btnItem[i].setOnClickListener(v -> {
				if (UserData.CarryItem[slot] != 0) {
					select(UserData.CarryItem[slot]) ;
				}
			}) ;
		}
		imgScene.setOnTouchListener((v, ev) -> {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				// Turns view pixels into picture units: on a 640-pixel-wide view, a touch at x 420
				// gives 420 * 320 / 640 = 210; the cast truncates.
				tap((int)(ev.getX() * PIC_W / v.getWidth()), (int)(ev.getY() * PIC_H / v.getHeight())) ;
			}
			return true ;
		}) ;

		redraw() ;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState) ;
		outState.putParcelable(KEY_USERDATA, UserData) ;
	}

	@Override
	protected void onDestroy() {
		soundPool.release() ;
		super.onDestroy() ;
	}

	void newGame() {
		UserData.InitData() ;
		mhDraw.draw_init_wall(UserData.CurWall) ;
	}

	//ud 0:左を向く 1:右を向く 2:進む
	void move(int ud) {
		if (UserData.GameEnd != 0) {
			return ;
		}
		// move_place returns -1 when no move happens, but it can still change the message line, so
		// redraw runs either way.
		int wall = mhDraw.move_place(UserData.CurWall, ud) ;
		if (wall != -1) {
			UserData.CurWall = wall ;
			mhDraw.draw_init_wall(wall) ;
			play(mhDraw.get_move_sound()) ;
		}
		redraw() ;
	}

	void select(int sel) {
		UserData.NowSelect = sel ;
		redraw() ;
	}

	//x, y は絵の座標
	void tap(int x, int y) {
		// A finished game ignores taps and moves until newGame resets GameEnd; selection and the
		// menu still work.
		if (UserData.GameEnd != 0) {
			return ;
		}
		CMhObject obj = objMan.get_object(x, y, UserData) ;
		if (obj == null) {
			return ;
		}
		UserData.CurObj = obj ;
		// Cleared first so that only a sound chosen by this event plays.
		UserData.latestSound = CUserData.SID_NONE ;
		mhEvent.handle_event() ;
		// Runs after the event so handle_event still sees the selection that was used.
		UserData.reset_icon() ;
		play(UserData.latestSound) ;
		Utl.d("tap " + x + "," + y + " object " + obj.num + " select " + UserData.NowSelect) ;
		redraw() ;
	}

	//SID_NONE や音のない番号は鳴らさない
	void play(int sid) {
		if (UserData.curSoundOut && soundIds.get(sid) != 0) {
			soundPool.play(soundIds.get(sid), 1.0f, 1.0f, 0, 0, 1.0f) ;
		}
	}

	void redraw() {
		Bitmap pic = Bitmap.createBitmap(PIC_W, PIC_H, Bitmap.Config.ARGB_8888) ;
		Canvas canvas = new Canvas(pic) ;
		// Layers are drawn in array order, with later ones over earlier ones; 0 marks an empty
		// entry and is skipped, not treated as the end.
		for (int scene : UserData.DrawScene) {
			if (scene == 0) {
				continue ;
			}
			try (InputStream in = getAssets().open("scene/" + scene + ".png")) {
				canvas.drawBitmap(BitmapFactory.decodeStream(in), 0, 0, null) ;
			} catch (IOException e) {
				Utl.d("no picture for scene " + scene) ;
			}
		}
		imgScene.setImageBitmap(pic) ;
		txtStatus.setText(UserData.getStatusString()) ;
		txtMessage.setText(UserData.getMessageString()) ;
		for (int i = 0 ; i < CUserData.CARRY_ITEM ; ++i) {
			// An empty slot holds 0, so it shows ItemName[0].
			btnItem[i].setText(UserData.ItemName[UserData.CarryItem[i]]) ;
		}
	}

	void toast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show() ;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu) ;
		//スロットの項目は、グループIDに親メニューのIDを、項目IDにスロット番号 0..3 を持つ
		for (int i = 0 ; i < UserData.strDataFile.length ; ++i) {
			String label = getString(R.string.Menu_Slot, i + 1) ;
			menu.findItem(R.id.IDM_SAVE).getSubMenu().add(R.id.IDM_SAVE, i, i, label) ;
			menu.findItem(R.id.IDM_LOAD).getSubMenu().add(R.id.IDM_LOAD, i, i, label) ;
		}
		return super.onCreateOptionsMenu(menu) ;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.findItem(R.id.IDM_SOUND).setChecked(UserData.curSoundOut) ;
		return true ;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId() ;
		// Groups are checked before item IDs because slot items carry plain indices as their IDs;
		// the toast shows id + 1, so index 0 reads as slot 1.
		if (item.getGroupId() == R.id.IDM_SAVE) {
			toast(getString(UserData.SaveData(this, id) ? R.string.Msg_Saved : R.string.Msg_SaveFailed, id + 1)) ;
		} else if (item.getGroupId() == R.id.IDM_LOAD) {
			toast(getString(UserData.LoadData(this, id) ? R.string.Msg_Loaded : R.string.Msg_NoSave, id + 1)) ;
		} else if (id == R.id.IDM_HINT) {
			mhEvent.calcHint() ;
			toast(getString(R.string.Fmt_Hint, UserData.hintRatio, UserData.hintMsg)) ;
		} else if (id == R.id.IDM_SOUND) {
			UserData.curSoundOut = !UserData.curSoundOut ;
			item.setChecked(UserData.curSoundOut) ;
		} else if (id == R.id.IDM_NEW) {
			newGame() ;
		} else if (id == R.id.IDM_STORY) {
			startActivity(new Intent(this, InspirationActivity.class)) ;
		} else {
			return super.onOptionsItemSelected(item) ;
		}
		redraw() ;
		return true ;
	}
}
