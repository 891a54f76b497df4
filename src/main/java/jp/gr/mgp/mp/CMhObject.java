/*
 * Bundles seven ints given once to the constructor: a scene, two x/y pairs, a name id and a
 * number.
 */
package jp.gr.mgp.mp;

public class CMhObject {
	//記憶しておくための変数
	int scene ;
	int sx ;	int sy ;
	int ex ;	int ey ;

    int nameid ;
	int num ;

    //コンストラクタ
	CMhObject(int s, int SX, int SY, int EX, int EY, int id, int i) {
		scene = s ;
		sx = SX ;	sy = SY ;
		ex = EX ;	ey = EY ;

		nameid = id ;
		num = i ;
	}
}
