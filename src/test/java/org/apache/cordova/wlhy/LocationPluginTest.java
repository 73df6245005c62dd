/*
 * Builds MainActivity under Robolectric, finds its LocationPlugin and drives it through execute
 * with JSON-array argument strings, checking the callback result and the newest toast together.
 * The stub SDK keeps static state, so calls within a test depend on order: init before start, and
 * stop only for notes started.
 */
package org.apache.cordova.wlhy;

import static org.junit.Assert.*;

import com.welrotor.client.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.apache.cordova.engine.SystemWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocationPluginTest{

	private static final String OK = "操作成功", FAILED = "操作失败，错误代码：", SETTINGS = "['key','account','dimension','10']";
	private final CordovaPlugin plugin = ((SystemWebView) Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(100))
			.getCordovaWebView().getPluginManager().getPlugin("LocationPlugin");
	private PluginResult result;

	private String toast(String action, String rawArgs) throws Exception{
		result = null;
		// Overriding sendPluginResult keeps the result in a field, so no web view has to deliver
		// it.
		assertTrue(plugin.execute(action, rawArgs, new CallbackContext("1", null){
			@Override
			public void sendPluginResult(PluginResult pluginResult){
				result = pluginResult;
			}
		}));
		String text = ShadowToast.getTextOfLatestToast();
		// A toast beginning with FAILED must come with an ERROR status, and any other toast with a
		// non-error one.
		assertEquals(text.startsWith(FAILED), result.getStatus() == PluginResult.Status.ERROR.ordinal());
		return text;
	}

	@Test
	public void show() throws Exception{
		assertEquals("hi", toast("show", "['hi']"));
		assertEquals("hi", result.getStrMessage());
	}

	@Test
	public void init() throws Exception{
		assertEquals(FAILED + "1,invalid settings", toast("init", "['key','account','dimension','ten']"));
		assertEquals(OK, toast("init", SETTINGS));
	}

	@Test
	public void startAndStop() throws Exception{
		toast("init", SETTINGS);
		String notes = "['[{\"shippingNoteNumber\":\"A1\"},{\"shippingNoteNumber\":\"A2\"}]']";
		assertEquals(OK, toast("start", notes));
		// The stub checks every note before adding any, so A1 is reported and the tracked set is
		// unchanged.
		assertEquals(FAILED + "3,already tracked: A1", toast("start", notes));
		assertEquals(OK, toast("stop", notes));
		assertEquals(FAILED + "4,not tracked: A1", toast("stop", notes));
	}

	@Test
	public void unknownAction() throws Exception{
		// The null callback relies on an unknown action returning false without touching it.
		assertFalse(plugin.execute("locate", "[]", null));
	}
}
