/*
 * Applies a command or item to the current object and changes the shared game state to match. It
 * also works out how far the player has got, for the hint screen. handle_event reads
 * UserData.NowSelect and UserData.CurObj and writes its results back into UserData: bits in
 * StateFlag, the inventory through get_item and use_item, StockItem slots, EventPt, GameEnd, the
 * message and latestSound. Along the way it asks mhDraw to draw scene numbers. Flag words are
 * addressed as getFlag(a, b) = a*4 + b, and bits inside them through set_bit, reset_bit and
 * check_bit. Objects are matched by OBJNUM(a, b) = a*128 + b. calcHint only reads flags and
 * GameEnd, and stores the level it reaches in UserData.
 */
package jp.gr.mgp.mp;

import android.content.res.Resources;

public class MhEvent
{
	/**
	 * Shared game state that every method here reads and writes. Apart from these references and
	 * the four cached strings, this object holds no state of its own.
	 */
	CUserData UserData;
	/**
	 * Receives scene numbers through draw_scene. When handle_event rebuilds a view from the
	 * current flags, it calls draw_scene(-1) first and then each scene that still applies, in
	 * order.
	 */
	MhDraw mhDraw;
	/**
	 * Used for strings looked up at event time, such as object names through obj.nameid and the
	 * Fmt_GetItem, Fmt_PutItem and Fmt_SwapItem format strings.
	 */
	Resources Res;
	/**
	 * Shown whenever get_item reports true. In each such branch nothing else changes: no flag,
	 * scene or sound.
	 */
	String NOTGET_STR;
	/**
	 * Used as a String.format pattern with one argument, the name of the item or object being
	 * looked at.
	 */
	String THISIS_STR;
	/**
	 * Shown when ICON_LOOK targets a storage object whose StockItem slot holds 0.
	 */
	String NOITEM_STR;
	/**
	 * Shown at the end of handle_event when found is still false.
	 */
	String NOEFFECT_STR;

	/**
	 * Resolves the four fixed messages once here, while other strings are read from Res each time
	 * they are used. res and Res refer to the same object at this point, so the mixed spelling
	 * makes no difference.
	 */
	MhEvent(Resources res, CUserData data, MhDraw draw)
	{
		UserData = data;
		mhDraw = draw;
		Res = res;
		NOTGET_STR = res.getString(R.string.MSG_NOTGET);
		THISIS_STR = Res.getString(R.string.MSG_THISIS);
		NOITEM_STR = Res.getString(R.string.MSG_NOITEM);
		NOEFFECT_STR = Res.getString(R.string.MSG_NOEFFECT);
	}

	/**
	 * ORs 1 << n into StateFlag[id], where id normally comes from getFlag. Setting a bit that is
	 * already set changes nothing. For example, set_bit(getFlag(0x02, 0x2), 0x3) ORs 8 into
	 * StateFlag[10].
	 */
	void set_bit(int id, int n)
	{
		UserData.StateFlag[id] |= (1 << n);
	}

	/**
	 * Clears bit n by ANDing with a mask that has every other bit set. Clearing a bit that is
	 * already clear changes nothing. Branches that take an item back or switch something off use
	 * it, so later check_bit tests in this file see the state as undone.
	 */
	void reset_bit(int id, int n)
	{
		UserData.StateFlag[id] &= ~(1 << n);
	}

	/**
	 * Reports whether bit n of StateFlag[id] is set. The conditional scene draws in handle_event
	 * depend on it, and so does each once-only EventPt guard.
	 */
	boolean check_bit(int id, int n)
	{
		return (UserData.StateFlag[id] & (1 << n)) != 0;
	}

