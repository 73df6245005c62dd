// Stand-in for the location SDK's answer to a call.
package com.hdgq.locationlib.listener;

public interface OnResultListener{

	void onSuccess();

	void onFailure(String errorCode, String errorMsg);
}
