/*
 * Keeps the player's game state: the current wall and facing packed into CurWall, per-wall state
 * flags, stocked and carried item slots, shown scenes, event points, the current selection and a
 * message buffer. InitResource must run before InitData, disp_mes(int) or getStatusString, because
 * those read Res, ItemName, Vec, icon_name and strFormat. InitData resets the state and starts
 * strMessage, which disp_mes appends to and disp_mes_cls replaces. The same nine fields are
 * written and read in one fixed order by SaveData and LoadData, using one of four private files,
 * and by writeToParcel and the Parcel constructor.
 */
package jp.gr.mgp.mp;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/*
  主人公のデータ(アイテムとか状態とか)
 */

public class CUserData implements Parcelable {
	////////////////////////////////////////////////////////////////
	// 定数群
	public int anim_count = 1 ;
	public int anim_choice = 2 ;

	//*******静的定数系*******
	static final int SID_NONE = 0 ; //何でもなし用
	static final int SID_BREAKWALL    = 0x01 ;
	static final int SID_CRASHNIPOPO  = 0x02 ;
	static final int SID_DOORLOCKED    = 0x03 ;
	static final int SID_DOOROPEN    = 0x04 ;

	//(取得)拾う動作
	static final int SID_GET     = 0x05 ;
	static final int SID_LSWITCH = 0x06 ;
	static final int SID_OPENSHOJI = 0x1d ;

	static final int SID_MECHADOOR   = 0x08 ;
	static final int SID_MINIOPEN   = 0x09 ;

	static final int SID_WALLOPEN = 0x0a ;
	//開ける音
	static final int SID_LDOOROPEN   = 0x13 ;
	static final int SID_DUMMYAUDIO = 0x15 ;
	static final int SID_WATER = 0x16 ;
	static final int SID_MIRRORBREAK = 0x17 ;
	static final int SID_EAT = 0x18 ;
	static final int SID_STOMACHACHE = 0x19 ;
	static final int SID_FLUSHTOILET = 0x1a ;

	static final int SID_OPENBAMBOO = 0x1b ;
	static final int SID_OPENHIKIDO = 0x1c ;
	static final int SID_OPENFUSUMA = 0x1d ;

	static final int SID_BAMBOOTUBE = 0x1e ;

	static final int SID_PITFALL = 0x1f ;
	static final int SID_WINDBELL = 0x20 ;
    static final int SID_ELEVATOR_RING = 0x21;

    static final int SID_SENKOSYA = 0x22 ;
    static final int SID_FALLROBO = 0x23 ;
    static final int SID_GATEOPEN = 0x24 ;
    static final int SID_FIRE = 0x25 ;
    static final int SID_BIGBOMB = 0x26 ;
    static final int SID_PICOPICO = 0x27;

    static final int SID_KEYINPUT = 0x28 ;
    static final int SID_OVERFLOW = 0x29 ;
    static final int SID_INPUTERROR = 0x2a ;

    static final int SID_SPOON = 0x2b ;
    static final int SID_WHIP = 0x2c ;
    static final int SID_STAIRS = 0x2d ;
	static final int SID_PUT = 0x0d ;
	static final int SID_STEP = 0x0e ;
	static final int SID_SWITCH = 0x10 ;
	static final int SID_UNLOCK = 0x11 ;
    static final int SID_BOOT = 0x2e ;

	//アニメーションじゃないけど
	static final int WALL_NUM = 128 ;
	static final int ITEM_NUM = 41 ;

	/**
	 * 41 - 18 gives 23 stock slots.
	 */
	final static int STOCK_ITEM = (ITEM_NUM - 18) ;
	final static int CARRY_ITEM = 4 ;

	final static int MAX_DRAW_SCENE= 8 ;

	//アイコン用 の状態定義
	final static int ICON_LOOK = 1 * 256 ;	//見る
	final static int ICON_GET  = 2 * 256 ;	//拾う
	final static int ICON_PUSH = 3 * 256 ;	//つつく
	final static int ICON_OPEN = 4 * 256 ;	//開ける
	final static int ICON_MOVE = 5 * 256 ;	//移動する

	/////////////////////////////////////////////////////////
	////// インスタンス変数群
	/////////////////////////////////////////////////////////
	static final int[] anim_wait = { 0xffffffff, 0x00000001, 0x00000028, 0x00000096 } ;

	/**
	 * LoadData and the Parcel constructor reset this to null after restoring state.
	 */
	CMhObject CurObj ;
	boolean curSoundOut = true ;
	int latestSound = SID_NONE ;

