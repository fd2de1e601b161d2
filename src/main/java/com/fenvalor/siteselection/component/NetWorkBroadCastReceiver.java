/*
 * Listens for connectivity broadcasts and shows a short toast only when the connection goes from
 * available to unavailable. The previous state is kept in a field between broadcasts.
 */
package com.fenvalor.siteselection.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

public class NetWorkBroadCastReceiver extends BroadcastReceiver {
    //保存上一次的网络状态，初始为false
    public boolean oldNetWorkFlag = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts that carry no action are ignored.
        if (action == null) return;
        try {
            if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                //判断当前网络可用性
                boolean netWorkFlag = NetworkUtils.isConnected();
                // Trace: oldNetWorkFlag starts false, so an offline broadcast gives false to false
                // and no toast. After reconnecting, the flag becomes true. The next offline
                // broadcast gives true to false and shows the toast once; later offline broadcasts
                // stay silent.
                if (oldNetWorkFlag && !netWorkFlag) {
                    //旧的可用，新的不可用，则弹出Toast
                    ToastUtils.showShort("当前网络不可用，请连接网络");
                } else {
                    LogUtils.d("网络已恢复连接");
                    //无变化，或者旧的不可用，新的可用
                }
                //更新最新状态
                oldNetWorkFlag = netWorkFlag;
            }
        } catch (Exception e) {
            // Exceptions are printed and dropped; one thrown before the update leaves
            // oldNetWorkFlag at its old value.
            e.printStackTrace();
        }
    }
}
