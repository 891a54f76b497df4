package jp.gr.mgp.mp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**デバッグログ出力等 */
public class Utl {
    static boolean nowDbgMode;
    static String  dbgTag;

    /**デバッグモードのセットアップを行う
     * 
     * @param context コンテキスト
     * @param dbgTagName デバッグ出力用のタグ 
     * @return デバッグモードか否か
     */
    static public boolean Init(Context context, String dbgTagName) {
        // The tag is stored before the lookup so the log call below and later d() calls use it.
        dbgTag = dbgTagName;
        nowDbgMode = false;
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info;
        try {
            info = pm.getApplicationInfo(context.getPackageName(), 0);
            if( (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)   {
                nowDbgMode = true;
                Log.d(dbgTag,"Log out enabled");
            }
        } catch (PackageManager.NameNotFoundException e) {
            nowDbgMode = false;
        }
        return nowDbgMode;
    }
    
    /** デバッグモード時にログを出力する
     * 
     * @param msg 出力するメッセージ
     */
    static public void d(String msg)   {
        // Messages are dropped unless Init found the package debuggable.
        if(nowDbgMode)  {
            Log.d(dbgTag,msg);
        }
    }
}
