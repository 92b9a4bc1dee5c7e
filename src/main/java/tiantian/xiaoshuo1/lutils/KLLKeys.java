/*
 * Holds the string keys the app uses for its SharedPreferences values, plus small helpers that
 * read and write strings through KLLApplicationController.getPreferences(). The read helpers
 * return "0" when a key is absent. The write helpers use commit(), which saves synchronously
 * before returning.
 */
package tiantian.xiaoshuo1.lutils;

import tiantian.xiaoshuo1.KLLApplicationController;

/**
 * 功能：放置公用的不变量。
 */
public class KLLKeys {
    /**
     * 当前处于那个UI界面
     */
    public static final String UI_INTENT = "ui_intent";

    /**
     * UI显示的时候接收用的
     */
    public static final String WHAT = "what";

    /**
     * 状态，准备，缓冲等。。
     */
    public static final String STATUS = "status";
    public static final String MCURTITLE = "mcurtitle";
    public static final String MCURCATEID = "mcurcateid";

    /**
     * 播放模式：顺序播放、单曲播放、随机播放
     */
    public static final String CURRENT_MODE = "current_mode";

    /**
     * 最后一次播放的位置
     */
    public static final String PLAY_POS = "playpos";

    /**
     * 当前MvBar的位置
     */
    public static final String MVBARPOSITION = "mvbarposition";

    /**
     * 当前的搜索源
     */
    public static final String CUR_SEARCH = "cur_search";
    public static final String CUR_NIANJI = "cur_nianji";

    /**
     * 调频更多按钮的保存
     */
    public static final String CUR_TIAOPINMORE = "cur_tiaopinmore";


// ------------------------------------------护眼模式-------------------------------------开始
    /**
     * 护眼模式——夜间开关
     */
    public static final String SP_KEY_EYE_NIGHT_SWITCH = "sp_key_eye_night_switch";

    /**
     * 屏蔽开关
     */
    public static final String SP_KEY_EYE_SHIELD_SWITCH = "sp_key_eye_shield_switch";

    /**
     * 消息开关
     */
    public static final String SP_KEY_EYE_XIAOXI_SWITCH = "sp_key_eye_xiaoxi_switch";

    /**
     * 内容开关
     */
    public static final String SP_KEY_EYE_NEIRONG_SWITCH = "sp_key_eye_neirong_switch";

    /**
     * 无WiFi的时候禁止播放视频
     */
    public static final String SP_KEY_NO_WIFI_PLAY_VIDEO_SWITCH = "sp_key_no_wifi_play_video_switch";

// ------------------------------------------护眼模式-------------------------------------结束

    /**
     * 读取status状态
     */
    public static String getstatus(){
       // "0" comes back both before anything is saved and after "0" itself was saved, so callers
       // cannot tell these cases apart.
       return KLLApplicationController.getPreferences().getString(STATUS,"0");
    }
    public static void putstatus(String shuju){
        KLLApplicationController.getPreferences().edit().putString(STATUS,shuju).commit();
    }
    /**
     * String类型的读写
     */
    public static String getsharevalue(String key_value) {
        // Only for keys that hold strings; int keys such as CURRENT_MODE and PLAY_POS must be read
        // with getInt, because SharedPreferences throws ClassCastException on a type mismatch.
        return KLLApplicationController.getPreferences().getString(key_value, "0");
    }

    public static void putStrsharevalue(String key_value, String shuju) {
        // commit() blocks until the value is written; putstatus is the same write, fixed to the
        // STATUS key.
        KLLApplicationController.getPreferences().edit().putString(key_value, shuju).commit();
    }
}