	//持ち物や進行状況やステータスを記録
	//アイテム名のデータ配列
	String[] ItemName = new String[ITEM_NUM] ;

	//ゲーム終了
	int GameEnd = 0 ;

	//現在の壁: 下位2ビットが方向、それより上が壁番号
	int CurWall = 0 ;
	//アイテム番号、またはアイコン(ICON_xxx)の状態
	int NowSelect = -1 ;
	int hintRatio = 0 ;
	String hintMsg = "" ;

	//イベント進行ポイント
	int EventPt = 0 ;
	int EventMax = 60 ;

	////////////////////////////////////////////////////////////////
	//向き用文字列
	String[] Vec = new String[4] ;

	////////////////////////////////////////////////////////////////
	//アイコン用
	String[] icon_name = new String[6] ;

	////////////////////////////////////////////////////////////////
	//セーブデータ用
	String[] strDataFile = {
		"UserData.dat",
		"UserData2.dat",
		"UserData3.dat",
		"UserData4.dat"
	} ;

	//リソース
	Resources Res ;
	//ステータス用 フォーマットは一つ
	String strFormat ;

	//壁データ
	int[] StateFlag = new int[WALL_NUM] ;

	//見つけたアイテムデータ
	int[] StockItem = new int[STOCK_ITEM] ;

	//持ってるアイテムデータ
	int[] CarryItem = new int[CARRY_ITEM] ;

	//表示したシーンデータ
	int[] DrawScene = new int[MAX_DRAW_SCENE] ;

	/**
	 * Stays null until InitData, LoadData or the Parcel constructor creates it, so disp_mes and
	 * the save paths need one of those first.
	 */
	StringBuilder strMessage ;

	/**
	 * The arrays come from field initializers, so this() in the Parcel constructor hands
	 * readIntArray arrays that already have their fixed sizes.
	 */
	CUserData() {}

	//リソースから表示用文字列を取得
	void InitResource(Resources SrcRes) {
		// Must run before any method that looks up strings; the Parcel constructor does not set
		// Res, so a restored object needs this call again.
		Res = SrcRes ;

		// Slot 0 stays blank because 0 marks an empty carry slot, not a real item.
		ItemName[0] = "" ;
		ItemName[1] = Res.getString(R.string.Item1_Spoon) ;
		ItemName[2] = Res.getString(R.string.Item2_Ache1) ;
		ItemName[3] = Res.getString(R.string.Item3_Ache2) ;
		ItemName[4] = Res.getString(R.string.Item4_Ache3) ;
		ItemName[5] = Res.getString(R.string.Item5_Ache4) ;
		ItemName[6] = Res.getString(R.string.Item6_Keys) ;
		ItemName[7] = Res.getString(R.string.Item7_MusicTape) ;
		ItemName[8] = Res.getString(R.string.Item8_Broom) ;
		ItemName[9] = Res.getString(R.string.Item9_Dustpan) ;
		ItemName[10] = Res.getString(R.string.Item10_Poi) ;
		ItemName[11] = Res.getString(R.string.Item11_Goldfish) ;
		ItemName[12] = Res.getString(R.string.Item12_Fanlessfan) ;
		ItemName[13] = Res.getString(R.string.Item13_Match) ;
		ItemName[14] = Res.getString(R.string.Item14_Floppy) ;
		ItemName[15] = Res.getString(R.string.Item15_16BitBoard) ;
		ItemName[16] = Res.getString(R.string.Item16_IronPipe) ;
		ItemName[17] = Res.getString(R.string.Item17_GameCartridge) ;
		ItemName[18] = Res.getString(R.string.Item18_GameDisk) ;
		ItemName[19] = Res.getString(R.string.Item19_Colobockle) ;
		ItemName[20] = Res.getString(R.string.Item20_Mattock) ;
		ItemName[21] = Res.getString(R.string.Item21_Oil) ;
		ItemName[22] = Res.getString(R.string.Item22_Sapphire) ;
		ItemName[23] = Res.getString(R.string.Item23_BlackOnyx) ;
		ItemName[24] = Res.getString(R.string.Item24_Garnet) ;
		ItemName[25] = Res.getString(R.string.Item25_Emerald) ;
		ItemName[26] = Res.getString(R.string.Item26_LapisLazuli) ;
		ItemName[27] = Res.getString(R.string.Item27_Moonstone) ;
		ItemName[28] = Res.getString(R.string.Item28_Rosettastone) ;
		ItemName[29] = Res.getString(R.string.Item29_VIPCard) ;
		ItemName[30] = Res.getString(R.string.Item30_Chisel) ;
		ItemName[31] = Res.getString(R.string.Item31_PowerPC) ;
		ItemName[32] = Res.getString(R.string.Item32_Whip) ;
		ItemName[33] = Res.getString(R.string.Item33_Comic) ;
		ItemName[34] = Res.getString(R.string.Item34_Abrasive) ;
		ItemName[35] = Res.getString(R.string.Item35_Extinguisher) ;
		ItemName[36] = Res.getString(R.string.Item36_LeafOfColobockle) ;
		ItemName[37] = Res.getString(R.string.Item37_SpinningTop) ;
		ItemName[38] = Res.getString(R.string.Item38_Candle) ;
		ItemName[39] = Res.getString(R.string.Item39_Soap) ;
		ItemName[40] = Res.getString(R.string.Item40_CausticSoda) ;

		Vec[0] = Res.getString(R.string.Vec_North) ;
		Vec[1] = Res.getString(R.string.Vec_East) ;
		Vec[2] = Res.getString(R.string.Vec_South) ;
		Vec[3] = Res.getString(R.string.Vec_West) ;
		// Index 0 is never reached from an icon value, since the smallest, ICON_LOOK, divides to
		// 1.
		icon_name[0] = "" ;
		icon_name[1] = Res.getString(R.string.Act_Look) ;
		icon_name[2] = Res.getString(R.string.Act_Get) ;
		icon_name[3] = Res.getString(R.string.Act_Push) ;
		icon_name[4] = Res.getString(R.string.Act_Open) ;
		icon_name[5] = Res.getString(R.string.Act_Move) ;

		// getStatusString passes five arguments to this format, in a fixed order.
		strFormat = Res.getString(R.string.Status_Format) ;


	}

