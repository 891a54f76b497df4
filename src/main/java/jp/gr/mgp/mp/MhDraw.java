/*
 * Builds the layer list for the player's current view and works out where a turn or a forward step
 * leads. A location code packs a place number in its upper bits and a facing from 0 to 3 in its
 * low two bits, the same form Ret builds. draw_init_wall and move_place both read and change
 * per-code flag bits in UserData.StateFlag, so a bit cleared while a view is drawn decides whether
 * move_place later lets the player leave from it. draw_init_wall rebuilds UserData.DrawScene from
 * empty, and move_place records a sound id that get_move_sound reports afterwards.
 */
package jp.gr.mgp.mp;

public class MhDraw {
	/**
	 * Shared game state: the StateFlag bits, the DrawScene slot list, item stock, EventPt and the
	 * message display all live in this object.
	 */
	CUserData UserData;
	int move_sound;
	
	/**
	 * Keeps the given CUserData reference; every flag, scene slot and message this class touches
	 * goes through it.
	 */
	MhDraw(CUserData data){
		UserData=data;
	}
	
	//移動時の効果音を取得
	public int get_move_sound(){
		// Holds the sound chosen by the last move_place call; it stays SID_STEP unless that call
		// picked another.
		return move_sound;
	}
	
	//シーンの描画
	void draw_scene(int sn){
		// Any negative number maps to -1, so a caller can pass any negative value to empty the
		// layer list.
		if(sn<0){
			set_scene(-1);
		}else{
			set_scene(sn);
		}
	}
	
	//シーンの設定など
	void set_scene(int sn){
		int i;
		// -1 fills every slot with zero; a zero slot counts as free, so the list ends at the first
		// zero.
		if(sn==-1){
			for(i=0;i<CUserData.MAX_DRAW_SCENE;i++){
				UserData.DrawScene[i]=0;
			}
			return;
		}
		// Finds the first free slot, so scenes stack in the order they are pushed, and that order
		// is the draw order.
		for(i=0;i<CUserData.MAX_DRAW_SCENE;i++){
			if(UserData.DrawScene[i]==0)break;
		}
		// When all MAX_DRAW_SCENE slots are taken, the scene is dropped with no error; an argument
		// of zero is written as zero and so adds nothing.
		if(i<CUserData.MAX_DRAW_SCENE){
			UserData.DrawScene[i]=sn;
		}
	}
	
	//フラグの設定
	void set_bit(int no,int bn){
		// Sets only bit bn of StateFlag[no] and keeps the other bits; for example, set_bit(0x20,0)
		// ORs 1 into StateFlag[0x20].
		UserData.StateFlag[no]=UserData.StateFlag[no]|(1<<bn);
	}
	//フラグのリセット
	void reset_bit(int no,int bn){
		// Clears bit bn with a mask of all other bits; for example, bn=1 ANDs with ~2.
		UserData.StateFlag[no]=UserData.StateFlag[no]&~(1<<bn);
	}
	//フラグの確認
	boolean check_bit(int no,int bn){
		// True when bit bn of the code's flag word is 1; no and bn are not range-checked here.
		return (UserData.StateFlag[no]&(1<<bn))!=0;
	}
	
