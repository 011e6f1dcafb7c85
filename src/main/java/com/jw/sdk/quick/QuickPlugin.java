/*
 * Connects QuickSDK to the host's PluginProtocol. initActivity must run first, because it stores
 * the activity, registers every QuickSDK notifier and then starts initialisation. Results arrive
 * only through those notifiers. They update the shared isInit, isLogin, uid and token fields and
 * pass outcomes on to ChannelSdkManager or ChannelListenerContainer as numeric codes. Host calls
 * such as login, pay, uploadRole, logout and onExit only start QuickSDK work on the stored
 * activity and then return. uploadRole fills roleInfo, which pay sends again with each order, and
 * getLoginData reads back the uid and token that the login or switch notifiers stored.
 */
package com.jw.sdk.quick;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.jiuwan.sdk.callback.ExitListener;
import com.jiuwan.sdk.callback.OnSplashFinishListener;
import com.jiuwan.sdk.callback.RealNameCallBack;
import com.jiuwan.sdk.config.Configurationer;
import com.jiuwan.sdk.manager.ChannelSdkManager;
import com.jiuwan.sdk.plugin.PluginProtocol;
import com.jiuwan.sdk.wrapper.ChannelListenerContainer;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickPlugin implements PluginProtocol {

    /**
     * Set once in initActivity; every SDK call below uses this activity rather than the Context
     * passed in.
     */
    private Activity activity;
    /**
     * Becomes true only when the init notifier reports success, and login checks it before
     * starting a login.
     */
    private boolean isInit;
    /**
     * The login notifier sets it, and login cancel, login failure and logout success clear it;
     * account switching leaves it unchanged.
     */
    private boolean isLogin;
    /**
     * Stored by onExit and called by the exit notifier, so exit results go to the listener from
     * the latest onExit call.
     */
    private ExitListener exitListener;
    /**
     * Kept for the plugin's whole life: uploadRole overwrites its fields and pay sends it with
     * each order.
     */
    private GameRoleInfo roleInfo;
    private String token;
    /**
     * Static, so every QuickPlugin instance shares it, unlike token.
     */
    private static String uid;


    public QuickPlugin() {
        roleInfo = new GameRoleInfo();
    }



    @Override
    public void initApplication(Context application) {

    }

    @Override
    public void initActivity(Context context) {
        // The cast throws ClassCastException for a non-Activity context; the notifiers are
        // registered before init starts, so the init result already has a receiver.
        activity = (Activity) context;

        /**
         * 初始化结果回调
         */
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                isInit=true;

            }

            @Override
            public void onFailed(String code, String msg) {
                showLog("init failed:"+code);
                // Login stays disabled, and the next login call retries initSdk.
                isInit=false;
            }
        });

        /**
         * 账号登录结果回调
         */
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                token=userInfo.getToken();
                uid=userInfo.getUID();
                isLogin=true;
                // Login codes are 1 for success, 3 for cancel and 2 for failure; userInfo is not
                // forwarded, so callers read uid and token through getLoginData.
                ChannelSdkManager.getInstance().onChannelLogined(1, "login success", null);

            }

            @Override
            public void onCancel() {
                isLogin=false;
                ChannelSdkManager.getInstance().onChannelLogined(3, "login cancel", null);
            }

            @Override
            public void onFailed(String code, String msg) {
                showLog("login failed:"+code);
                isLogin=false;
                ChannelSdkManager.getInstance().onChannelLogined(2, "login failed", null);
            }
        });

        /**
         * 账号登出结果回调
         */
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                isLogin=false;
                // Logout failure, switch cancel and switch failure below all send code 8.
                ChannelListenerContainer.getInstance().onResult(7,null,null);
            }

            @Override
            public void onFailed(String code, String msg) {
                showLog("logout failed:"+code);
                ChannelListenerContainer.getInstance().onResult(8,null,null);
            }
        });

        /**
         * 切换账号
         */
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Replaces the stored identity so getLoginData returns the new account.
                uid=userInfo.getUID();
                token=userInfo.getToken();
                ChannelListenerContainer.getInstance().onResult(10,null,null);
            }

            @Override
            public void onCancel() {
                ChannelListenerContainer.getInstance().onResult(8,null,null);
            }

            @Override
            public void onFailed(String code, String msg) {
                showLog("logout failed:"+code);
                ChannelListenerContainer.getInstance().onResult(8,null,null);
            }
        });

        /**
         * 支付结果回调
         */
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {

                // Uses the same 1/3/2 codes as login; the order IDs and extras are not forwarded.
                ChannelSdkManager.getInstance().onChannelPay(1, "pay success", null);
            }

            @Override
            public void onCancel(String cpOrderID) {
                ChannelSdkManager.getInstance().onChannelPay(3, "pay cancel", null);
            }

            @Override
            public void onFailed(String cpOrderID, String msg, String extrasParams) {
                showLog("pay failed:"+msg);
                ChannelSdkManager.getInstance().onChannelPay(2, "pay fail", null);
            }
        });

        /**
         * 退出游戏结果回调
         */
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // SDK exit success confirms to the host's listener and failure cancels it.
                exitListener.onConfirm();
            }

            @Override
            public void onFailed(String code, String msg) {
                exitListener.onCancel();
                showLog("exit failed:"+code);
            }
        });
        /**
         * 渠道支持扩展功能126时先调用该功能，成功后再初始化，否则直接初始化
         */
        if(Extend.getInstance().isFunctionSupported(126)){

            // Init waits until function 126 succeeds; if it fails, initSdk is not called here and
            // isInit stays false until login retries it.
            Extend.getInstance().callFunctionWithParamsCallBack(activity, 126, new BaseCallBack() {
                @Override
                public void onSuccess(Object... objects) {
                    initSdk();

                }

                @Override
                public void onFailed(Object... objects) {
                }
            });
        }else{
            initSdk();

        }
        /**
         * 游戏启动（游戏初始化后即调用）
         */
        Sdk.getInstance().onStart(activity);
    }

    private void initSdk() {
        try{
            // Both keys come from the channel config; if either lookup throws JSONException, init
            // is skipped, only a stack trace is printed, and isInit stays false.
            Sdk.getInstance().init(activity, Configurationer.getChannelConf().getValue("productcode").toString(),
                    Configurationer.getChannelConf().getValue("productkey").toString());

        }catch(JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void login(Context context) {
        login(context,0);
    }

    @Override
    public void login(Context context, int i) {
        // There are three outcomes: not initialised retries init and reports code 2; initialised
        // and logged out starts an SDK login whose result comes through the login notifier;
        // already logged in reports code 1 without calling the SDK.
        if(isInit){
            if(!isLogin){
                User.getInstance().login(activity);
            }else{
                ChannelSdkManager.getInstance().onChannelLogined(1, "login success", null);

            }
        }else{
            // The retry's result arrives later through the init notifier, so this call still
            // reports failure and the host must call login again.
            initSdk();
            ChannelSdkManager.getInstance().onChannelLogined(2, "init failed", null);
        }

    }
    //调用支付接口触发
    @Override
    public void pay(JSONObject jsonObject)  throws JSONException{
        // The keys order, product_name, amount, product_id and extend are required; get throws
        // JSONException when one is missing, and the String casts throw when a value is not a
        // String.
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID((String) jsonObject.get("order")); //此次订单号
        orderInfo.setGoodsName((String) jsonObject.get("product_name")); //商品名称
        // For example, amount "9.99" parses to 9.99, and (int)(9.99*10) truncates to a count of
        // 99.
        double amount = Double.parseDouble(jsonObject.getString("amount"));
        orderInfo.setCount((int) (amount*10)); //设置游戏币数量
        orderInfo.setAmount(amount); //设置商品总价
        orderInfo.setGoodsID((String) jsonObject.get("product_id")); //商品Id
        orderInfo.setExtrasParams((String) jsonObject.get("extend"));
        orderInfo.setGoodsDesc(jsonObject.getString("product_name"));
        // Sends the role from the last accepted uploadRole; before any upload it is the empty
        // GameRoleInfo made in the constructor.
        Payment.getInstance().pay(activity, orderInfo, roleInfo);

    }

    @Override
    public void uploadRole(Map uploadData) {

        // A missing, null or empty type becomes "unknow", so such calls and "select_server" leave
        // roleInfo untouched.
        String type = safelyGet(uploadData,"type","unknow"); //用于确认触发类型
        //未知类型和选择服务器事件不上报角色信息
        if (!type.equals("unknow") && !type.equals("select_server")) {
            // Each field falls back to a fixed default when absent or empty; for example, no
            // server_id gives "1".
            roleInfo.setServerID(safelyGet(uploadData,"server_id","1"));
            roleInfo.setServerName(safelyGet(uploadData,"server_name","name"));//server_name
            roleInfo.setGameRoleName(safelyGet(uploadData,"role_name","name"));
            roleInfo.setGameRoleID(safelyGet(uploadData,"role_id","10001"));
            roleInfo.setGameBalance(safelyGet(uploadData,"balancenum","0"));//玩家当前拥有货币数量
            roleInfo.setVipLevel(safelyGet(uploadData,"vip","0"));//vip 等级
            roleInfo.setGameUserLevel(safelyGet(uploadData,"level","1"));//level 玩家当前等级
            roleInfo.setPartyName(safelyGet(uploadData,"partyname","无"));
            // The default is the current Unix time in seconds, from milliseconds divided by 1000.
            roleInfo.setRoleCreateTime(safelyGet(uploadData,"create_time",String.valueOf(System.currentTimeMillis()/1000)));
            roleInfo.setPartyId(safelyGet(uploadData,"partyid","101"));
            roleInfo.setGameRoleGender(safelyGet(uploadData,"gender","男"));//gender 角色性别
            // role_id and role_name fill both the game-role and the party-role fields.
            roleInfo.setPartyRoleId(safelyGet(uploadData,"role_id","10001"));
            roleInfo.setPartyRoleName(safelyGet(uploadData,"role_name","name"));//role_name：角色名字
            roleInfo.setProfessionId(safelyGet(uploadData,"professionid","1"));//professionid：角色职业ID
            roleInfo.setProfession(safelyGet(uploadData,"profession","战士"));//profession：角色职业
            roleInfo.setFriendlist("");//friendlist 好友列表
            roleInfo.setGameRolePower(safelyGet(uploadData,"power","10000"));//power 战力
            //上报角色信息，创建角色时标记为新角色
            if (type.equals("create")){
                User.getInstance().setGameRoleInfo(activity, roleInfo, true);
            }else {
                User.getInstance().setGameRoleInfo(activity, roleInfo, false);
            }
        }

    }

    @Override
    public void passPayInfo(Map payInfo) {

    }

    @Override
    public void splashAction(Context context) {

    }

    @Override
    public void splashAction(Context context, OnSplashFinishListener onSplashFinishListener) {

    }

    /**
     * Uses the activity stored in initActivity rather than the context argument.
     */
    @Override
    public void onDestory(Context context) {
        //游戏进程结束时调用
        Sdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onExit(ExitListener exitListener) {
        // Must be stored before exit starts, because the exit notifier calls it.
        this.exitListener=exitListener;
        Sdk.getInstance().exit(activity);
    }

    @Override
    public boolean isLogined() {
        // Turns true only after an asynchronous login success, not when login is called.
        return isLogin;
    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        // On JSONException the map is returned empty; getPayExt builds the same map.
        HashMap<String, Object> map=new HashMap<String,Object>();
        try {
            map.put("channel_sdk_version",Configurationer.getChannelConf().getValue("channel_sdk_version").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> map=new HashMap<String,Object>();
        try {
            map.put("channel_sdk_version",Configurationer.getChannelConf().getValue("channel_sdk_version").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }

    @Override
    public void loginDataCallback(JSONObject jsonObject) {

    }

    @Override
    public JSONObject getLoginData() {
        JSONObject json=new JSONObject();
        try {
            // uid and token are null until a login or switch succeeds, and JSONObject.put with a
            // null value leaves that key out.
            json.put("uid",uid);
            json.put("token",token);
            json.put("channelid",Extend.getInstance().getChannelType());

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws.
        return null;
    }

    @Override
    public JSONObject getPayData() {
        return null;
    }

    @Override
    public void logout() {
        // The result arrives through the logout notifier, which clears isLogin on success.
        User.getInstance().logout(activity);
    }

    @Override
    public void accountSwitch(Context context) {

    }

    @Override
    public void verifyRealName(final RealNameCallBack callBack) {
        // On success, result[0] is read as a JSONObject carrying realName and age.
        Extend.getInstance().callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {
            @Override
            public void onSuccess(Object... result) {
                if(result!=null&&result.length>0) {
                    JSONObject obj=(JSONObject) result[0];
                    try {
                        boolean realname = obj.getBoolean("realName");

                        int age = obj.getInt("age");
                        // The mapping is: not verified gives 1; age 18 or over gives 3; a minor
                        // gives 2 with the age as the message, for example age 16 gives (2, "16").
                        if (!realname){
                            //未实名认证
                            callBack.onResult(1,"未实名认证");
                        }else{
                            if (age>=18){
                                //已成年
                                callBack.onResult(3,"已成年");
                            }else{
                                //未成年
                                callBack.onResult(2,String.valueOf(age));
                            }
                        }
                    } catch (JSONException e) {
                        // A missing or mistyped realName or age reports 0.
                        callBack.onResult(0,"获取失败");
                    }

                }

            }

            @Override
            public void onFailed(Object... result) {
                callBack.onResult(0,"获取失败");
            }
        });
    }

    @Override
    public Map<String, Object> getIdentityInfo() {
        return null;
    }




    private void showLog(String msg) {
        Log.d("quickSDKKKK", msg);
    }
    /**
     * A missing key, a null value or an empty value returns defaultValue.
     */
    private String safelyGet(Map map, String key, String defaultValue){
        try {
            // Any exception, including a null map, yields the default; non-String values go
            // through toString, so an Integer 5 becomes "5".
            String value = map.get(key).toString();
            if (value.equals("")){return defaultValue;} else {
                return value;
            }
        }catch (Exception e){
            return defaultValue;
        }
    }
}