	//////////////////////////////////////////////////////////////
	// メッセージ関係
	//////////////////////////////////////////////////////////////
	//主人公専用のメッセージ表示
	void disp_mes(String msg) {
		// Appends with no separator, so callers add any line breaks themselves.
		strMessage.append(msg) ;
	}

	void disp_mes(int id) {
		// id is a string resource id, looked up through Res.
		disp_mes(Res.getString(id)) ;
	}

	void disp_mes_cls() {
		// Swaps in a new builder instead of clearing the old one.
		strMessage = new StringBuilder() ;
	}

	String getMessageString() {
		return strMessage.toString() ;
	}

	/////////////////////////////////////////////////////////////////////////
	///////////////////////////////リセット//////////////////////////////////
	/////////////////////////////////////////////////////////////////////////
	void InitData() {
		//壁データの初期化
		for (int i = 0 ; i < WALL_NUM ; ++i) {
			StateFlag[i] = 0 ;
		}

		//ストックアイテムデータの初期化
		for (int j = 0 ; j < STOCK_ITEM ; ++j) {
			StockItem[j] = 0 ;
		}

		//持ってるアイテムデータの初期化
		for (int r = 0 ; r < CARRY_ITEM ; ++r) {
			CarryItem[r] = 0 ;
		}

		// Items and walls are zeroed above, and 0 means empty or untouched in each array.
		GameEnd = 0 ;

		//表示経験シーンデータの初期化
		for (int p = 0 ; p < MAX_DRAW_SCENE ; ++p) {
			DrawScene[p] = 0 ;
		}

		// WALL(8, 2) = (8 << 2) | 2 = 34, so the player starts at wall 8 facing Vec[2].
		CurWall = WALL(8, 2) ; //主人公の向きも含む
		NowSelect = ICON_LOOK ;

		EventPt = 0 ;

		// Replaces any earlier message with the welcome text, so InitResource must have set Res
		// first.
		strMessage = new StringBuilder(Res.getString(R.string.Msg_Welcome)) ;
	}

	String getStatusString() {
		//アイテム
		String ret ;

		// Values below 256 are item ids used directly as ItemName indexes, so NowSelect must be 0
		// to 40 here; the field's starting -1 would throw, so InitData or a load must come first.
		if (NowSelect < ICON_LOOK) {
			ret = ItemName[NowSelect] ;
		} else {
			// For example, ICON_OPEN = 1024 gives 1024 / 256 = 4, which selects icon_name[4].
			ret = icon_name[NowSelect / ICON_LOOK] ;
		}

		// The order is event points, event max, area level, facing name and selection name, and it
		// must match the placeholders in strFormat.
		Object[] arg = new Object[5] ;
		arg[0] = EventPt ;
		arg[1] = EventMax ;
		arg[2] = get_level(CurWall) ;
		// The low two bits of CurWall are the facing; for 34 that is 34 & 3 = 2, which selects
		// Vec[2].
		arg[3] = Vec[CurWall & 0x03] ;
		arg[4] = ret ;

		return String.format(strFormat, arg) ;
	}

