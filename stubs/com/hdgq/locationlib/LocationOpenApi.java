// Stand-in for the location SDK: checks settings, tracks notes, reports no positions.
package com.hdgq.locationlib;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.HashSet;

public class LocationOpenApi{

	private static boolean initialized;
	private static final HashSet<String> tracked = new HashSet<>();

	public static void init(Context context, String customerApiKey, String customerAccount, String dimensionId, String intervalSeconds, OnResultListener listener){
		if(customerApiKey.isEmpty() || customerAccount.isEmpty() || dimensionId.isEmpty() || !intervalSeconds.matches("\\d+")){
			listener.onFailure("1", "invalid settings");
			return;
		}
		initialized = true;
		listener.onSuccess();
	}

	public static void start(Context context, ShippingNoteInfo[] infos, OnResultListener listener){
		if(!initialized){
			listener.onFailure("2", "not initialized");
			return;
		}
		for(ShippingNoteInfo info : infos){
			if(tracked.contains(info.shippingNoteNumber)){
				listener.onFailure("3", "already tracked: " + info.shippingNoteNumber);
				return;
			}
		}
		for(ShippingNoteInfo info : infos){
			tracked.add(info.shippingNoteNumber);
		}
		listener.onSuccess();
	}

	public static void stop(Context context, ShippingNoteInfo[] infos, OnResultListener listener){
		for(ShippingNoteInfo info : infos){
			if(!tracked.contains(info.shippingNoteNumber)){
				listener.onFailure("4", "not tracked: " + info.shippingNoteNumber);
				return;
			}
		}
		for(ShippingNoteInfo info : infos){
			tracked.remove(info.shippingNoteNumber);
		}
		listener.onSuccess();
	}
}