	/**
	 * The argument is a full location code, place and facing together, and it also indexes
	 * StateFlag.
	 */
	void draw_init_wall(int no){
		// Clears the list first so layers from the previous view do not stay on screen.
		draw_scene(-1);
		// Each case pushes a base scene and then overlays chosen by that code's own flag bits; a
		// code with no case leaves the list empty.
		switch(no){
			case 0x04:
				draw_scene(1);
				break;
			case 0x05:
				// Bit 0 is cleared on every draw, and move_place lets the player step forward from
				// 0x05 only while bit 0 is set, so the way is shut again each time this view is
				// shown. Codes 0x09, 0x0B, 0x35, 0x39, 0x3B, 0x3F, 0x5A, 0x5D, 0x60, 0x63, 0x65,
				// 0x6B, 0x6E, 0x70 and 0x7A pair with move_place the same way.
				reset_bit(no,0);
				draw_scene(2);
				break;
			case 0x06:
				draw_scene(4);
				if(!check_bit(no,0))draw_scene(5);
				else if(!check_bit(no,1))draw_scene(6);
				break;
			case 0x07:
				draw_scene(7);
				break;
			case 0x08:
				draw_scene(8);
				if(check_bit(no,0))draw_scene(9);
				if(check_bit(no,1))draw_scene(10);
				break;
			case 0x09:
				reset_bit(no,0);
				draw_scene(11);
				if(!check_bit(no,1))draw_scene(13);
				break;
			case 0x0A:
				draw_scene(14);
				// Bit 5 wins over bits 0 and 1: at most one of 249, 15 and 16 is pushed.
				if(check_bit(no,5))draw_scene(249);
				else if(check_bit(no,0))draw_scene(15);
				else if(check_bit(no,1))draw_scene(16);
				break;
			case 0x0B:
				reset_bit(no,0);
				draw_scene(17);
				break;
			case 0x0C:
				reset_bit(no,1);
				draw_scene(19);
				break;
			case 0x0D:
				draw_scene(22);
				if(!check_bit(no,0))draw_scene(23);
				break;
			case 0x0E:
				draw_scene(24);
				if(check_bit(no,0))draw_scene(25);
				break;
			case 0x0F:
				// Clears bit 1, the bit that move_place checks for 0x0F; bit 0 only picks the
				// overlay.
				reset_bit(no,1);
				draw_scene(217);
				if(!check_bit(no,0))draw_scene(219);
				break;
			case 0x10:
				draw_scene(220);
				break;
			case 0x11:
				draw_scene(221);
				break;
			case 0x12:
				draw_scene(26);
				break;
			case 0x13:
				draw_scene(27);
				if(!check_bit(no,0))draw_scene(28);
				break;
			case 0x14:
				draw_scene(29);
				if(!check_bit(no,0))draw_scene(235);
				break;
			case 0x15:
				if(check_bit(no,0))draw_scene(31);
				else draw_scene(30);
				break;
			case 0x16:
				draw_scene(32);
				if(!check_bit(no,0))draw_scene(236);
				break;
			case 0x17:
				draw_scene(33);
				break;
			case 0x18:
				draw_scene(34);
				if(check_bit(no,0))draw_scene(35);
				if(check_bit(no,1))draw_scene(37);
				break;
			case 0x19:
				draw_scene(38);
				if(!check_bit(no,0))draw_scene(216);
				break;
			case 0x1A:
				draw_scene(39);
				if(!check_bit(no,0))draw_scene(40);
				break;
			case 0x1B:
				draw_scene(41);
				break;
			case 0x1C:
				draw_scene(43);
				break;
			case 0x1D:
				draw_scene(44);
				break;
			case 0x1E:
				draw_scene(45);
				break;
			case 0x1F:
				draw_scene(46);
				if(check_bit(no,0))draw_scene(47);
				if(!check_bit(no,1))draw_scene(48);
				break;
			case 0x20:
				draw_scene(49);
				// Bit 0 here is set by move_place at 0x38 when item 24 is used; scene 237 shows
				// only while bit 1 is still clear.
				if(check_bit(no,0)&&!check_bit(no,1))draw_scene(237);
				// Exactly one of 238 and 245 is pushed, chosen by bit 2.
				if(!check_bit(no,2))draw_scene(238);
				else draw_scene(245);
				break;
			case 0x21:
				draw_scene(50);
				if(!check_bit(no,0))draw_scene(51);
				break;
			case 0x22:
				reset_bit(no,5);
				draw_scene(52);
				if(check_bit(no,0))draw_scene(53);
				break;
			case 0x23:
				// Bit 1 picks scene 60 over 58 and is also the bit that lets move_place pass
				// forward from 0x23.
				reset_bit(no,0);
				if(check_bit(no,1))draw_scene(60);
				else draw_scene(58);
				break;
			case 0x24:
				draw_scene(61);
				break;
			case 0x25:
				draw_scene(62);
				if(!check_bit(no,0))draw_scene(63);
				if(!check_bit(no,1))draw_scene(64);
				break;
			case 0x26:
				draw_scene(65);
				break;
			case 0x27:
				draw_scene(67);
				if(!check_bit(no,0))draw_scene(246);
				break;
			case 0x28:
				draw_scene(69);
				break;
			case 0x29:
				draw_scene(71);
				break;
			case 0x2A:
				draw_scene(73);
				break;
			case 0x2B:
				draw_scene(74);
				if(check_bit(no,0))draw_scene(70);
				else draw_scene(68);
				if(check_bit(no,1))draw_scene(72);
				break;
			case 0x2C:
				draw_scene(76);
				break;
			case 0x2D:
				draw_scene(77);
				if(check_bit(no,0))draw_scene(78);
				break;
			case 0x2E:
				// Bit 2 is cleared, while bits 0 and 1 stay and choose the overlays.
				reset_bit(no,2);
				draw_scene(79);
				if(check_bit(no,0))draw_scene(80);
				if(check_bit(no,1))draw_scene(81);
				break;
			case 0x2F:
				reset_bit(no,1);
				if(check_bit(no,0))draw_scene(84);
				else draw_scene(83);
				break;
			case 0x30:
				draw_scene(86);
				break;
			case 0x31:
				draw_scene(87);
				if(!check_bit(no,0))draw_scene(88);
				break;
			case 0x32:
				draw_scene(89);
				break;
			case 0x33:
				draw_scene(90);
				if(check_bit(no,0))draw_scene(227);
				if(check_bit(no,1)&&!check_bit(no,2))draw_scene(239);
				break;
			case 0x34:
				if(check_bit(no,0)){
					draw_scene(92);
					if(check_bit(no,1))draw_scene(240);
				}else draw_scene(91);
				break;
			case 0x35:
				reset_bit(no,0);
				draw_scene(93);
				break;
			case 0x36:
				draw_scene(95);
				if(!check_bit(no,0))draw_scene(96);
				break;
			case 0x37:
				draw_scene(97);
				if(!check_bit(no,0))draw_scene(98);
				break;
			case 0x38:
				// Both bits are cleared; move_place at 0x38 tests bit 0 first and then bit 1.
				reset_bit(no,0);reset_bit(no,1);
				draw_scene(99);
				break;
			case 0x39:
				reset_bit(no,0);
				draw_scene(102);
				break;
			case 0x3A:
				// Bit 0 is cleared only while bit 1 is clear; with bit 1 set, move_place goes on
				// to place 0x0B whatever bit 0 holds.
				if(!check_bit(no,1)){
					reset_bit(no,0);
					draw_scene(104);
				}else{
					draw_scene(105);
					draw_scene(241);
				}
				break;
			case 0x3B:
				reset_bit(no,0);
				draw_scene(106);
				break;
			case 0x3C:
				draw_scene(108);
				break;
			case 0x3D:
				draw_scene(109);
				if(!check_bit(no,0))draw_scene(242);
				break;
			case 0x3E:
				draw_scene(111);
				break;
			case 0x3F:
				reset_bit(no,0);
				draw_scene(113);
				break;
			case 0x40:
				draw_scene(115);
				break;
			case 0x41:
				draw_scene(116);
				if(!check_bit(no,0))draw_scene(224);
				break;
			case 0x42:
				draw_scene(117);
				break;
			case 0x43:
				draw_scene(118);
				if(!check_bit(no,0))draw_scene(119);
				break;
			case 0x44:
				// Bit 1 is set on every draw of this view, before bit 0 is tested.
				set_bit(no,1);
				draw_scene(120);
				if(!check_bit(no,0))draw_scene(121);
				break;
			case 0x45:
				draw_scene(122);
				if(!check_bit(no,2))draw_scene(243);
				else draw_scene(244);
				if(!check_bit(no,0))draw_scene(123);
				break;
			case 0x46:
				reset_bit(no,0);reset_bit(no,1);
				draw_scene(124);
				break;
			case 0x47:
				reset_bit(no,0);
				draw_scene(126);
				if(!check_bit(no,1))draw_scene(127);
				break;
			case 0x48:
				draw_scene(129);
				break;
			case 0x49:
				draw_scene(130);
				break;
			case 0x4A:
				draw_scene(131);
				break;
			case 0x4B:
				draw_scene(132);
				break;
			case 0x4C:
				reset_bit(no,0);
				draw_scene(133);
				if(check_bit(no,1))draw_scene(135);
				break;
			case 0x4D:
				draw_scene(136);
				break;
			case 0x4E:
				draw_scene(137);
				break;
			case 0x4F:
				draw_scene(138);
				break;
			case 0x50:
				draw_scene(139);
				break;
			case 0x51:
				reset_bit(no,0);reset_bit(no,1);
				draw_scene(144);
				break;
			case 0x52:
				// With bit 2 set, bit 0 keeps its value and scene 143 is shown in place of 141.
				if(!check_bit(no,2)){
					reset_bit(no,0);
					draw_scene(141);
				}else draw_scene(143);
				break;
			case 0x53:
				reset_bit(no,0);
				draw_scene(148);
				break;
			case 0x54:
				draw_scene(151);
				if(!check_bit(no,0))draw_scene(154);
				break;
			case 0x55:
				draw_scene(152);
				break;
			case 0x56:
				draw_scene(153);
				break;
			case 0x57:
				draw_scene(155);
				break;
			case 0x58:
				reset_bit(no,0);
				draw_scene(156);
				break;
			case 0x59:
				draw_scene(158);
				break;
			case 0x5A:
				reset_bit(no,0);
				draw_scene(159);
				break;
			case 0x5B:
				reset_bit(no,0);
				draw_scene(161);
				break;
			case 0x5C:
				draw_scene(162);
				if(!check_bit(no,0))draw_scene(157);
				break;
			case 0x5D:
				reset_bit(no,0);
				draw_scene(163);
				break;
			case 0x5E:
				draw_scene(165);
				if(check_bit(no,0))draw_scene(225);
				break;
			case 0x5F:
				draw_scene(166);
				// These two overlays depend on nonzero item stock in slots 16 and 17, not on
				// flags.
				if(UserData.StockItem[16]!=0)draw_scene(167);
				if(UserData.StockItem[17]!=0)draw_scene(168);
				if(check_bit(no,0))draw_scene(169);
				break;
			case 0x60:
				reset_bit(no,0);
				draw_scene(170);
				break;
			case 0x61:
				draw_scene(172);
				break;
			case 0x62:
				draw_scene(173);
				if(check_bit(no,0))draw_scene(174);
				break;
			case 0x63:
				reset_bit(no,0);
				draw_scene(175);
				break;
			case 0x64:
				draw_scene(177);
				break;
			case 0x65:
				reset_bit(no,0);
				draw_scene(178);
				break;
			case 0x66:
				draw_scene(180);
				if(!check_bit(no,0))draw_scene(181);
				break;
			case 0x67:
				draw_scene(226);
				if(!check_bit(no,0))draw_scene(183);
				break;
			case 0x68:
				draw_scene(182);
				break;
			case 0x69:
				draw_scene(184);
				break;
			case 0x6A:
				draw_scene(185);
				if(!check_bit(no,0))draw_scene(186);
				break;
			case 0x6B:
				reset_bit(no,0);
				draw_scene(187);
				break;
			case 0x6C:
				draw_scene(189);
				if(!check_bit(no,0))draw_scene(190);
				break;
			case 0x6D:
				draw_scene(191);
				if(!check_bit(no,0))draw_scene(192);
				break;
			case 0x6E:
				reset_bit(no,0);
				draw_scene(193);
				break;
			case 0x6F:
				draw_scene(195);
				break;
			case 0x70:
				reset_bit(no,0);
				draw_scene(228);
				break;
			case 0x71:
				draw_scene(230);
				break;
			case 0x72:
				draw_scene(231);
				break;
			case 0x73:
				draw_scene(232);
				break;
			case 0x74:
				draw_scene(196);
				break;
			case 0x75:
				draw_scene(197);
				break;
			case 0x76:
				draw_scene(198);
				if(check_bit(no,0))draw_scene(199);
				break;
			case 0x77:
				draw_scene(200);
				break;
			case 0x78:
				draw_scene(201);
				if(check_bit(no,0))draw_scene(234);
				break;
			case 0x79:
				draw_scene(202);
				break;
			case 0x7A:
				reset_bit(no,0);
				draw_scene(203);
				break;
			case 0x7B:
				draw_scene(205);
				if(!check_bit(no,0))draw_scene(215);
				break;
			case 0x7C:
				draw_scene(206);
				if(check_bit(no,2)&&!check_bit(no,3))draw_scene(247);
				break;
			case 0x7D:
				draw_scene(210);
				if(check_bit(no,0))draw_scene(233);
				break;
			case 0x7E:
				// Bits 1 and 2 are cleared, but move_place at 0x7E tests bit 0, which keeps its
				// value.
				reset_bit(no,1);reset_bit(no,2);
				draw_scene(211);
				if(check_bit(no,0))draw_scene(212);
				break;
			case 0x7F:
				draw_scene(213);
				break;
		}
	}
	