	/**
	 * Clears only the first slot holding id and returns 0; returns -1 if no slot holds it. Passing
	 * 0 matches an empty slot and also returns 0.
	 */
	int use_item(int id) {
		boolean flag_temp = false ;

		for (int i = 0 ; i < CARRY_ITEM ; ++i) {
			if (CarryItem[i] == id) {
				CarryItem[i] = 0 ;
				flag_temp = true ;
				break ;
			}
		}

		if (flag_temp) {
			return 0 ;
		}
		return -1 ;
	}

	/*
	 * 戻り値:	true:所持数いっぱい
	 *			false:正常取得
	 */
	boolean get_item(int id) {
		// Puts id in the first slot holding 0 and returns false, or returns true with nothing
		// changed when all four slots are full. Nothing checks for duplicates, so one id can fill
		// two slots.
		boolean flag_temp = true ;

		for (int i = 0 ; i < CARRY_ITEM ; ++i) {
			if (CarryItem[i] == 0) {
				CarryItem[i] = id ;
				flag_temp = false ;
				break ;
			}
		}

		return flag_temp ;
	}

	/*
	 * 戻り値:	true:解除した
	 *			false:解除しなかった
	 */
	boolean reset_icon() {
		// When an item is selected that is no longer carried, it falls back to ICON_LOOK and
		// returns true. When the item is still carried, or an icon is already selected, it returns
		// false and leaves NowSelect as it is.
		boolean flag_temp = false ;
		if (NowSelect < ICON_LOOK) {
			for (int i = 0 ; i < CARRY_ITEM ; ++i) {
				if (CarryItem[i] == NowSelect) {
					return false ;
				}
			}

			if (!flag_temp) {
				NowSelect = ICON_LOOK ;
				flag_temp = true ;
			}
		}

		return flag_temp ;
	}
	//////////////////////////////////////////////////////////////
	//ユーザデータのロード・セーブ
	//////////////////////////////////////////////////////////////
	boolean LoadData(Activity ctxt, int mode) {
		// Any IOException ends the attempt and returns false. Fields read before the failure keep
		// their new values, so a failed load can leave the state partly replaced.
		FileInputStream fis = null ;
		ObjectInputStream ois = null ;
		boolean ret = false ;

		do {
			try {
				// mode selects one of four save files and must be 0 to 3; other values throw
				// ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
				fis = ctxt.openFileInput(strDataFile[mode]) ;
				ois = new ObjectInputStream(fis) ;
				// The stream holds bare values with no tags, so this read order must match
				// SaveData's write order exactly.
				LoadIntArray(ois, StateFlag) ;
				LoadIntArray(ois, StockItem) ;
				LoadIntArray(ois, CarryItem) ;
				LoadIntArray(ois, DrawScene) ;
				CurWall = LoadInt(ois) ;
				GameEnd = LoadInt(ois) ;
				NowSelect = LoadInt(ois) ;
				EventPt = LoadInt(ois) ;
				strMessage = new StringBuilder(LoadString(ois)) ;
				CurObj = null ;
				ret = true ;
			} catch (IOException e) {
				break ;
			} finally {
				try {
					if (ois != null) {
						ois.close() ;
					}

					if (fis != null) {
						fis.close() ;
					}
				} catch (IOException e) {
				}
			}
		} while (false) ;

		return ret ;
	}

	boolean SaveData(Activity ctxt, int mode) {
		FileOutputStream fos = null ;
		ObjectOutputStream oos = null ;
		boolean ret = false ;

		try {
			// MODE_PRIVATE overwrites the file for this slot instead of appending to it.
			fos = ctxt.openFileOutput(strDataFile[mode], Context.MODE_PRIVATE) ;
			oos = new ObjectOutputStream(fos) ;
			SaveIntArray(oos, StateFlag) ;
			SaveIntArray(oos, StockItem) ;
			SaveIntArray(oos, CarryItem) ;
			SaveIntArray(oos, DrawScene) ;
			SaveInt(oos, CurWall) ;
			SaveInt(oos, GameEnd) ;
			SaveInt(oos, NowSelect) ;
			SaveInt(oos, EventPt) ;
			// writeUTF throws UTFDataFormatException, an IOException, if the encoded message
			// passes 65535 bytes; that ends up as a false return.
			SaveString(oos, strMessage.toString()) ;
			ret = true ;
		} catch (IOException e) {
		} finally {
			try {
				if (oos != null) {
					oos.close() ;
				}

				if (fos != null) {
					fos.close() ;
				}
			} catch (IOException e) {
			}
		}

		return ret ;
	}