	/**
	 * Applies UserData.NowSelect to UserData.CurObj. Values below 0x0080 are item numbers, and
	 * higher values are the CUserData.ICON_ commands. A case sets found only when it handled the
	 * pair. The message area is cleared first, so each call shows only its own message.
	 */
	public void handle_event()
	{
		// Scratch value reused by several cases. Depending on the case it holds a slot index, a
		// bit number, a counter or a previous item number.
		int i;
		// Item number read from a storage slot in the ICON_LOOK branch, or the value a keypad key
		// stores.
		int item;
		int select = UserData.NowSelect;
		CMhObject obj = UserData.CurObj;
		// Stays false unless a branch handles the pair. A case whose object matches but whose
		// select test fails also leaves it false, so the call ends with NOEFFECT_STR.
		boolean found = false;

		// Because of this, a branch that accepts the input but sets no message leaves the area
		// empty. Examples are item 0x16 at case 11520 once bit 0 of getFlag(0x0c, 0x3) is set, and
		// the enter key at 26507 on an empty entry.
		UserData.disp_mes_cls();

		// ICON_LOOK is handled for every object before the switch and returns, so no case below
		// ever receives it.
		if (select == CUserData.ICON_LOOK)
		{
			// Storage objects answer ICON_LOOK with the item they hold. OBJNUM(0x82, 1..8)
			// (16641..16648) maps to slots 0..7, OBJNUM(0xb6, 1..8) maps to slots 8..15, 0xa7 to
			// slot 0x10 and 0xa8 to slot 0x11. A slot value of 0 means empty.
			if (((OBJNUM(0x0082, 0x1) <= obj.num) && (obj.num <= OBJNUM(0x0082, 0x8)))
					|| ((OBJNUM(0x00b6, 0x1) <= obj.num) && (obj.num <= OBJNUM(0x00b6, 0x8)))
					|| (OBJNUM(0x00a7, 0x0) == obj.num) || (obj.num == OBJNUM(0x00a8, 0x0)))
			{
				// obj.num & 0x7f recovers b, because OBJNUM stores a above the low seven bits. For
				// 16643 that gives 3, so the slot read is 2.
				if ((OBJNUM(0x0082, 0x1) <= obj.num) && (obj.num <= OBJNUM(0x0082, 0x8)))
				{
					i = (obj.num & 0x7f) - 1;
					item = UserData.StockItem[i];
				}
				else if ((OBJNUM(0x00b6, 0x1) <= obj.num) && (obj.num <= OBJNUM(0x00b6, 0x8)))
				{
					// The 0xb6 group uses the same low bits, offset by 8. So 23297 reads
					// StockItem[8] and 23304 reads StockItem[15].
					i = (obj.num & 0x7f) - 1;
					item = UserData.StockItem[i + 0x8];
				}
				else if (OBJNUM(0x00a7, 0x0) == obj.num)
					item = UserData.StockItem[0x10];
				else if (OBJNUM(0x00a8, 0x0) == obj.num)
					item = UserData.StockItem[0x11];
				else
					item = 0;

				// The slot value indexes ItemName directly, so any non-zero number stored in a
				// slot must be a valid ItemName index.
				if (item == 0)
				{
					UserData.disp_mes(NOITEM_STR);
				}
				else
				{
					UserData.disp_mes(String.format(THISIS_STR, UserData.ItemName[item]));
				}
			}
			else
			{
				// Objects outside the storage ranges are named from their own string resource,
				// obj.nameid.
				UserData.disp_mes(String.format(THISIS_STR, Res.getString(obj.nameid)));
			}

			// Returning here skips the found test at the end, so a look never produces
			// NOEFFECT_STR.
			return;
		}

		// case labels are OBJNUM(a, b) values
		switch (obj.num)
		{
			// OBJNUM(0x02, 0x0). Opening sets bit 0 of flag word 5 and draws scene 3 without first
			// testing that bit, so opening again repeats the message and sound.
			case 256:
			{
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x01, 0x1), 0x0);
					mhDraw.draw_scene(3);
					UserData.disp_mes(R.string.Msg_doorOpen);
					UserData.latestSound = CUserData.SID_DOOROPEN;
					found = true;
				}
			}
			break;
			// OBJNUM(0x05, 0x0). Item 8 sets bit 0 of getFlag(0x01, 0x2), and calcHint stays at 90
			// until that bit is set. It also adds one to EventPt without a guard. ICON_GET here
			// only prints Msg101.
			case 640:
			{
				if (select == 0x0008)
				{
					set_bit(getFlag(0x01, 0x2), 0x0);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(4);
					mhDraw.draw_scene(6);
					UserData.disp_mes(R.string.Msg1);
					UserData.latestSound = CUserData.SID_PUT;
					found = true;
				}
				else if (select == CUserData.ICON_GET)
				{
					UserData.disp_mes(R.string.Msg101);
					found = true;
				}
			}
			break;
			// Taking item 13 sets bit 1 of the same word that case 640 uses for bit 0. The view is
			// rebuilt as scene 4 only, without the 6 that case 640 adds.
			case 768:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(13))
					{
						UserData.disp_mes(NOTGET_STR);
					}
					else
					{
						set_bit(getFlag(0x01, 0x2), 0x1);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(4);
						UserData.disp_mes(R.string.Msg2);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// OBJNUM(0x08, 0x0). Item 0x0e sets bit 0 of flag word 8 and adds one to EventPt.
			case 1024:
			{
				if (select == 0x000e)
				{
					set_bit(getFlag(0x02, 0x0), 0x0);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(9);
					UserData.disp_mes(R.string.Msg_boot);
					UserData.latestSound = CUserData.SID_BOOT;
					found = true;
				}
			}
			break;
			// OBJNUM(0x08, 0x3). Item 0x1f sets bit 1 of flag word 8, beside the bit 0 used by
			// case 1024.
			case 1027:
			{
				if (select == 0x001f)
				{
					set_bit(getFlag(0x02, 0x0), 0x1);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(10);
					UserData.disp_mes(R.string.Msg_boot);
					UserData.latestSound = CUserData.SID_BOOT;
					found = true;
				}
			}
			break;
			// Bit 0 of getFlag(0x02, 0x1) records the open door, and bit 1 records the item taken
			// at case 1664. Scene 13 is layered on only while bit 1 is clear, so reopening after
			// the item is gone does not show it again.
			case 1408:
			{
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x02, 0x1), 0x0);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(11);
					mhDraw.draw_scene(12);
					if (!check_bit(getFlag(0x02, 0x1), 0x1))
						mhDraw.draw_scene(13);
					UserData.disp_mes(R.string.Msg_doorOpen);
					UserData.latestSound = CUserData.SID_DOOROPEN;
					found = true;
				}
			}
			break;
			// Mirror of case 1408: after taking item 14, scene 12 is added back only if the door
			// bit is set. That way the rebuild matches both flags.
			case 1664:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(14))
					{
						UserData.disp_mes(NOTGET_STR);
					}
					else
					{
						set_bit(getFlag(0x02, 0x1), 0x1);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(11);
						if (check_bit(getFlag(0x02, 0x1), 0x0))
							mhDraw.draw_scene(12);
						UserData.disp_mes(R.string.Msg3);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// Two items meet in flag word 10 here: item 0x11 sets bit 0 and item 0x12 sets bit 1.
			// Bits 3 and 4 make each item's first placement count once in EventPt. Item 0x12 is
			// refused while bit 0 is set, so the pair completes only when 0x12 goes in first and
			// 0x11 second.
			case 1792:
			{
				if (select == 0x0011)
				{
					set_bit(getFlag(0x02, 0x2), 0x0);
					if (!check_bit(getFlag(0x02, 0x2), 0x3))
					{
						set_bit(getFlag(0x02, 0x2), 0x3);
						UserData.EventPt++;
					}
					UserData.use_item(select);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(14);
					// Bit 1 set means item 0x12 is already in place. Bit 5 then marks the pair
					// complete, and cases 1920 and 2048 refuse to give either item back.
					if (check_bit(getFlag(0x02, 0x2), 0x1))
					{
						set_bit(getFlag(0x02, 0x2), 0x5);
						UserData.EventPt++;
						mhDraw.draw_scene(249);
						UserData.disp_mes(R.string.Msg106);
					}
					else
					{
						mhDraw.draw_scene(15);
						UserData.disp_mes(R.string.Msg5);
					}
					UserData.latestSound = CUserData.SID_PUT;
					found = true;
				}
				else if (select == 0x0012)
				{
					// Trying 0x12 after 0x11 only prints Msg6. It still counts as handled, and
					// use_item is not called, so the item stays in the inventory.
					if (check_bit(getFlag(0x02, 0x2), 0x0))
						UserData.disp_mes(R.string.Msg6);
					else
					{
						set_bit(getFlag(0x02, 0x2), 0x1);
						if (!check_bit(getFlag(0x02, 0x2), 0x4))
						{
							set_bit(getFlag(0x02, 0x2), 0x4);
							UserData.EventPt++;
						}
						UserData.use_item(select);
						UserData.disp_mes(R.string.Msg7);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(14);
						mhDraw.draw_scene(16);
						UserData.latestSound = CUserData.SID_PUT;
					}
					found = true;
				}
			}
			break;
			// OBJNUM(0x0f, 0x0). Gives back item 17, which is 0x11, and clears bit 0 so either
			// item can be placed again. Once bit 5 is set, Msg107 is shown instead.
			case 1920:
			{
				if (select == CUserData.ICON_GET)
				{
					if (check_bit(getFlag(0x02, 0x2), 0x5))
					{
						UserData.disp_mes(R.string.Msg107);
					}
					else if (UserData.get_item(17))
					{
						UserData.disp_mes(NOTGET_STR);
					}
					else
					{
						reset_bit(getFlag(0x02, 0x2), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(14);
						UserData.disp_mes(R.string.Msg8);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// Same as case 1920 for item 18 (0x12) and bit 1.
			case 2048:
			{
				if (select == CUserData.ICON_GET)
				{
					if (check_bit(getFlag(0x02, 0x2), 0x5))
					{
						UserData.disp_mes(R.string.Msg107);
					}
					else if (UserData.get_item(18))
					{
						UserData.disp_mes(NOTGET_STR);
					}
					else
					{
						reset_bit(getFlag(0x02, 0x2), 0x1);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(14);
						UserData.disp_mes(R.string.Msg9);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 2176:
			{
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x02, 0x3), 0x0);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(17);
					mhDraw.draw_scene(18);
					UserData.disp_mes(R.string.Msg_doorOpen);
					UserData.latestSound = CUserData.SID_DOOROPEN;
					found = true;
				}
			}
			break;
			// Opening sets bit 1 of getFlag(0x03, 0x0), with bit 2 as a once-only EventPt guard.
			// Scene 21 is added only while bit 0 is clear; case 2688 sets it when item 15 is
			// taken.
			case 2432:
			{
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x03, 0x0), 0x1);
					if (!check_bit(getFlag(0x03, 0x0), 0x2))
					{
						set_bit(getFlag(0x03, 0x0), 0x2);
						UserData.EventPt++;
					}
					mhDraw.draw_scene(20);
					if (!check_bit(getFlag(0x03, 0x0), 0x0))
						mhDraw.draw_scene(21);
					UserData.disp_mes(R.string.Msg10);
					UserData.latestSound = CUserData.SID_WALLOPEN;
					found = true;
				}
			}
			break;
			// The rebuild always draws scene 20, the scene case 2432 draws when opened, without
			// testing bit 1.
			case 2688:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(15))
					{
						UserData.disp_mes(NOTGET_STR);
					}
					else
					{
						set_bit(getFlag(0x03, 0x0), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(19);
						mhDraw.draw_scene(20);
						UserData.disp_mes(R.string.Msg11);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// Item 16 sets bit 0 of getFlag(0x03, 0x1), and calcHint stays at 45 until that bit is
			// set.
			case 2944:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(16))
					{
						UserData.disp_mes(NOTGET_STR);
					}
					else
					{
						set_bit(getFlag(0x03, 0x1), 0x0);
						UserData.EventPt++;
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(22);
						UserData.disp_mes(R.string.Msg12);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// ICON_PUSH toggles bit 0 of getFlag(0x03, 0x2). Switching on draws scene 25 over the
			// current view, and switching off rebuilds from scene 24. Bit 1 makes only the first
			// switch-on count in EventPt.
			case 3072:
			{
				if (select == CUserData.ICON_PUSH)
				{
					if (!check_bit(getFlag(0x03, 0x2), 0x0))
					{
						set_bit(getFlag(0x03, 0x2), 0x0);
						if (!check_bit(getFlag(0x03, 0x2), 0x1))
						{
							set_bit(getFlag(0x03, 0x2), 0x1);
							UserData.EventPt++;
						}
						mhDraw.draw_scene(25);
						UserData.disp_mes(R.string.Msg_boot);
						UserData.latestSound = CUserData.SID_BOOT;
					}
					else
					{
						reset_bit(getFlag(0x03, 0x2), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(24);
						UserData.latestSound = CUserData.SID_SWITCH;
					}
					found = true;
				}
			}
			break;
			// Item 6 handed out here is the one that case 3840 accepts.
			case 3584:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(6))
					{
						UserData.disp_mes(NOTGET_STR);
					}
					else
					{
						set_bit(getFlag(0x04, 0x3), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(27);
						UserData.disp_mes(R.string.Msg14);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// OBJNUM(0x1e, 0x0). Item 6 sets bit 1 of getFlag(0x05, 0x1). Case 3841 needs that bit
			// before the door opens, and calcHint needs it to get past 10.
			case 3840:
			{
				if (select == 0x0006)
				{
					set_bit(getFlag(0x05, 0x1), 0x1);
					UserData.EventPt++;
					UserData.use_item(select);
					UserData.disp_mes(R.string.Msg15);
					UserData.latestSound = CUserData.SID_UNLOCK;
					found = true;
				}
			}
			break;
			// Until bit 1 is set, opening shows Msg16 with the locked sound and still counts as
			// handled. Once bit 1 is set, opening sets bit 0 to record the door as open.
			case 3841:
			{
				if (select == CUserData.ICON_OPEN)
				{
					if (!check_bit(getFlag(0x05, 0x1), 0x1))
					{
						UserData.disp_mes(R.string.Msg16);
						UserData.latestSound = CUserData.SID_DOORLOCKED;
					}
					else
					{
						set_bit(getFlag(0x05, 0x1), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(31);
						UserData.disp_mes(R.string.Msg_doorOpen);
						UserData.latestSound = CUserData.SID_LDOOROPEN;
					}
					found = true;
				}
			}
			break;
			// Item 0x26 is 38, the item that case 30208 hands out. Using it here clears bit 0 of
			// getFlag(0x05, 0x2), the bit case 30208 sets when that item is taken.
			case 4097:
			{
				if (select == 0x0026)
				{
					UserData.use_item(select);
					reset_bit(getFlag(0x05, 0x2), 0x0);
					mhDraw.draw_scene(236);
					UserData.disp_mes(R.string.Msg104);
					UserData.latestSound = CUserData.SID_GET;
					found = true;
				}
			}
			break;
			// Items 7 and 0x0f set bits 0 and 1 of getFlag(0x06, 0x0) independently, each with its
			// own scene, message and sound. calcHint stays at 15 until bit 0 is set.
			case 4352:
			{
				if (select == 0x0007)
				{
					set_bit(getFlag(0x06, 0x0), 0x0);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(35);
					UserData.disp_mes(R.string.Msg17);
					UserData.latestSound = CUserData.SID_MECHADOOR;
					found = true;
				}
				else if (select == 0x000f)
				{
					set_bit(getFlag(0x06, 0x0), 0x1);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(37);
					UserData.disp_mes(R.string.Msg18);
					UserData.latestSound = CUserData.SID_BOOT;
					found = true;
				}
			}
			break;
			// Opening only shows Msg63. The same reply is used at 17024, 20353, 25985, 27008 and
			// 29184.
			case 4353:
			{
				if (select == CUserData.ICON_OPEN)
				{
					UserData.disp_mes(R.string.Msg63);
					found = true;
				}
			}
			break;
			// Both this case and 4992 only refuse a take with Msg20, as case 11648 does for
			// ICON_GET.
			case 4864:
			{
				if (select == CUserData.ICON_GET)
				{
					UserData.disp_mes(R.string.Msg20);
					found = true;
				}
			}
			break;
			case 4992:
			{
				if (select == CUserData.ICON_GET)
				{
					UserData.disp_mes(R.string.Msg20);
					found = true;
				}
			}
			break;
			// One of the two places that hand out item 7; case 6016 is the other.
			case 5120:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(7))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x06, 0x2), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(39);
						UserData.disp_mes(R.string.Msg21);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// Item 7 sets bit 0 of getFlag(0x07, 0x3), and bit 2 limits the EventPt increment to
			// the first time. Case 6016 clears bit 0 when item 7 is taken back, so the item can be
			// placed again.
			case 5888:
			{
				if (select == 0x0007)
				{
					set_bit(getFlag(0x07, 0x3), 0x0);
					if (!check_bit(getFlag(0x07, 0x3), 0x2))
					{
						set_bit(getFlag(0x07, 0x3), 0x2);
						UserData.EventPt++;
					}
					UserData.use_item(select);
					mhDraw.draw_scene(47);
					UserData.disp_mes(R.string.Msg22);
					UserData.latestSound = CUserData.SID_DUMMYAUDIO;
					found = true;
				}
			}
			break;
			// Taking item 7 back rebuilds as scene 46, then adds 48 while bit 1 is clear, meaning
			// item 33 at case 6144 has not been taken.
			case 6016:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(7))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						reset_bit(getFlag(0x07, 0x3), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(46);
						if (!check_bit(getFlag(0x07, 0x3), 0x1))
							mhDraw.draw_scene(48);
						UserData.disp_mes(R.string.Msg21);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// Item 33 sets bit 1. Scene 47 is redrawn only while bit 0 shows that item 7 is in
			// place at case 5888.
			case 6144:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(33))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x07, 0x3), 0x1);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(46);
						if (check_bit(getFlag(0x07, 0x3), 0x0))
							mhDraw.draw_scene(47);
						UserData.disp_mes(R.string.Msg23);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// Item 1 handed out here is the one that case 6656 accepts.
			case 6528:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(1))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x08, 0x1), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(50);
						UserData.disp_mes(R.string.Msg24);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// Sets bit 0 of flag word 34, and calcHint stays at 0 until that bit is set. Cases
			// 6784 to 7296 use bits 1 to 6 of the same word.
			case 6656:
			{
				if (select == 0x0001)
				{
					set_bit(getFlag(0x08, 0x2), 0x0);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(53);
					UserData.disp_mes(R.string.Msg99);
					UserData.latestSound = CUserData.SID_SPOON;
					found = true;
				}
			}
			break;
			// OBJNUM(0x35, 0x0). Sets bit 5 of word 34, then rebuilds as scene 222 plus one scene
			// from 54 to 57 for each of bits 1 to 4 that is still clear.
			case 6784:
			{
				if (select == CUserData.ICON_GET)
				{
					set_bit(getFlag(0x08, 0x2), 0x5);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(222);

					if (!check_bit(getFlag(0x08, 0x2), 0x1))
						mhDraw.draw_scene(54);
					if (!check_bit(getFlag(0x08, 0x2), 0x2))
						mhDraw.draw_scene(55);
					if (!check_bit(getFlag(0x08, 0x2), 0x3))
						mhDraw.draw_scene(56);
					if (!check_bit(getFlag(0x08, 0x2), 0x4))
						mhDraw.draw_scene(57);

					UserData.disp_mes(R.string.Msg25);
					UserData.latestSound = CUserData.SID_PUT;
					found = true;
				}
			}
			break;
			case 6912:
			case 7040:
			case 7168:
			case 7296:
			{
				// Once bit 6 records that all four are gone, this test fails and ICON_GET ends
				// with NOEFFECT_STR.
				if ((select == CUserData.ICON_GET) && (!check_bit(getFlag(0x08, 0x2), 0x6)))
				{
					// The four labels are OBJNUM(0x36, 0) to OBJNUM(0x39, 0), so the bit is a
					// minus 0x35. For example, 6912 >> 7 = 54 gives bit 1 and 7296 >> 7 = 57 gives
					// bit 4, matching scenes 54 to 57.
					i = (obj.num >> 7) - 0x35;
					set_bit(getFlag(0x08, 0x2), i);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(222);

					// count the ones still left
					i = 0;
					if (!check_bit(getFlag(0x08, 0x2), 0x1))
					{
						mhDraw.draw_scene(54);
						i++;
					}
					if (!check_bit(getFlag(0x08, 0x2), 0x2))
					{
						mhDraw.draw_scene(55);
						i++;
					}
					if (!check_bit(getFlag(0x08, 0x2), 0x3))
					{
						mhDraw.draw_scene(56);
						i++;
					}
					if (!check_bit(getFlag(0x08, 0x2), 0x4))
					{
						mhDraw.draw_scene(57);
						i++;
					}

					// i counts the bits from 1 to 4 that are still clear. The last take leaves i
					// at 0, so it shows Msg26, sets bit 6, adds one to EventPt and hands out items
					// 2 to 5, which case 7552 accepts.
					if (i > 0)
					{
						// Msg_eat is a format string that takes the object's name.
						UserData.disp_mes(String.format(Res.getString(R.string.Msg_eat), Res.getString(obj.nameid)));
						UserData.latestSound = CUserData.SID_EAT;
					}
					else
					{
						set_bit(getFlag(0x08, 0x2), 0x6);
						UserData.EventPt++;
						UserData.disp_mes(R.string.Msg26);
						UserData.get_item(2);
						UserData.get_item(3);
						UserData.get_item(4);
						UserData.get_item(5);
						UserData.latestSound = CUserData.SID_STOMACHACHE;
					}
					found = true;
				}
			}
			break;
			// Opens only while bits 0 and 1 of getFlag(0x08, 0x3) are both clear. After the first
			// opening sets bit 0, a repeat ends with NOEFFECT_STR.
			case 7424:
			{
				if ((select == CUserData.ICON_OPEN) && !check_bit(getFlag(0x08, 0x3), 0x0) && !check_bit(getFlag(0x08, 0x3), 0x1))
				{
					set_bit(getFlag(0x08, 0x3), 0x0);
					mhDraw.draw_scene(59);
					UserData.disp_mes(R.string.Msg27);
					UserData.latestSound = CUserData.SID_MINIOPEN;
					found = true;
				}
			}
			break;
			case 7552:
			{
				// The item number itself is the bit index, so items 2 to 5 set bits 2 to 5 of flag
				// word 35; item 3, for example, ORs 8 in. Once all four are set, bit 1 blocks both
				// this case and case 7424. calcHint stays at 5 until bit 1 is set.
				if (check_bit(getFlag(0x08, 0x3), 0x0) && !check_bit(getFlag(0x08, 0x3), 0x1) && (select >= 0x0002) && (select <= 0x0005))
				{
					set_bit(getFlag(0x08, 0x3), select);
					UserData.use_item(select);

					if (check_bit(getFlag(0x08, 0x3), 0x2) && check_bit(getFlag(0x08, 0x3), 0x3) && check_bit(getFlag(0x08, 0x3), 0x4)
							&& check_bit(getFlag(0x08, 0x3), 0x5))
					{
						set_bit(getFlag(0x08, 0x3), 0x1);
						UserData.EventPt++;
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(60);
						UserData.disp_mes(R.string.Msg28);
						UserData.latestSound = CUserData.SID_CRASHNIPOPO;
					}
					else
					{
						UserData.disp_mes(R.string.Msg29);
						UserData.latestSound = CUserData.SID_FLUSHTOILET;
					}
					found = true;
				}
			}
			break;
			// Cases 8064 and 8192 share getFlag(0x09, 0x1): bit 0 for item 8 and bit 1 for item 9.
			// Each rebuild draws scene 62, then the other object's scene only if that object has
			// not been taken: 64 for item 9, 63 for item 8.
			case 8064:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(8))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x09, 0x1), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(62);
						if (!check_bit(getFlag(0x09, 0x1), 0x1))
							mhDraw.draw_scene(64);
						UserData.disp_mes(R.string.Msg30);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 8192:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(9))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x09, 0x1), 0x1);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(62);
						if (!check_bit(getFlag(0x09, 0x1), 0x0))
							mhDraw.draw_scene(63);
						UserData.disp_mes(R.string.Msg31);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// Sets bit 0 of getFlag(0x0a, 0x3), which case 9472 needs before it accepts item 0x20.
			// EventPt grows on every opening, with no guard.
			case 8704:
			{
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x0a, 0x3), 0x0);
					UserData.EventPt++;
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(74);
					mhDraw.draw_scene(70);
					UserData.disp_mes(R.string.Msg35);
					UserData.latestSound = CUserData.SID_MINIOPEN;
					found = true;
				}
			}
			break;
			// Only reports the door as locked; no flag here changes that reply.
			case 9344:
			{
				if (select == CUserData.ICON_OPEN)
				{
					UserData.disp_mes(R.string.Msg33);
					UserData.latestSound = CUserData.SID_DOORLOCKED;
					found = true;
				}
			}
			break;
			// Without bit 0, item 0x20 ends with NOEFFECT_STR. calcHint stays at 40 until bit 1,
			// set here, is set.
			case 9472:
			{
				if ((select == 0x0020) && check_bit(getFlag(0x0a, 0x3), 0x0))
				{
					set_bit(getFlag(0x0a, 0x3), 0x1);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(72);
					UserData.disp_mes(R.string.Msg34);
					UserData.latestSound = CUserData.SID_PUT;
					found = true;
				}
			}
			break;
			case 9600:
			{
				if (select == CUserData.ICON_MOVE)
				{
					set_bit(getFlag(0x0b, 0x0), 0x0);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(76);
					UserData.disp_mes(R.string.Msg36);
					UserData.latestSound = CUserData.SID_OPENBAMBOO;
					found = true;
				}
			}
			break;
			// Item 0x0b sets two flags. Bit 0 of getFlag(0x0b, 0x1) is what calcHint waits on to
			// get past 30. Bit 0 of getFlag(0x0b, 0x2) is what case 10368 needs before a push does
			// more than show Msg39.
			case 9856:
			{
				if (select == 0x000b)
				{
					set_bit(getFlag(0x0b, 0x1), 0x0);
					set_bit(getFlag(0x0b, 0x2), 0x0);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(78);
					UserData.disp_mes(R.string.Msg37);
					UserData.latestSound = CUserData.SID_WATER;
					found = true;
				}
			}
			break;
			// Item 0x0c sets bit 1 of getFlag(0x0b, 0x2) and draws scene 81; case 10368 includes
			// scene 81 in every rebuild.
			case 10116:
			{
				if (select == 0x000c)
				{
					set_bit(getFlag(0x0b, 0x2), 0x1);
					UserData.use_item(select);
					mhDraw.draw_scene(81);
					UserData.disp_mes(R.string.Msg38);
					UserData.latestSound = CUserData.SID_PUT;
					found = true;
				}
			}
			break;
			// ICON_PUSH toggles bit 2 of getFlag(0x0b, 0x2), and switching on needs bit 0 from
			// case 9856. The first switch-on also sets bit 0 of getFlag(0x0b, 0x3) and adds to
			// EventPt, and calcHint stays at 35 until that bit is set.
			case 10368:
			{
				if (select == CUserData.ICON_PUSH)
				{
					if (!check_bit(getFlag(0x0b, 0x2), 0x2))
					{
						if (!check_bit(getFlag(0x0b, 0x2), 0x0))
						{
							UserData.disp_mes(R.string.Msg39);
							UserData.latestSound = CUserData.SID_SWITCH;
						}
						else
						{
							set_bit(getFlag(0x0b, 0x2), 0x2);
							if (!check_bit(getFlag(0x0b, 0x3), 0x0))
							{
								set_bit(getFlag(0x0b, 0x3), 0x0);
								UserData.EventPt++;
							}
							mhDraw.draw_scene(-1);
							mhDraw.draw_scene(79);
							mhDraw.draw_scene(81);
							mhDraw.draw_scene(82);
							UserData.disp_mes(R.string.Msg40);
							UserData.latestSound = CUserData.SID_BAMBOOTUBE;
						}
					}
					else
					{
						// Switching off rebuilds from scene 79, adds 80 only if bit 0 is set, then
						// adds 81.
						reset_bit(getFlag(0x0b, 0x2), 0x2);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(79);
						if (check_bit(getFlag(0x0b, 0x2), 0x0))
							mhDraw.draw_scene(80);
						mhDraw.draw_scene(81);
						UserData.disp_mes(R.string.Msg41);
						UserData.latestSound = CUserData.SID_SWITCH;
					}
					found = true;
				}
			}
			break;
			case 10624:
			{
				if (select == CUserData.ICON_MOVE)
				{
					UserData.disp_mes(R.string.Msg42);
					found = true;
				}
			}
			break;
			case 10625:
			{
				if (select == CUserData.ICON_OPEN)
				{
					UserData.disp_mes(R.string.Msg43);
					UserData.latestSound = CUserData.SID_DOORLOCKED;
					found = true;
				}
			}
			break;
			// Sets bit 1 of getFlag(0x0b, 0x3), beside the bit 0 that case 10368 uses as its
			// EventPt guard.
			case 10753:
			{
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x0b, 0x3), 0x1);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(85);
					UserData.disp_mes(R.string.Msg44);
					UserData.latestSound = CUserData.SID_LDOOROPEN;
					found = true;
				}
			}
			break;
			// Item 0x1e is accepted only after item 0x1a at case 11520 sets bit 1 of getFlag(0x0c,
			// 0x1). Before that it prints Msg46 and the item is kept. On success item 0x1e is used
			// and item 28 is given in its place.
			case 11264:
			{
				if (select == CUserData.ICON_GET)
				{
					UserData.disp_mes(R.string.Msg45);
					found = true;
				}
				else if (select == 0x001e)
				{
					if (!check_bit(getFlag(0x0c, 0x1), 0x1))
						UserData.disp_mes(R.string.Msg46);
					else
					{
						set_bit(getFlag(0x0c, 0x1), 0x0);
						UserData.EventPt++;
						UserData.use_item(select);
						UserData.get_item(28);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(87);
						UserData.disp_mes(R.string.Msg47);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// Item 0x1a sets bit 0 of getFlag(0x0c, 0x3) and bit 1 of getFlag(0x0c, 0x1). calcHint
			// stays at 60 until the second of these is set.
			case 11520:
			{
				if (select == 0x001a)
				{
					set_bit(getFlag(0x0c, 0x3), 0x0);
					set_bit(getFlag(0x0c, 0x1), 0x1);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(227);
					UserData.disp_mes(R.string.Msg48);
					UserData.latestSound = CUserData.SID_WINDBELL;
					found = true;
				}
				else if (select == 0x0016)
				{
					// Item 0x16 is used up either way. While bit 0 is clear, the outcome depends
					// on use_item(19): any result other than -1 sets bit 1, and -1 ends the game
					// with GameEnd 1. Item 19 comes from case 12544. Once bit 0 is set, no message
					// is shown.
					UserData.use_item(select);
					if (!check_bit(getFlag(0x0c, 0x3), 0x0))
					{
						if (UserData.use_item(19) != -1)
						{
							set_bit(getFlag(0x0c, 0x3), 0x1);
							UserData.EventPt++;
							UserData.disp_mes(R.string.Msg112);
							UserData.latestSound = CUserData.SID_OVERFLOW;
							mhDraw.draw_scene(239);
						}
						else
						{
							UserData.disp_mes(R.string.MsgBadEnd);
							UserData.GameEnd = 1;
							UserData.latestSound = CUserData.SID_STOMACHACHE;
						}
					}
					found = true;
				}
			}
			break;
			case 11648:
			{
				// Item 0x10 sets bit 0 of getFlag(0x0d, 0x0), and calcHint stays at 50 until that
				// bit is set.
				if (select == 0x0010)
				{
					set_bit(getFlag(0x0d, 0x0), 0x0);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(92);
					UserData.disp_mes(R.string.Msg49);
					UserData.latestSound = CUserData.SID_CRASHNIPOPO;
					found = true;
				}
				else if (select == CUserData.ICON_GET)
				{
					UserData.disp_mes(R.string.Msg20);
					found = true;
				}
			}
			break;
			case 11777:
			{
				// Item 0x24 sets bit 1 of getFlag(0x0d, 0x0), beside the bit 0 that case 11648
				// sets.
				if (select == 0x0024)
				{
					UserData.use_item(select);
					set_bit(getFlag(0x0d, 0x0), 0x1);
					UserData.EventPt++;
					mhDraw.draw_scene(240);
					UserData.disp_mes(R.string.Msg114);
					UserData.latestSound = CUserData.SID_PUT;
					found = true;
				}
			}
			break;
			case 11904:
			{
				// ICON_MOVE and ICON_OPEN give the same result here.
				if (select == CUserData.ICON_MOVE || select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x0d, 0x1), 0x0);
					mhDraw.draw_scene(94);
					UserData.disp_mes(R.string.Msg50);
					UserData.latestSound = CUserData.SID_OPENFUSUMA;
					found = true;
				}
			}
			break;
			case 12288:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(30))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x0d, 0x2), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(95);
						UserData.disp_mes(R.string.Msg51);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// Item 19 handed out here is the one that case 11520 consumes through use_item(19).
			case 12544:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(19))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x0d, 0x3), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(97);
						UserData.disp_mes(R.string.Msg52);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// 12672 and 12673 are OBJNUM(0x63, 0) and OBJNUM(0x63, 1) and set bits 0 and 1 of
			// getFlag(0x0e, 0x0). Only 12673 adds to EventPt, once, guarded by bit 2.
			case 12672:
			{
				if (select == CUserData.ICON_OPEN || select == CUserData.ICON_MOVE)
				{
					set_bit(getFlag(0x0e, 0x0), 0x0);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(100);
					UserData.disp_mes(R.string.Msg53);
					UserData.latestSound = CUserData.SID_OPENFUSUMA;
					found = true;
				}
			}
			break;
			case 12673:
			{
				if (select == CUserData.ICON_OPEN || select == CUserData.ICON_MOVE)
				{
					set_bit(getFlag(0x0e, 0x0), 0x1);
					if (!check_bit(getFlag(0x0e, 0x0), 0x2))
					{
						set_bit(getFlag(0x0e, 0x0), 0x2);
						UserData.EventPt++;
					}
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(101);
					UserData.disp_mes(R.string.Msg53);
					UserData.latestSound = CUserData.SID_OPENFUSUMA;
					found = true;
				}
			}
			break;
			case 13056:
			{
				if (select == CUserData.ICON_OPEN || select == CUserData.ICON_MOVE)
				{
					set_bit(getFlag(0x0e, 0x1), 0x0);
					mhDraw.draw_scene(103);
					UserData.disp_mes(R.string.Msg55);
					UserData.latestSound = CUserData.SID_OPENHIKIDO;
					found = true;
				}
			}
			break;
			case 13312:
			{
				// Moving sets bit 0 of getFlag(0x0e, 0x2), which case 13440 checks before it takes
				// item 0x21.
				if (select == CUserData.ICON_MOVE)
				{
					set_bit(getFlag(0x0e, 0x2), 0x0);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(105);
					UserData.disp_mes(R.string.Msg36);
					UserData.latestSound = CUserData.SID_OPENBAMBOO;
					found = true;
				}
			}
			break;
			case 13440:
			{
				// Before case 13312 has been moved, item 0x21 here ends with NOEFFECT_STR.
				if ((select == 0x0021) && check_bit(getFlag(0x0e, 0x2), 0x0))
				{
					UserData.use_item(select);
					set_bit(getFlag(0x0e, 0x2), 0x1);
					UserData.EventPt++;
					mhDraw.draw_scene(241);
					UserData.disp_mes(R.string.Msg115);
					UserData.latestSound = CUserData.SID_PUT;
					found = true;
				}
			}
			break;
			case 13568:
			{
				if (select == CUserData.ICON_MOVE || select == CUserData.ICON_OPEN)
				{
					// Opening waits for bit 1 of getFlag(0x0e, 0x3); until then it prints Msg116.
					// Using item 0x26 here sets that bit.
					if (check_bit(getFlag(0x0e, 0x3), 0x1))
					{
						set_bit(getFlag(0x0e, 0x3), 0x0);
						mhDraw.draw_scene(107);
						UserData.disp_mes(R.string.Msg50);
						UserData.latestSound = CUserData.SID_OPENFUSUMA;
					}
					else
						UserData.disp_mes(R.string.Msg116);
					found = true;
				}
				else if (select == 0x0026)
				{
					// Item 0x26 is not refused when bit 1 is already set, and each use adds one to
					// EventPt.
					UserData.use_item(select);
					set_bit(getFlag(0x0e, 0x3), 0x1);
					UserData.EventPt++;
					UserData.disp_mes(R.string.Msg117);
					UserData.latestSound = CUserData.SID_OPENFUSUMA;
					found = true;
				}
			}
			break;
			case 14464:
			{
				if (select == CUserData.ICON_OPEN || select == CUserData.ICON_MOVE)
				{
					set_bit(getFlag(0x0f, 0x3), 0x0);
					mhDraw.draw_scene(114);
					UserData.disp_mes(R.string.Msg55);
					UserData.latestSound = CUserData.SID_OPENHIKIDO;
					found = true;
				}
			}
			break;
			case 15232:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(21))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x10, 0x3), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(118);
						UserData.disp_mes(R.string.Msg57);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// OBJNUM(0x79, 0) to OBJNUM(0x79, 5), except 15492, which has its own case. Item 0x0a
			// (10) on any of these is used up and clears bit 0 of getFlag(0x11, 0x1), the bit case
			// 15744 sets when it hands out item 10.
			case 15488:
			case 15489:
			case 15490:
			case 15491:
			case 15493:
			{
				if (select == CUserData.ICON_GET)
				{
					UserData.disp_mes(R.string.Msg58);
					found = true;
				}
				else if (select == 0x000a)
				{
					UserData.use_item(select);
					reset_bit(getFlag(0x11, 0x1), 0x0);
					UserData.disp_mes(R.string.Msg59);
					UserData.latestSound = CUserData.SID_WATER;
					found = true;
				}
			}
			break;
			// The one spot that accepts item 0x0a in exchange for item 11. It sets bit 0 of
			// getFlag(0x11, 0x0), and calcHint stays at 25 until that bit is set.
			case 15492:
			{
				if (select == CUserData.ICON_GET)
				{
					UserData.disp_mes(R.string.Msg58);
					found = true;
				}
				else if (select == 0x000a)
				{
					set_bit(getFlag(0x11, 0x0), 0x0);
					UserData.EventPt++;
					UserData.use_item(select);
					UserData.get_item(11);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(120);
					UserData.disp_mes(R.string.Msg60);
					UserData.latestSound = CUserData.SID_WATER;
					found = true;
				}
			}
			break;
			case 15616:
			{
				// Item 0x19 is tested before the 0x16 to 0x1b range, so it takes this branch. The
				// other five items in that range get Msg118 and are kept.
				if (select == 0x0019)
				{
					UserData.use_item(select);
					set_bit(getFlag(0x11, 0x1), 0x2);
					UserData.EventPt++;
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(122);
					mhDraw.draw_scene(244);
					UserData.disp_mes(R.string.Msg136);
					UserData.latestSound = CUserData.SID_WINDBELL;
					found = true;
				}
				else if (select >= 0x0016 && select <= 0x001b)
				{
					UserData.disp_mes(R.string.Msg118);
					found = true;
				}
			}
			break;
			case 15744:
			{
				// Item 10 sets bit 0 of getFlag(0x11, 0x1). The first take also sets bit 1, which
				// guards a single EventPt increment.
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(10))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x11, 0x1), 0x0);
						if (!check_bit(getFlag(0x11, 0x1), 0x1))
						{
							set_bit(getFlag(0x11, 0x1), 0x1);
							UserData.EventPt++;
						}
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(122);
						mhDraw.draw_scene(243);
						UserData.disp_mes(R.string.Msg61);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// 15872 and 15873 set bits 0 and 1 of getFlag(0x11, 0x2), drawing scenes 125 and 112.
			case 15872:
			{
				if (select == CUserData.ICON_OPEN || select == CUserData.ICON_MOVE)
				{
					set_bit(getFlag(0x11, 0x2), 0x0);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(125);
					UserData.disp_mes(R.string.Msg53);
					UserData.latestSound = CUserData.SID_OPENFUSUMA;
					found = true;
				}
			}
			break;
			case 15873:
			{
				if (select == CUserData.ICON_OPEN || select == CUserData.ICON_MOVE)
				{
					set_bit(getFlag(0x11, 0x2), 0x1);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(112);
					UserData.disp_mes(R.string.Msg53);
					UserData.latestSound = CUserData.SID_OPENFUSUMA;
					found = true;
				}
			}
			break;
			case 16256:
			{
				// ICON_PUSH toggles bit 0 of getFlag(0x11, 0x3). Switching off rebuilds with
				// scenes 126 and 127. Switching on draws 128, and the first time it also sets bit
				// 2 and adds to EventPt.
				if (select == CUserData.ICON_PUSH)
				{
					if (check_bit(getFlag(0x11, 0x3), 0x0))
					{
						reset_bit(getFlag(0x11, 0x3), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(126);
						mhDraw.draw_scene(127);
						UserData.disp_mes(R.string.Msg41);
						UserData.latestSound = CUserData.SID_SWITCH;
					}
					else
					{
						set_bit(getFlag(0x11, 0x3), 0x0);
						if (!check_bit(getFlag(0x11, 0x3), 0x2))
						{
							set_bit(getFlag(0x11, 0x3), 0x2);
							UserData.EventPt++;
						}
						mhDraw.draw_scene(128);
						UserData.disp_mes(R.string.Msg39);
						UserData.latestSound = CUserData.SID_WINDBELL;
					}
					found = true;
				}
			}
			break;
			// Item 12 sets bit 1 of the word case 16256 toggles, and the rebuild draws only scene
			// 126.
			case 16257:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(12))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x11, 0x3), 0x1);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(126);
						UserData.disp_mes(R.string.Msg62);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 16641:
			case 16642:
			case 16643:
			case 16644:
			case 16645:
			case 16646:
			case 16647:
			case 16648:
			case 23297:
			case 23298:
			case 23299:
			case 23300:
			case 23301:
			case 23302:
			case 23303:
			case 23304:
			{
				// Same slot mapping as the ICON_LOOK branch. For example, 23299 = OBJNUM(0xb6, 3)
				// gives pos 2 and n 8, so slot 10.
				int pos = (obj.num & 0x7f) - 1;
				int n = (obj.num >> 7) == 0x00b6 ? 0x8 : 0;

				// An empty slot gives Msg18. Otherwise the item goes to the inventory first, and
				// the slot is emptied only when get_item reports false, so a refused take leaves
				// the item in storage.
				if (select == CUserData.ICON_GET)
				{
					if (UserData.StockItem[n + pos] == 0)
						UserData.disp_mes(R.string.Msg18);
					else
					{
						if (UserData.get_item(UserData.StockItem[n + pos]))
						{
							UserData.disp_mes(NOTGET_STR);
						}
						else
						{
							// The message is formatted before the next line clears the slot,
							// because the name lookup needs the stored item number.
							UserData.disp_mes(String.format(Res.getString(R.string.Fmt_GetItem), UserData.ItemName[UserData.StockItem[n + pos]]));
							UserData.StockItem[n + pos] = 0;
							UserData.latestSound = CUserData.SID_GET;
						}
					}
					found = true;
				}
				else if (select < 0x0080) // Item
				{
					// Putting into an empty slot moves the item out of the inventory. Putting into
					// a full slot swaps them: i keeps the old number, the new item is stored and
					// used, and the old one returns through get_item, whose result is not checked.
					if (UserData.StockItem[n + pos] == 0)
					{
						UserData.StockItem[n + pos] = select;
						UserData.use_item(select);
						UserData.disp_mes(String.format(Res.getString(R.string.Fmt_PutItem), UserData.ItemName[UserData.StockItem[n + pos]]));
						UserData.latestSound = CUserData.SID_PUT;
					}
					else
					{
						i = UserData.StockItem[n + pos];
						UserData.StockItem[n + pos] = select;
						UserData.use_item(select);
						UserData.get_item(i);
						UserData.disp_mes(String.format(Res.getString(R.string.Fmt_SwapItem), UserData.ItemName[select], UserData.ItemName[i]));
						UserData.latestSound = CUserData.SID_PUT;
					}
					found = true;
				}
			}
			break;
			case 17024:
			{
				if (select == CUserData.ICON_OPEN)
				{
					UserData.disp_mes(R.string.Msg63);
					found = true;
				}
			}
			break;
			// Item 0x1d sets bit 1 of getFlag(0x13, 0x0). Case 17026 needs that bit before
			// ICON_PUSH does anything, and case 17029 tests it to decide whether to redraw scene
			// 135.
			case 17025:
			{
				if (select == 0x001d)
				{
					set_bit(getFlag(0x13, 0x0), 0x1);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(135);
					UserData.disp_mes(R.string.Msg64);
					UserData.latestSound = CUserData.SID_PUT;
					found = true;
				}
			}
			break;
			case 17026:
			{
				// Pushing moves CurWall to getFlag(0x1c, 0x0) = 112 and clears bit 0 there, the
				// bit cases 29188 and 29189 set and clear. Scene 228 is what case 29189 draws when
				// it clears that bit. Case 29187 does the reverse with index 76.
				if (select == CUserData.ICON_PUSH)
				{
					if (!check_bit(getFlag(0x13, 0x0), 0x1))
					{
						UserData.disp_mes(R.string.Msg65);
						UserData.latestSound = CUserData.SID_LSWITCH;
					}
					else
					{
						UserData.CurWall = getFlag(0x1c, 0x0);
						UserData.disp_mes(R.string.Msg66);
						reset_bit(UserData.CurWall, 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(228);
						UserData.latestSound = CUserData.SID_ELEVATOR_RING;
					}
					found = true;
				}
			}
			break;
			case 17027:
			{
				if (select == CUserData.ICON_PUSH)
				{
					UserData.disp_mes(R.string.Msg67);
					UserData.latestSound = CUserData.SID_LSWITCH;
					found = true;
				}
			}
			break;
			// Cases 17028 and 17029 act on bit 0 of getFlag(0x13, 0x0): 17028 only sets it and
			// 17029 only clears it. Pressing the one that does not apply shows Msg68 or Msg70 with
			// the light switch sound.
			case 17028:
			{
				if (select == CUserData.ICON_PUSH)
				{
					if (!check_bit(getFlag(0x13, 0x0), 0x0))
					{
						set_bit(getFlag(0x13, 0x0), 0x0);
						mhDraw.draw_scene(134);
						UserData.disp_mes(R.string.Msg_doorOpen);
						UserData.latestSound = CUserData.SID_MECHADOOR;
					}
					else
					{
						UserData.disp_mes(R.string.Msg68);
						UserData.latestSound = CUserData.SID_LSWITCH;
					}
					found = true;
				}
			}
			break;
			case 17029:
			{
				if (select == CUserData.ICON_PUSH)
				{
					// Clearing the bit rebuilds from scene 133 and adds 135 only when item 0x1d is
					// in place (bit 1).
					if (check_bit(getFlag(0x13, 0x0), 0x0))
					{
						reset_bit(getFlag(0x13, 0x0), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(133);
						if (check_bit(getFlag(0x13, 0x0), 0x1))
							mhDraw.draw_scene(135);
						UserData.disp_mes(R.string.Msg69);
						UserData.latestSound = CUserData.SID_MECHADOOR;
					}
					else
					{
						UserData.disp_mes(R.string.Msg70);
						UserData.latestSound = CUserData.SID_LSWITCH;
					}
					found = true;
				}
			}
			break;
			case 18048:
			{
				// There is no select check, so any command or item other than ICON_LOOK triggers
				// this.
				set_bit(getFlag(0x14, 0x2), 0x0);
				// Bit 0 is set on every trigger; bit 1 limits the EventPt increment to the first.
				if (!check_bit(getFlag(0x14, 0x2), 0x1))
				{
					set_bit(getFlag(0x14, 0x2), 0x1);
					UserData.EventPt++;
				}
				mhDraw.draw_scene(-1);
				mhDraw.draw_scene(143);
				mhDraw.draw_scene(248);
				UserData.disp_mes(R.string.Msg75);
				UserData.latestSound = CUserData.SID_BREAKWALL;
				found = true;
			}
			break;
			// Cases 18432, 18560 and 18816 share getFlag(0x14, 0x1). Bits 0 and 1 come from the
			// two pushes, bit 2 from taking item 29, and bit 3 is the EventPt guard for 18560.
			case 18432:
			{
				if (select == CUserData.ICON_PUSH)
				{
					set_bit(getFlag(0x14, 0x1), 0x0);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(145);
					UserData.disp_mes(R.string.Msg71);
					UserData.latestSound = CUserData.SID_SENKOSYA;
					found = true;
				}
			}
			break;
			case 18560:
			{
				if (select == CUserData.ICON_PUSH)
				{
					set_bit(getFlag(0x14, 0x1), 0x1);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(146);
					// Until item 29 is taken, this push draws scene 147 with Msg72; after that it
					// shows Msg73. calcHint stays at 80 until bit 2 is set.
					if (!check_bit(getFlag(0x14, 0x1), 0x2))
					{
						if (!check_bit(getFlag(0x14, 0x1), 0x3))
						{
							set_bit(getFlag(0x14, 0x1), 0x3);
							UserData.EventPt++;
						}
						mhDraw.draw_scene(147);
						UserData.disp_mes(R.string.Msg72);
					}
					else
						UserData.disp_mes(R.string.Msg73);
					UserData.latestSound = CUserData.SID_SENKOSYA;
					found = true;
				}
			}
			break;
			case 18816:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(29))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x14, 0x1), 0x2);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(146);
						UserData.disp_mes(R.string.Msg74);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			// Like case 18048, no select is tested, so any command or item except ICON_LOOK runs
			// this. Bit 1 of getFlag(0x14, 0x3) limits EventPt to the first time.
			case 18944:
			{
				set_bit(getFlag(0x14, 0x3), 0x0);
				if (!check_bit(getFlag(0x14, 0x3), 0x1))
				{
					set_bit(getFlag(0x14, 0x3), 0x1);
					UserData.EventPt++;
				}
				mhDraw.draw_scene(-1);
				mhDraw.draw_scene(150);
				UserData.disp_mes(R.string.Msg76);
				UserData.latestSound = CUserData.SID_FALLROBO;
				found = true;
			}
			break;
			case 19712:
			{
				// Item 27 sets bit 0 of getFlag(0x15, 0x0), and calcHint stays at 70 until that
				// bit is set. Item 27 is also the value that cases 21249 and 21250 require in
				// StockItem[0x11].
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(27))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x15, 0x0), 0x0);
						UserData.EventPt++;
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(151);
						UserData.disp_mes(R.string.Msg77);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 19968:
			{
				// Both directions first rebuild from scene 156. Switching on then adds scene 142,
				// and bit 1 of getFlag(0x16, 0x0) limits EventPt to the first switch-on.
				if (select == CUserData.ICON_PUSH)
				{
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(156);
					if (check_bit(getFlag(0x16, 0x0), 0x0))
					{
						reset_bit(getFlag(0x16, 0x0), 0x0);
						UserData.disp_mes(R.string.Msg78);
						UserData.latestSound = CUserData.SID_SWITCH;
					}
					else
					{
						set_bit(getFlag(0x16, 0x0), 0x0);
						if (!check_bit(getFlag(0x16, 0x0), 0x1))
						{
							set_bit(getFlag(0x16, 0x0), 0x1);
							UserData.EventPt++;
						}
						mhDraw.draw_scene(142);
						UserData.disp_mes(R.string.Msg79);
						UserData.latestSound = CUserData.SID_SWITCH;
					}
					found = true;
				}
			}
			break;
			case 20096:
			{
				// Hands out item 17 like case 1920, but records it in bit 0 of getFlag(0x17, 0x0).
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(17))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x17, 0x0), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(162);
						UserData.disp_mes(R.string.Msg8);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 20352:
			{
				// A one-way door: the first push sets bit 0 of getFlag(0x16, 0x2), and later
				// pushes only show Msg68.
				if (select == CUserData.ICON_PUSH)
				{
					if (!check_bit(getFlag(0x16, 0x2), 0x0))
					{
						set_bit(getFlag(0x16, 0x2), 0x0);
						mhDraw.draw_scene(160);
						UserData.disp_mes(R.string.Msg_doorOpen);
						UserData.latestSound = CUserData.SID_MECHADOOR;
					}
					else
					{
						UserData.disp_mes(R.string.Msg68);
						UserData.latestSound = CUserData.SID_LSWITCH;
					}
					found = true;
				}
			}
			break;
			case 20353:
			{
				if (select == CUserData.ICON_OPEN)
				{
					UserData.disp_mes(R.string.Msg63);
					found = true;
				}
			}
			break;
			case 20608:
			{
				// Same pattern as case 19968, on getFlag(0x16, 0x3) with scenes 161 and 110.
				if (select == CUserData.ICON_PUSH)
				{
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(161);
					if (check_bit(getFlag(0x16, 0x3), 0x0))
					{
						reset_bit(getFlag(0x16, 0x3), 0x0);
						UserData.disp_mes(R.string.Msg78);
						UserData.latestSound = CUserData.SID_SWITCH;
					}
					else
					{
						set_bit(getFlag(0x16, 0x3), 0x0);
						if (!check_bit(getFlag(0x16, 0x3), 0x1))
						{
							set_bit(getFlag(0x16, 0x3), 0x1);
							UserData.EventPt++;
						}
						mhDraw.draw_scene(110);
						UserData.disp_mes(R.string.Msg79);
						UserData.latestSound = CUserData.SID_SWITCH;
					}
					found = true;
				}
			}
			break;
			case 20864:
			{
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x17, 0x1), 0x0);
					mhDraw.draw_scene(164);
					UserData.disp_mes(R.string.Msg_doorOpen);
					UserData.latestSound = CUserData.SID_DOOROPEN;
					found = true;
				}
			}
			break;
			case 21120:
			{
				// Item 0x1c sets bit 0 of getFlag(0x17, 0x2), and calcHint stays at 65 until that
				// bit is set.
				if (select == 0x001c)
				{
					set_bit(getFlag(0x17, 0x2), 0x0);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(225);
					UserData.disp_mes(R.string.Msg80);
					UserData.latestSound = CUserData.SID_LDOOROPEN;
					found = true;
				}
			}
			break;
			case 21121:
			{
				if (select == CUserData.ICON_OPEN)
				{
					UserData.disp_mes(R.string.Msg81);
					found = true;
				}
			}
			break;
			// 21249 and 21250 are OBJNUM(0xa6, 1) and OBJNUM(0xa6, 2). They fill StockItem[0x10]
			// and StockItem[0x11], the slots that ICON_LOOK reports and that cases 21376 and 21504
			// empty. Any item from 0x16 to 0x1b is accepted until the pair matches: slot 0x10
			// holds 23 and slot 0x11 holds 27, in either placing order. The match sets bit 0 of
			// getFlag(0x17, 0x3).
			case 21249:
			{
				if (!check_bit(getFlag(0x17, 0x3), 0x0) && (select >= 0x0016) && (select <= 0x001b))
				{
					UserData.StockItem[0x10] = select;
					mhDraw.draw_scene(167);
					UserData.use_item(select);
					if (UserData.StockItem[0x10] == 23 && UserData.StockItem[0x11] == 27)
					{
						set_bit(getFlag(0x17, 0x3), 0x0);
						UserData.EventPt++;
						mhDraw.draw_scene(169);
						UserData.disp_mes(R.string.Msg44);
						UserData.latestSound = CUserData.SID_LDOOROPEN;
					}
					else
					{
						// Without a match, the item's name is shown through Fmt_PutItem and the
						// switch sound plays.
						UserData.disp_mes(String.format(Res.getString(R.string.Fmt_PutItem), UserData.ItemName[select]));
						UserData.latestSound = CUserData.SID_SWITCH;
					}
					found = true;
				}
			}
			break;
			// Same as case 21249, for StockItem[0x11] and scene 168.
			case 21250:
			{
				if (!check_bit(getFlag(0x17, 0x3), 0x0) && (select >= 0x0016) && (select <= 0x001b))
				{
					UserData.StockItem[0x11] = select;
					mhDraw.draw_scene(168);
					UserData.use_item(select);
					if (UserData.StockItem[0x10] == 23 && UserData.StockItem[0x11] == 27)
					{
						set_bit(getFlag(0x17, 0x3), 0x0);
						UserData.EventPt++;
						mhDraw.draw_scene(169);
						UserData.disp_mes(R.string.Msg44);
						UserData.latestSound = CUserData.SID_LDOOROPEN;
					}
					else
					{
						UserData.disp_mes(String.format(Res.getString(R.string.Fmt_PutItem), UserData.ItemName[select]));
						UserData.latestSound = CUserData.SID_SWITCH;
					}
					found = true;
				}
			}
			break;
			case 21252:
			{
				if (select == CUserData.ICON_OPEN)
				{
					UserData.disp_mes(R.string.Msg81);
					found = true;
				}
			}
			break;
			case 21376:
			{
				// Takes back whatever StockItem[0x10] holds. Once the pair has matched, Msg120 is
				// shown instead. calcHint stays at 75 until that match bit is set.
				if (select == CUserData.ICON_GET)
				{
					if (check_bit(getFlag(0x17, 0x3), 0x0))
					{
						UserData.disp_mes(R.string.Msg120);
					}
					else if (UserData.get_item(UserData.StockItem[0x10]))
					{
						UserData.disp_mes(NOTGET_STR);
					}
					else
					{
						// Formatted before the slot is zeroed, because the name lookup needs the
						// stored item number.
						String s = String.format(Res.getString(R.string.Fmt_GetItem), UserData.ItemName[UserData.StockItem[0x10]]);
						UserData.StockItem[0x10] = 0;
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(166);
						if (UserData.StockItem[0x10] != 0)
							mhDraw.draw_scene(167);
						if (UserData.StockItem[0x11] != 0)
							mhDraw.draw_scene(168);
						UserData.disp_mes(s);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
				else if (select >= 0x0016 && select <= 0x001b)
				{
					UserData.disp_mes(R.string.Msg100);
					found = true;
				}
			}
			break;
			// Same as case 21376, for StockItem[0x11].
			case 21504:
			{
				if (select == CUserData.ICON_GET)
				{
					if (check_bit(getFlag(0x17, 0x3), 0x0))
					{
						UserData.disp_mes(R.string.Msg120);
					}
					else if (UserData.get_item(UserData.StockItem[0x11]))
					{
						UserData.disp_mes(NOTGET_STR);
					}
					else
					{
						String s = String.format(Res.getString(R.string.Fmt_GetItem), UserData.ItemName[UserData.StockItem[0x11]]);
						UserData.StockItem[0x11] = 0;
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(166);
						if (UserData.StockItem[0x10] != 0)
							mhDraw.draw_scene(167);
						if (UserData.StockItem[0x11] != 0)
							mhDraw.draw_scene(168);
						UserData.disp_mes(s);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
				else if (select >= 0x0016 && select <= 0x001b)
				{
					UserData.disp_mes(R.string.Msg100);
					found = true;
				}
			}
			break;
			case 21760:
			{
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x18, 0x0), 0x0);
					mhDraw.draw_scene(171);
					UserData.disp_mes(R.string.Msg_doorOpen);
					UserData.latestSound = CUserData.SID_DOOROPEN;
					found = true;
				}
			}
			break;
			case 22144:
			{
				// Item 0x14 sets bit 0 of getFlag(0x18, 0x2), and calcHint stays at 55 until that
				// bit is set.
				if (select == 0x0014)
				{
					set_bit(getFlag(0x18, 0x2), 0x0);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(174);
					UserData.disp_mes(R.string.Msg82);
					UserData.latestSound = CUserData.SID_MIRRORBREAK;
					found = true;
				}
			}
			break;
			case 22400:
			{
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x18, 0x3), 0x0);
					mhDraw.draw_scene(176);
					UserData.disp_mes(R.string.Msg_doorOpen);
					UserData.latestSound = CUserData.SID_DOOROPEN;
					found = true;
				}
			}
			break;
			case 22784:
			{
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x19, 0x1), 0x0);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(179);
					UserData.disp_mes(R.string.Msg_doorOpen);
					UserData.latestSound = CUserData.SID_DOOROPEN;
					found = true;
				}
			}
			break;
			case 23168:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(22))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x19, 0x2), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(180);
						UserData.disp_mes(R.string.Msg83);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 23424:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(24))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x19, 0x3), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(226);
						UserData.disp_mes(R.string.Msg84);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 23808:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(25))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x1a, 0x2), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(185);
						UserData.disp_mes(R.string.Msg85);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 23936:
			{
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x1a, 0x3), 0x0);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(188);
					UserData.disp_mes(R.string.Msg_doorOpen);
					UserData.latestSound = CUserData.SID_DOOROPEN;
					found = true;
				}
			}
			break;
			case 24320:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(26))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x1b, 0x0), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(189);
						UserData.disp_mes(R.string.Msg86);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 24576:
			{
				// Item 23 handed out here is the value that cases 21249 and 21250 require in
				// StockItem[0x10].
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(23))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x1b, 0x1), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(191);
						UserData.disp_mes(R.string.Msg87);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 24704:
			{
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x1b, 0x2), 0x0);
					mhDraw.draw_scene(194);
					UserData.disp_mes(R.string.Msg_doorOpen);
					UserData.latestSound = CUserData.SID_DOOROPEN;
					found = true;
				}
			}
			break;
			case 25344:
			{
				// Pushing ends the game only after item 0x0d at case 25345 has set bit 0 of
				// getFlag(0x1d, 0x2); until then it shows Msg91. GameEnd becomes 4 if item 0x22 at
				// case 30080 has set bit 0 of getFlag(0x05, 0x0), and 3 otherwise.
				if (select == CUserData.ICON_PUSH)
				{
					if (check_bit(getFlag(0x1d, 0x2), 0x0))
					{
						if (check_bit(getFlag(0x05, 0x0), 0x0))
						{
							UserData.disp_mes(R.string.MsgHappyEnd);
							UserData.GameEnd = 4;
						}
						else
						{
							UserData.disp_mes(R.string.MsgNormalEnd);
							UserData.GameEnd = 3;
						}
						UserData.latestSound = CUserData.SID_BIGBOMB;
					}
					else
						UserData.disp_mes(R.string.Msg91);
					found = true;
				}
			}
			break;
			case 25345:
			{
				// Sets the bit that case 25344 requires before its push can end the game.
				if (select == 0x000d)
				{
					set_bit(getFlag(0x1d, 0x2), 0x0);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(199);
					UserData.disp_mes(R.string.Msg92);
					UserData.latestSound = CUserData.SID_FIRE;
					found = true;
				}
			}
			break;
			case 25472:
			{
				// Three items give three outcomes. Item 0x15 ends the game with GameEnd 2. Item
				// 0x23 only shows Msg121 and is kept. Item 0x25 sets bit 1 of getFlag(0x1d, 0x2),
				// which case 25728 needs.
				if (select == 0x0015)
				{
					UserData.use_item(select);
					UserData.disp_mes(R.string.MsgBadEnd);
					UserData.GameEnd = 2;
					UserData.latestSound = CUserData.SID_FIRE;
					found = true;
				}
				else if (select == 0x0023)
				{
					UserData.disp_mes(R.string.Msg121);
					found = true;
				}
				else if (select == 0x0025)
				{
					set_bit(getFlag(0x1d, 0x2), 0x1);
					UserData.EventPt++;
					UserData.use_item(select);
					UserData.disp_mes(R.string.Msg122);
					UserData.latestSound = CUserData.SID_FIRE;
					found = true;
				}
			}
			break;
			case 25728:
			{
				if (select == CUserData.ICON_PUSH)
				{
					UserData.disp_mes(R.string.Msg137);
					found = true;
				}
				else if (select == CUserData.ICON_MOVE)
				{
					// ICON_MOVE succeeds once. It needs bit 1 of getFlag(0x1d, 0x2), and bit 0 of
					// getFlag(0x1e, 0x0) still clear; it then sets that bit, so later moves show
					// Msg124. The same sound plays either way.
					if (check_bit(getFlag(0x1d, 0x2), 0x1) && !check_bit(getFlag(0x1e, 0x0), 0x0))
					{
						set_bit(getFlag(0x1e, 0x0), 0x0);
						UserData.EventPt++;
						UserData.disp_mes(R.string.Msg123);
						mhDraw.draw_scene(234);
					}
					else
						UserData.disp_mes(R.string.Msg124);
					UserData.latestSound = CUserData.SID_BIGBOMB;
					found = true;
				}
			}
			break;
			// No select is tested, so any command or item except ICON_LOOK shows Msg93 before the
			// move at case 25728 and Msg94 after it.
			case 25730:
			{
				if (!check_bit(getFlag(0x1e, 0x0), 0x0))
					UserData.disp_mes(R.string.Msg93);
				else
					UserData.disp_mes(R.string.Msg94);
				UserData.latestSound = CUserData.SID_PICOPICO;
				found = true;
			}
			break;
			case 25984:
			{
				// A one-way door on bit 0 of getFlag(0x1e, 0x2), in the same pattern as case
				// 20352.
				if (select == CUserData.ICON_PUSH)
				{
					if (!check_bit(getFlag(0x1e, 0x2), 0x0))
					{
						set_bit(getFlag(0x1e, 0x2), 0x0);
						mhDraw.draw_scene(204);
						UserData.disp_mes(R.string.Msg_doorOpen);
						UserData.latestSound = CUserData.SID_MECHADOOR;
					}
					else
					{
						UserData.disp_mes(R.string.Msg68);
						UserData.latestSound = CUserData.SID_LSWITCH;
					}
					found = true;
				}
			}
			break;
			case 25985:
			{
				if (select == CUserData.ICON_OPEN)
				{
					UserData.disp_mes(R.string.Msg63);
					found = true;
				}
			}
			break;
			case 26368:
			{
				// Items 0x28 and 0x15 set bits 1 and 0 of getFlag(0x1f, 0x0), the pair that case
				// 26369 checks. Each use adds one to EventPt with no guard.
				if (select == 0x0028)
				{
					set_bit(getFlag(0x1f, 0x0), 0x1);
					UserData.EventPt++;
					UserData.use_item(select);
					UserData.disp_mes(R.string.Msg125);
					UserData.latestSound = CUserData.SID_OPENFUSUMA;
					found = true;
				}
				else if (select == 0x0015)
				{
					set_bit(getFlag(0x1f, 0x0), 0x0);
					UserData.EventPt++;
					UserData.use_item(select);
					UserData.disp_mes(R.string.Msg126);
					UserData.latestSound = CUserData.SID_WATER;
					found = true;
				}
			}
			break;
			case 26369:
			{
				if (select == CUserData.ICON_PUSH)
				{
					// Needs items 0x15 and 0x28 used on 26368 (bits 0 and 1) and bit 2 clear.
					// Bit 2 keeps scene 247 drawn until taking item 39 at 31616 sets bit 3.
					if (check_bit(getFlag(0x1f, 0x0), 0x0) && check_bit(getFlag(0x1f, 0x0), 0x1) && !check_bit(getFlag(0x1f, 0x0), 0x2))
					{
						set_bit(getFlag(0x1f, 0x0), 0x2);
						UserData.EventPt++;
						mhDraw.draw_scene(247);
						UserData.disp_mes(R.string.Msg127);
						UserData.latestSound = CUserData.SID_ELEVATOR_RING;
					}
					else
					{
						UserData.disp_mes(R.string.Msg128);
						UserData.latestSound = CUserData.SID_LSWITCH;
					}
					found = true;
				}
			}
			break;
			// OBJNUM(0xcf, 0) to OBJNUM(0xcf, 9) are the digit keys. Each key stores its low bits
			// plus one, so 26499 stores 4 and a 0 in StockItem[0x12..0x16] marks an unused
			// position. Keys are taken only while bit 0 (entry full) and bit 2 (entry submitted)
			// of getFlag(0x1f, 0x2) are both clear.
			case 26496:
			case 26497:
			case 26498:
			case 26499:
			case 26500:
			case 26501:
			case 26502:
			case 26503:
			case 26504:
			case 26505:
			{
				if (select == CUserData.ICON_PUSH)
				{
					UserData.latestSound = CUserData.SID_KEYINPUT;
					if (!check_bit(getFlag(0x1f, 0x2), 0x0) && !check_bit(getFlag(0x1f, 0x2), 0x2))
					{
						// put the pushed number into the first free slot
						item = (obj.num & 0x7f) + 1;
						for (i = 0; i < 5; i++)
						{
							if (UserData.StockItem[0x12 + i] == 0)
							{
								UserData.StockItem[0x12 + i] = item;
								break;
							}
						}
						// The loop leaves i at the index it filled, or at 5 if no slot was free.
						// Filling index 4, the fifth digit, gives i = 4, which sets bit 0, adds to
						// EventPt and shows Msg97. After that, neither the clear key 26506 nor the
						// opening at 27009 resets the entry.
						if (i >= 4)
						{
							set_bit(getFlag(0x1f, 0x2), 0x0);
							UserData.EventPt++;
							UserData.disp_mes(R.string.Msg97);
							UserData.latestSound = CUserData.SID_OVERFLOW;
						}
						// After each key the display rebuilds from scene 207, adding 209 once bit
						// 0 is set.
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(207);
						if (check_bit(getFlag(0x1f, 0x2), 0x0))
							mhDraw.draw_scene(209);
					}
					else
						UserData.disp_mes(R.string.Msg96);
					found = true;
				}
			}
			break;
			case 26506:
			{
				// The clear key empties all five slots and clears bit 2 so a new entry can start.
				// Once bit 0 is set it shows Msg96 instead.
				if (select == CUserData.ICON_PUSH)
				{
					UserData.latestSound = CUserData.SID_KEYINPUT;
					if (check_bit(getFlag(0x1f, 0x2), 0x0))
					{
						UserData.disp_mes(R.string.Msg96);
					}
					else
					{
						for (i = 0; i < 5; i++)
						{
							UserData.StockItem[0x12 + i] = 0;
						}
						reset_bit(getFlag(0x1f, 0x2), 0x2);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(207);
						if (check_bit(getFlag(0x1f, 0x2), 0x0))
							mhDraw.draw_scene(209);
					}
					found = true;
				}
			}
			break;
			case 26507:
			{
				// On an empty entry the enter key shows no message. Otherwise it sets bit 2, which
				// blocks further digits until cleared, and compares StockItem[0x12] to
				// StockItem[0x15] against three patterns. Each match sets its own bit, 3, 4 or 5,
				// and adds to EventPt the first time. Any other entry draws scene 208 with Msg98.
				if (select == CUserData.ICON_PUSH)
				{
					UserData.latestSound = CUserData.SID_KEYINPUT;
					if (!check_bit(getFlag(0x1f, 0x2), 0x0) && !check_bit(getFlag(0x1f, 0x2), 0x2))
					{
						if (UserData.StockItem[0x12] != 0)
						{
							set_bit(getFlag(0x1f, 0x2), 0x2);
							if (UserData.StockItem[0x12] == 0x2 && UserData.StockItem[0x13] == 0xa
									&& UserData.StockItem[0x14] == 0xa && UserData.StockItem[0x15] == 0x7)
							{
								UserData.latestSound = CUserData.SID_PICOPICO;
								UserData.disp_mes(R.string.Msg132);
								if (!check_bit(getFlag(0x1f, 0x2), 0x3))
								{
									set_bit(getFlag(0x1f, 0x2), 0x3);
									UserData.EventPt++;
								}
							}
							else if (UserData.StockItem[0x12] == 0x2 && UserData.StockItem[0x13] == 0xa
									&& UserData.StockItem[0x14] == 0x9 && UserData.StockItem[0x15] == 0x3)
							{
								UserData.latestSound = CUserData.SID_PICOPICO;
								UserData.disp_mes(R.string.Msg133);
								if (!check_bit(getFlag(0x1f, 0x2), 0x4))
								{
									set_bit(getFlag(0x1f, 0x2), 0x4);
									UserData.EventPt++;
								}
							}
							else if (UserData.StockItem[0x12] == 0x2 && UserData.StockItem[0x13] == 0xa
									&& UserData.StockItem[0x14] == 0x8 && UserData.StockItem[0x15] == 0x8)
							{
								UserData.latestSound = CUserData.SID_PICOPICO;
								UserData.disp_mes(R.string.Msg134);
								if (!check_bit(getFlag(0x1f, 0x2), 0x5))
								{
									set_bit(getFlag(0x1f, 0x2), 0x5);
									UserData.EventPt++;
								}
							}
							else
							{
								UserData.latestSound = CUserData.SID_INPUTERROR;
								mhDraw.draw_scene(208);
								UserData.disp_mes(R.string.Msg98);
							}
						}
					}
					else
						UserData.disp_mes(R.string.Msg96);
					found = true;
				}
			}
			break;
			case 26881:
			{
				// Opening or pushing only shows Msg130. Item 0x23 sets bit 0 of getFlag(0x1f, 0x1)
				// and draws scene 233.
				if (select == CUserData.ICON_OPEN || select == CUserData.ICON_PUSH)
				{
					UserData.disp_mes(R.string.Msg130);
					found = true;
				}
				else if (select == 0x0023)
				{
					UserData.use_item(select);
					set_bit(getFlag(0x1f, 0x1), 0x0);
					UserData.EventPt++;
					mhDraw.draw_scene(233);
					UserData.disp_mes(R.string.Msg131);
					UserData.latestSound = CUserData.SID_CRASHNIPOPO;
					found = true;
				}
			}
			break;
			case 27008:
			{
				if (select == CUserData.ICON_OPEN)
				{
					UserData.disp_mes(R.string.Msg63);
					found = true;
				}
			}
			break;
			case 27009:
			{
				// Opening sets bit 1 of getFlag(0x1f, 0x2). Unless bit 0 has locked the entry, it
				// also clears bit 2 and all five key slots, then redraws the keypad the same way
				// the keys do.
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x1f, 0x2), 0x1);
					if (!check_bit(getFlag(0x1f, 0x2), 0x0))
					{
						reset_bit(getFlag(0x1f, 0x2), 0x2);
						for (i = 0; i < 5; i++)
						{
							UserData.StockItem[0x12 + i] = 0;
						}
					}
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(207);
					if (check_bit(getFlag(0x1f, 0x2), 0x0))
						mhDraw.draw_scene(209);
					UserData.disp_mes(R.string.Msg95);
					UserData.latestSound = CUserData.SID_MINIOPEN;
					found = true;
				}
			}
			break;
			case 27520:
			{
				// A second source of item 18 besides case 2048, recorded in bit 0 of getFlag(0x1e,
				// 0x3).
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(18))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x1e, 0x3), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(205);
						UserData.disp_mes(R.string.Msg9);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 27648:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(32))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x06, 0x1), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(38);
						UserData.disp_mes(R.string.Msg19);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 27776:
			{
				// Bit 1 of getFlag(0x03, 0x3) marks this door as open, and case 28032 keeps scene
				// 218 in its rebuild while the bit is set.
				if (select == CUserData.ICON_OPEN)
				{
					set_bit(getFlag(0x03, 0x3), 0x1);
					mhDraw.draw_scene(218);
					UserData.disp_mes(R.string.Msg_doorOpen);
					UserData.latestSound = CUserData.SID_DOOROPEN;
					found = true;
				}
			}
			break;
			case 28032:
			{
				// Item 31 sets bit 0 of the word whose bit 1 case 27776 sets when opened.
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(31))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x03, 0x3), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(217);
						if (check_bit(getFlag(0x03, 0x3), 0x1))
							mhDraw.draw_scene(218);
						UserData.disp_mes(R.string.Msg13);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 28672:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(20))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x10, 0x1), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(116);
						UserData.disp_mes(R.string.Msg56);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 29184:
			{
				if (select == CUserData.ICON_OPEN)
				{
					UserData.disp_mes(R.string.Msg63);
					found = true;
				}
			}
			break;
			case 29186:
			{
				if (select == CUserData.ICON_PUSH)
				{
					UserData.disp_mes(R.string.Msg88);
					UserData.latestSound = CUserData.SID_LSWITCH;
					found = true;
				}
			}
			break;
			case 29187:
			{
				// Reverse of case 17026. CurWall becomes getFlag(0x13, 0x0) = 76, and bit 0 there,
				// the bit cases 17028 and 17029 toggle, is cleared. Scenes 133 and 135 are drawn
				// without testing bit 1.
				if (select == CUserData.ICON_PUSH)
				{
					UserData.CurWall = getFlag(0x13, 0x0);
					UserData.disp_mes(R.string.Msg89);
					reset_bit(UserData.CurWall, 0x0);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(133);
					mhDraw.draw_scene(135);
					UserData.latestSound = CUserData.SID_ELEVATOR_RING;
					found = true;
				}
			}
			break;
			// Cases 29188 and 29189 work like 17028 and 17029, on bit 0 of getFlag(0x1c, 0x0) with
			// scenes 229 and 228.
			case 29188:
			{
				if (select == CUserData.ICON_PUSH)
				{
					if (!check_bit(getFlag(0x1c, 0x0), 0x0))
					{
						set_bit(getFlag(0x1c, 0x0), 0x0);
						mhDraw.draw_scene(229);
						UserData.disp_mes(R.string.Msg_doorOpen);
						UserData.latestSound = CUserData.SID_MECHADOOR;
					}
					else
					{
						UserData.disp_mes(R.string.Msg68);
						UserData.latestSound = CUserData.SID_LSWITCH;
					}
					found = true;
				}
			}
			break;
			case 29189:
			{
				if (select == CUserData.ICON_PUSH)
				{
					if (check_bit(getFlag(0x1c, 0x0), 0x0))
					{
						reset_bit(getFlag(0x1c, 0x0), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(228);
						UserData.disp_mes(R.string.Msg69);
						UserData.latestSound = CUserData.SID_MECHADOOR;
					}
					else
					{
						UserData.disp_mes(R.string.Msg70);
						UserData.latestSound = CUserData.SID_LSWITCH;
					}
					found = true;
				}
			}
			break;
			case 29824:
			{
				if (select == CUserData.ICON_GET)
				{
					UserData.disp_mes(R.string.Msg138);
					found = true;
				}
			}
			break;
			case 30080:
			{
				// ICON_GET only shows Msg102. Item 0x22 sets bit 0 of getFlag(0x05, 0x0), which
				// case 25344 checks to choose GameEnd 4 over 3.
				if (select == CUserData.ICON_GET)
				{
					UserData.disp_mes(R.string.Msg102);
					found = true;
				}
				else if (select == 0x0022)
				{
					set_bit(getFlag(0x05, 0x0), 0x0);
					UserData.EventPt++;
					UserData.use_item(select);
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(29);
					UserData.disp_mes(R.string.Msg103);
					UserData.latestSound = CUserData.SID_OPENFUSUMA;
					found = true;
				}
			}
			break;
			case 30208:
			{
				// Item 38 handed out here is the 0x26 that cases 4097 and 13568 accept.
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(38))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x05, 0x2), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(32);
						UserData.disp_mes(R.string.Msg105);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 30336:
			{
				if (select == CUserData.ICON_GET)
				{
					UserData.disp_mes(R.string.Msg108);
					found = true;
				}
				else if (select == 0x0009)
				{
					if (UserData.get_item(34))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						UserData.use_item(select);
						set_bit(getFlag(0x08, 0x0), 0x1);
						UserData.EventPt++;
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(49);
						mhDraw.draw_scene(238);
						UserData.disp_mes(R.string.Msg109);
						UserData.latestSound = CUserData.SID_OPENFUSUMA;
					}
					found = true;
				}
			}
			break;
			case 30464:
			{
				// Item 0x27 sets bit 2 of getFlag(0x08, 0x0). The rebuild draws 49, then 237 only
				// when bit 0 is set and bit 1 (set by item 9 at case 30336) is not, then 245.
				if (select == 0x0027)
				{
					UserData.use_item(select);
					set_bit(getFlag(0x08, 0x0), 0x2);
					UserData.EventPt++;
					mhDraw.draw_scene(-1);
					mhDraw.draw_scene(49);
					if (check_bit(getFlag(0x08, 0x0), 0x0) && !check_bit(getFlag(0x08, 0x0), 0x1))
						mhDraw.draw_scene(237);
					mhDraw.draw_scene(245);
					UserData.disp_mes(R.string.Msg110);
					UserData.latestSound = CUserData.SID_WATER;
					found = true;
				}
			}
			break;
			case 30592:
			{
				// Item 36 sets bit 2 of getFlag(0x0c, 0x3), the word whose bit 0 decides the
				// outcome of item 0x16 at case 11520.
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(36))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x0c, 0x3), 0x2);
						UserData.EventPt++;
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(90);
						UserData.disp_mes(R.string.Msg113);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 30976:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(37))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x0f, 0x1), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(109);
						UserData.disp_mes(R.string.Msg135);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 31488:
			{
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(35))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x09, 0x3), 0x0);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(67);
						UserData.disp_mes(R.string.Msg111);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 31616:
			{
				// Item 39 sets bit 3 of getFlag(0x1f, 0x0), beside bits 0 to 2 that cases 26368
				// and 26369 use.
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(39))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x1f, 0x0), 0x3);
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(206);
						UserData.disp_mes(R.string.Msg129);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 31744:
			{
				// Item 40 sets bit 2 of getFlag(0x14, 0x2), the word case 18048 uses for bits 0
				// and 1. The rebuild draws scene 143, as that case does.
				if (select == CUserData.ICON_GET)
				{
					if (UserData.get_item(40))
						UserData.disp_mes(NOTGET_STR);
					else
					{
						set_bit(getFlag(0x14, 0x2), 0x2);
						UserData.EventPt++;
						mhDraw.draw_scene(-1);
						mhDraw.draw_scene(143);
						UserData.disp_mes(R.string.Msg119);
						UserData.latestSound = CUserData.SID_GET;
					}
					found = true;
				}
			}
			break;
			case 31872:
			{
				// Only a take is answered, with Msg107, the same refusal cases 1920 and 2048 give
				// once their pair is fixed.
				if (select == CUserData.ICON_GET)
				{
					UserData.disp_mes(R.string.Msg107);
					found = true;
				}
			}
			break;
			// Objects with no case of their own reach the found check with found still false.
			default:
			{
				break;
			}
		}

		// Covers both an object with no case and a case that rejected this select.
		if (!found)
			UserData.disp_mes(NOEFFECT_STR);
	}

	/**
	 * Walks nineteen milestone flags in a fixed order, then GameEnd, and stops at the first check
	 * that fails. hintRatio and hintMsg are left at that level, and the ratio is also returned.
	 * Each check passed adds 5. For example, with bit 0 of getFlag(0x08, 0x02) set but bit 1 of
	 * getFlag(0x08, 0x03) clear, the result is 5 with Hint1.
	 */
	int calcHint()
	{
		// Starts at 0 with Hint0, so a game with no milestones returns 0.
		UserData.hintRatio = 0;
		UserData.hintMsg = Res.getString(R.string.Hint0);
		if (!check_bit(getFlag(0x08, 0x02), 0x00))
			return UserData.hintRatio;
		UserData.hintRatio = 5;
		UserData.hintMsg = Res.getString(R.string.Hint1);
		if (!check_bit(getFlag(0x08, 0x03), 0x01))
			return UserData.hintRatio;
		UserData.hintRatio = 10;
		UserData.hintMsg = Res.getString(R.string.Hint2);
		if (!check_bit(getFlag(0x05, 0x01), 0x01))
			return UserData.hintRatio;
		UserData.hintRatio = 15;
		UserData.hintMsg = Res.getString(R.string.Hint3);
		if (!check_bit(getFlag(0x06, 0x00), 0x00))
			return UserData.hintRatio;
		UserData.hintRatio = 20;
		UserData.hintMsg = Res.getString(R.string.Hint4);
		if (!check_bit(getFlag(0x11, 0x00), 0x01))
			return UserData.hintRatio;
		UserData.hintRatio = 25;
		UserData.hintMsg = Res.getString(R.string.Hint5);
		if (!check_bit(getFlag(0x11, 0x00), 0x00))
			return UserData.hintRatio;
		UserData.hintRatio = 30;
		UserData.hintMsg = Res.getString(R.string.Hint6);
		if (!check_bit(getFlag(0x0b, 0x01), 0x00))
			return UserData.hintRatio;
		UserData.hintRatio = 35;
		UserData.hintMsg = Res.getString(R.string.Hint7);
		if (!check_bit(getFlag(0x0b, 0x03), 0x00))
			return UserData.hintRatio;
		UserData.hintRatio = 40;
		UserData.hintMsg = Res.getString(R.string.Hint8);
		if (!check_bit(getFlag(0x0a, 0x03), 0x01))
			return UserData.hintRatio;
		UserData.hintRatio = 45;
		UserData.hintMsg = Res.getString(R.string.Hint9);
		if (!check_bit(getFlag(0x03, 0x01), 0x00))
			return UserData.hintRatio;
		UserData.hintRatio = 50;
		UserData.hintMsg = Res.getString(R.string.Hint10);
		if (!check_bit(getFlag(0x0d, 0x00), 0x00))
			return UserData.hintRatio;
		UserData.hintRatio = 55;
		UserData.hintMsg = Res.getString(R.string.Hint11);
		if (!check_bit(getFlag(0x18, 0x02), 0x00))
			return UserData.hintRatio;
		UserData.hintRatio = 60;
		UserData.hintMsg = Res.getString(R.string.Hint12);
		if (!check_bit(getFlag(0x0c, 0x01), 0x01))
			return UserData.hintRatio;
		UserData.hintRatio = 65;
		UserData.hintMsg = Res.getString(R.string.Hint13);
		if (!check_bit(getFlag(0x17, 0x02), 0x00))
			return UserData.hintRatio;
		UserData.hintRatio = 70;
		UserData.hintMsg = Res.getString(R.string.Hint14);
		if (!check_bit(getFlag(0x15, 0x00), 0x00))
			return UserData.hintRatio;
		UserData.hintRatio = 75;
		UserData.hintMsg = Res.getString(R.string.Hint15);
		if (!check_bit(getFlag(0x17, 0x03), 0x00))
			return UserData.hintRatio;
		UserData.hintRatio = 80;
		UserData.hintMsg = Res.getString(R.string.Hint16);
		if (!check_bit(getFlag(0x14, 0x01), 0x02))
			return UserData.hintRatio;
		UserData.hintRatio = 85;
		UserData.hintMsg = Res.getString(R.string.Hint17);
		if (!check_bit(getFlag(0x1f, 0x02), 0x00))
			return UserData.hintRatio;
		UserData.hintRatio = 90;
		UserData.hintMsg = Res.getString(R.string.Hint18);
		if (!check_bit(getFlag(0x01, 0x02), 0x00))
			return UserData.hintRatio;
		UserData.hintRatio = 95;
		UserData.hintMsg = Res.getString(R.string.Hint19);
		// The last step tests GameEnd instead of a flag: 0 keeps the hint at 95, and any non-zero
		// value, such as the 1 to 4 that handle_event sets, gives 100.
		if (UserData.GameEnd == 0)
			return UserData.hintRatio;
		UserData.hintRatio = 100;
		UserData.hintMsg = Res.getString(R.string.HintEnd);


		return UserData.hintRatio;
	}



	/**
	 * Puts a above the low seven bits and b in them. For example, OBJNUM(0x82, 3) = 130*128 + 3 =
	 * 16643, and obj.num & 0x7f returns the 3. b must stay below 128 and a below 256 for the
	 * result to fit a short without wrapping.
	 */
	static short OBJNUM(int a, int b)
	{
		return (short) ((a << 7) + b);
	}

	/**
	 * Every call here passes b from 0 to 3, so each a owns four consecutive StateFlag words. For
	 * example, getFlag(0x1f, 0x2) = 124 + 2 = 126.
	 */
	int getFlag(int a, int b)
	{
		return (a * 4) + b;
	}

}