	//移動場所を返す（上下左右の値、ナンバー）
	int move_place(int dn,int ud){
		//回転時の向きの変換表
		final int[][] DirX={
			{0x03,0x00,0x01,0x02},
			{0x01,0x02,0x03,0x00},
		};
		
		// Resets the sound at the start of each call, so a special sound from an earlier move does
		// not carry over; only the cases below change it.
		move_sound=CUserData.SID_STEP;
		// Clears the message area before any case shows a new message.
		UserData.disp_mes_cls();
		// The facing kept in the low two bits; Ret puts it back unchanged on each forward move.
		int UD=dn&0x03;
		// ud 0 or 1 is a turn: the place bits stay and DirX shifts the facing, ud 0 by minus one
		// mod 4 and ud 1 by plus one. For example, dn=0x06 with ud=0 gives 0x04|1 = 0x05. Any
		// other ud is a forward step.
		if(ud==0||ud==1)return (dn&0xFC)|(DirX[ud][UD]&0x03);
		
		// Cases match the full code, so each exit belongs to one place and facing. A code with no
		// case, or a flag test that fails, reaches the final -1.
		switch(dn){
			case 0x05:
				if(check_bit(dn,0))return Ret(UD,0x02);
				break;
			case 0x07:
				UserData.disp_mes(R.string.Move0);
				move_sound=CUserData.SID_WHIP;
				// With dn=0x07 the facing is 3, so Ret(3,0x0A) = 0x28|3 = 0x2B.
				return Ret(UD,0x0A);
			case 0x09:
				if(check_bit(dn,0))return Ret(UD,0x03);
				break;
			case 0x0B:
				if(check_bit(dn,0))return Ret(UD,0x01);
				break;
			case 0x0F:
				if(check_bit(dn,1))return Ret(UD,0x02);
				break;
			case 0x10:
				return Ret(UD,0x07);
			case 0x11:
				return Ret(UD,0x05);
			case 0x15:
				if(check_bit(dn,0))return Ret(UD,0x06);
				break;
			case 0x17:
				return Ret(UD,0x04);
			case 0x18:
				if(check_bit(dn,0))return Ret(UD,0x09);
				break;
			case 0x1B:
				return Ret(UD,0x05);
			case 0x1D:
				UserData.disp_mes(R.string.Move1);
				return Ret(UD,0x08);
			case 0x1E:
				UserData.disp_mes(R.string.Move2);
				return Ret(UD,0x04);
			case 0x23:
				if(check_bit(dn,1)){
					UserData.disp_mes(R.string.Move3);
					return Ret(UD,0x07);
				}
				break;
			case 0x24:
				UserData.disp_mes(R.string.Move4);
				move_sound=CUserData.SID_STAIRS;
				return Ret(UD,0x12);
			case 0x26:
				return Ret(UD,0x06);
			case 0x29:
				return Ret(UD,0x0B);
			case 0x2B:
				if(check_bit(dn,1)){
					UserData.disp_mes(R.string.Move5);
					move_sound=CUserData.SID_WHIP;
					return Ret(UD,0x01);
				}
				break;
			case 0x2C:
				return Ret(UD,0x0E);
			case 0x2F:
				if(check_bit(dn,1))return Ret(UD,0x0A);
				break;
			case 0x30:
				UserData.disp_mes(R.string.Move6);
				return Ret(UD,0x0F);
			case 0x34:
				if(check_bit(dn,0))return Ret(UD,0x10);
				break;
			case 0x35:
				if(check_bit(dn,0))return Ret(UD,0x0E);
				break;
			case 0x38:
				if(check_bit(dn,0)){
					int n;
					// A result of -1 from use_item picks the pitfall branch; both branches end at
					// place 0x08.
					n=UserData.use_item(24);
					if(n!=-1){
						UserData.reset_icon();
						// Sets bit 0 of code 0x20's flags, which draw_init_wall reads when it
						// draws that view.
						set_bit(0x20,0);
						UserData.EventPt++;
						UserData.disp_mes(R.string.Move16);
						move_sound=CUserData.SID_MIRRORBREAK;
					}else{
						UserData.disp_mes(R.string.Move7);
						// Bit 3 of this code makes the pitfall branch raise EventPt only on its
						// first use.
						if(!check_bit(dn,3)){UserData.EventPt++;set_bit(dn,3);}
						move_sound=CUserData.SID_PITFALL;
					}
					return Ret(UD,0x08);
				}else if(check_bit(dn,1))return Ret(UD,0x11);
				break;
			case 0x39:
				if(check_bit(dn,0))return Ret(UD,0x0F);
				break;
			case 0x3A:
				if(check_bit(dn,1))return Ret(UD,0x0B);
				else if(check_bit(dn,0)){
					UserData.disp_mes(R.string.Move17);
					move_sound=CUserData.SID_OPENBAMBOO;
					return Ret(UD,0x0E);
				}
				break;
			case 0x3B:
				if(check_bit(dn,0))return Ret(UD,0x0D);
				break;
			case 0x3C:
				return Ret(UD,0x12);
			case 0x3E:
				UserData.disp_mes(R.string.Move8);
				return Ret(UD,0x0C);
			case 0x3F:
				if(check_bit(dn,0))return Ret(UD,0x0E);
				break;
			case 0x40:
				UserData.disp_mes(R.string.Move4);
				move_sound=CUserData.SID_STAIRS;
				return Ret(UD,0x19);
			case 0x42:
				return Ret(UD,0x0D);
			case 0x46:
				// With bit 1 set, the message is shown and the case breaks, so the call returns -1
				// even when bit 0 is set.
				if(check_bit(dn,1)){
					UserData.disp_mes(R.string.Move18);
				}else if(check_bit(dn,0))return Ret(UD,0x0E);
				break;
			case 0x48:
				UserData.disp_mes(R.string.Move10);
				move_sound=CUserData.SID_STAIRS;
				return Ret(UD,0x09);
			case 0x4A:
				return Ret(UD,0x0F);
			case 0x4C:
				if(check_bit(dn,0)){
					UserData.disp_mes(R.string.Move11);
					return Ret(UD,0x16);
				}
				break;
			case 0x50:
				return Ret(UD,0x17);
			case 0x54:
				UserData.disp_mes(R.string.Move12);
				return Ret(UD,0x18);
			case 0x59:
				return Ret(UD,0x17);
			case 0x5A:
				if(check_bit(dn,0)){
					UserData.disp_mes(R.string.Move13);
					return Ret(UD,0x13);
				}
				break;
			case 0x5D:
				if(check_bit(dn,0))return Ret(UD,0x18);
				break;
			case 0x5E:
				if(check_bit(dn,0))return Ret(UD,0x14);
				break;
			case 0x5F:
				if(check_bit(dn,0))return Ret(UD,0x16);
				break;
			case 0x60:
				if(check_bit(dn,0)){
					UserData.disp_mes(R.string.Move12);
					return Ret(UD,0x1B);
				}
				break;
			case 0x62:
				if(check_bit(dn,0))return Ret(UD,0x15);
				break;
			case 0x63:
				if(check_bit(dn,0))return Ret(UD,0x17);
				break;
			case 0x64:
				UserData.disp_mes(R.string.Move10);
				move_sound=CUserData.SID_STAIRS;
				return Ret(UD,0x10);
			case 0x65:
				if(check_bit(dn,0))return Ret(UD,0x1A);
				break;
			case 0x69:
				return Ret(UD,0x1B);
			case 0x6B:
				if(check_bit(dn,0))return Ret(UD,0x19);
				break;
			case 0x6E:
				if(check_bit(dn,0))return Ret(UD,0x18);
				break;
			case 0x6F:
				return Ret(UD,0x1A);
			case 0x70:
				if(check_bit(dn,0)){
					UserData.disp_mes(R.string.Move11);
					return Ret(UD,0x1E);
				}
				break;
			case 0x74:
				UserData.disp_mes(R.string.Move14);
				return Ret(UD,0x1F);
			case 0x79:
				return Ret(UD,0x1F);
			case 0x7A:
				if(check_bit(dn,0)){
					UserData.disp_mes(R.string.Move13);
					return Ret(UD,0x1C);
				}
				break;
			case 0x7E:
				if(check_bit(dn,0)){
					UserData.disp_mes(R.string.Move15);
					return Ret(UD,0x1D);
				}
				break;
			case 0x7F:
				return Ret(UD,0x1E);
		}
		// -1 means no move; move_sound stays SID_STEP, but a message set by a case, as at 0x46,
		// stays on screen.
		return -1;
	}
	
	//移動場所を返す（変換）
	int Ret(int ud,int mv){
		// Puts the new place above the facing; for example, Ret(2,0x12) = 0x48|2 = 0x4A.
		return (mv<<2)|(ud&0x03);
	}
}