	//共通ロード関数
	void LoadIntArray(ObjectInputStream ois, int[] dest) throws IOException {
		// Reads exactly dest.length ints, so changing WALL_NUM, STOCK_ITEM, CARRY_ITEM or
		// MAX_DRAW_SCENE shifts every later value in files saved under the old sizes.
		for (int i = 0 ; i < dest.length ; ++i) {
			dest[i] = ois.readInt() ;
		}
	}

	int LoadInt(ObjectInputStream ois) throws IOException {
		return ois.readInt() ;
	}

	String LoadString(ObjectInputStream ois) throws IOException {
		return ois.readUTF() ;
	}

	//共通セーブ関数
	void SaveIntArray(ObjectOutputStream oos, int[] src) throws IOException {
		for (int i = 0 ; i < src.length ; ++i) {
			oos.writeInt(src[i]) ;
		}
	}

	void SaveInt(ObjectOutputStream oos, int src) throws IOException {
		oos.writeInt(src) ;
	}

	void SaveString(ObjectOutputStream oos, String src) throws IOException {
		oos.writeUTF(src) ;
	}

	//////////////////////////////////////////////////////////////
	//Parcelable 実装
	//////////////////////////////////////////////////////////////
	@Override
	public int describeContents() {
		return 0 ;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must mirror the Parcel constructor below.
		dest.writeIntArray(StateFlag) ;
		dest.writeIntArray(StockItem) ;
		dest.writeIntArray(CarryItem) ;
		dest.writeIntArray(DrawScene) ;
		dest.writeInt(CurWall) ;
		dest.writeInt(GameEnd) ;
		dest.writeInt(NowSelect) ;
		dest.writeInt(EventPt) ;
		dest.writeString(strMessage.toString()) ;
	}

	private CUserData(Parcel src) {
		this() ;
		// readIntArray fills the existing arrays in place and needs the written length to equal
		// each array's fixed size.
		src.readIntArray(StateFlag) ;
		src.readIntArray(StockItem) ;
		src.readIntArray(CarryItem) ;
		src.readIntArray(DrawScene) ;
		CurWall = src.readInt() ;
		GameEnd = src.readInt() ;
		NowSelect = src.readInt() ;
		EventPt = src.readInt() ;
		strMessage = new StringBuilder(src.readString()) ;
		CurObj = null ;
	}

	/**
	 * Rebuilds the object through the private Parcel constructor; strings from resources still
	 * need InitResource afterwards.
	 */
	public static final Parcelable.Creator<CUserData> CREATOR =
		new Parcelable.Creator<CUserData>() {
			@Override
			public CUserData createFromParcel(Parcel src) {
				return new CUserData(src) ;
			}

			@Override
			public CUserData[] newArray(int size) {
				return new CUserData[size] ;
			}

		} ;

	////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////以下静的Utility////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//壁番号と向きから壁データを作る
	static int WALL(int id, int vec) {
		// Packs the wall number above a two-bit facing; vec must be 0 to 3, or it spills into the
		// wall bits. Example: WALL(8, 2) = 34.
		return (id << 2) | vec ;
	}

	/////////////////////////////////////////////////////////////////
	// マップの数値を元にどの範囲に居るかを計算
	/////////////////////////////////////////////////////////////////
	int get_level(int val) {
		// Drops the facing bits to get the wall number, then maps 1-9 to -1, 10-18 to 1, 19-27 to
		// 2 and 28-31 to 3; anything else, including 0 and 32 or more, gives 0. Example: 50 >> 2 =
		// 12, which gives 1.
		int temp = val >> 2 ;

		if (1 <= temp && temp <= 9) {
			return -1 ;
		} else if (10 <= temp && temp <= 18) {
			return 1 ;
		} else if (19 <= temp && temp <= 27) {
			return 2 ;
		} else if (28 <= temp && temp <= 31) {
			return 3 ;
		}

		return 0 ;
	}
}
