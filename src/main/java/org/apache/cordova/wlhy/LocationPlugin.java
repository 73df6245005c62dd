/*
 * Bridges JavaScript calls from a Cordova web view to the LocationOpenApi SDK, choosing the work
 * by the action name passed to execute. "show" displays a string as a toast and echoes it back;
 * "init" forwards four string arguments; "start" and "stop" turn a JSON array into
 * ShippingNoteInfo objects and forward them. For the three SDK actions, the listener shows a toast
 * and then settles the JavaScript callback with success or an "errorCode,errorMsg" error string.
 * Any other action returns false.
 */
package org.apache.cordova.wlhy;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class LocationPlugin extends CordovaPlugin{

	@Override
	public boolean execute(String action, CordovaArgs args, final CallbackContext callbackContext) throws JSONException{
		// Unlike the SDK actions, this one settles the callback at once, before returning.
		if ("show".equals(action)) {
			Toast.makeText(cordova.getActivity(), args.getString(0), Toast.LENGTH_LONG).show();
			callbackContext.success(args.getString(0)); 
	        return true;
	    }
		
		if("init".equals(action)){
			String customerApiKey = args.getString(0);
			String customerAccount = args.getString(1);
			String dimensionId = args.getString(2);
			// The interval is passed to the SDK as a string, unparsed; a missing argument makes
			// getString throw the JSONException that execute declares.
			String intervalSeconds = args.getString(3);
			LocationOpenApi.init(cordova.getActivity(), customerApiKey, customerAccount, dimensionId, intervalSeconds, new OnResultListener() {
                @Override
                public void onSuccess() {
                	Toast.makeText(cordova.getActivity(),"操作成功",Toast.LENGTH_LONG).show();
                	callbackContext.success();
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    Toast.makeText(cordova.getActivity(),"操作失败，错误代码："+errorCode+","+errorMsg,Toast.LENGTH_LONG).show();
                    callbackContext.error(errorCode+","+errorMsg);
                }
            });
			// Returns before the SDK answers; the listener reports the outcome.
			return true;
		}
		
		if("start".equals(action)){
			// Fastjson maps each element of the JSON array text onto a ShippingNoteInfo, so a
			// two-object array yields two infos; the list is copied into an array because the SDK
			// takes one.
			List<ShippingNoteInfo> entities = JSONObject.parseArray(args.getString(0), ShippingNoteInfo.class);
			ShippingNoteInfo[] infos = entities.toArray(new ShippingNoteInfo[entities.size()]);
			LocationOpenApi.start(cordova.getActivity(), infos, new OnResultListener() {
                @Override
                public void onSuccess() {
                	Toast.makeText(cordova.getActivity(),"操作成功",Toast.LENGTH_LONG).show();
                	callbackContext.success();
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    Toast.makeText(cordova.getActivity(),"操作失败，错误代码："+errorCode+","+errorMsg,Toast.LENGTH_LONG).show();
                    callbackContext.error(errorCode+","+errorMsg);
                }
            });
			return true;
		}
		
		// Same parsing and reporting as "start", but the infos go to LocationOpenApi.stop.
		if("stop".equals(action)){
			List<ShippingNoteInfo> entities = JSONObject.parseArray(args.getString(0), ShippingNoteInfo.class);
			ShippingNoteInfo[] infos = entities.toArray(new ShippingNoteInfo[entities.size()]);
			LocationOpenApi.stop(cordova.getActivity(), infos, new OnResultListener() {
                @Override
                public void onSuccess() {
                	Toast.makeText(cordova.getActivity(),"操作成功",Toast.LENGTH_LONG).show();
                	callbackContext.success();
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    Toast.makeText(cordova.getActivity(),"操作失败，错误代码："+errorCode+","+errorMsg,Toast.LENGTH_LONG).show();
                    callbackContext.error(errorCode+","+errorMsg);
                }
            });
			return true;
		}
		
		// Returning false tells Cordova the action is not handled by this plugin.
		return false;
	}
}
